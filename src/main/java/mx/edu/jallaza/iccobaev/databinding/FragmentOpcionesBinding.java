/*
 * Binds the fragment_opciones layout, rooted at a ScrollView, to typed fields for the tutor's
 * photo, name, email and plantel text, two section labels, two LinearLayout rows and the app
 * version text. Every inflate call ends in bind, which finds all nine views in declaration order
 * and only then builds the instance through the private constructor. A missing view aborts with a
 * NullPointerException naming its resource, so no binding exists with a null field. After
 * construction the tree is never searched again.
 */
package mx.edu.jallaza.iccobaev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import mx.edu.jallaza.iccobaev.R;

/**
 * One instance maps exactly one ScrollView tree; the final fields cannot be re-pointed at other
 * views.
 */
public final class FragmentOpcionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ShapeableImageView, so the view under image_tutor_foto must be that class or a
   * subclass; a plain ImageView there would make bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView imageTutorFoto;

  @NonNull
  public final TextView labelCuenta;

  @NonNull
  public final TextView labelInformacion;

  @NonNull
  public final LinearLayout layoutCerrarSesion;

  @NonNull
  public final LinearLayout layoutInfoPlantel;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textTutorEmail;

  @NonNull
  public final TextView textTutorNombre;

  @NonNull
  public final TextView textTutorPlantel;

  /**
   * Only bind calls this, after confirming each argument is non-null; argument order must match
   * the field order, because seven of the nine arguments are TextViews and a swap would still
   * compile.
   */
  private FragmentOpcionesBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView imageTutorFoto, @NonNull TextView labelCuenta,
      @NonNull TextView labelInformacion, @NonNull LinearLayout layoutCerrarSesion,
      @NonNull LinearLayout layoutInfoPlantel, @NonNull TextView textAppVersion,
      @NonNull TextView textTutorEmail, @NonNull TextView textTutorNombre,
      @NonNull TextView textTutorPlantel) {
    this.rootView = rootView;
    this.imageTutorFoto = imageTutorFoto;
    this.labelCuenta = labelCuenta;
    this.labelInformacion = labelInformacion;
    this.layoutCerrarSesion = layoutCerrarSesion;
    this.layoutInfoPlantel = layoutInfoPlantel;
    this.textAppVersion = textAppVersion;
    this.textTutorEmail = textTutorEmail;
    this.textTutorNombre = textTutorNombre;
    this.textTutorPlantel = textTutorPlantel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach mean the returned root is detached and its root-level layout
    // attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams suited to parent,
    // while the explicit addView below decides whether it is actually added.
    View root = inflater.inflate(R.layout.fragment_opciones, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpcionesBinding bind(@NonNull View rootView) {
    // Looks up each required view by ID; a missing one is reported by its resource name.
    int id;
    // Because id is reassigned just before each lookup, a missing label_cuenta, for example, exits
    // with id equal to R.id.label_cuenta. The IDs after it are never searched.
    missingId: {
      id = R.id.image_tutor_foto;
      ShapeableImageView imageTutorFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorFoto == null) {
        break missingId;
      }

      id = R.id.label_cuenta;
      TextView labelCuenta = ViewBindings.findChildViewById(rootView, id);
      if (labelCuenta == null) {
        break missingId;
      }

      id = R.id.label_informacion;
      TextView labelInformacion = ViewBindings.findChildViewById(rootView, id);
      if (labelInformacion == null) {
        break missingId;
      }

      id = R.id.layout_cerrar_sesion;
      LinearLayout layoutCerrarSesion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCerrarSesion == null) {
        break missingId;
      }

      id = R.id.layout_info_plantel;
      LinearLayout layoutInfoPlantel = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPlantel == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_tutor_email;
      TextView textTutorEmail = ViewBindings.findChildViewById(rootView, id);
      if (textTutorEmail == null) {
        break missingId;
      }

      id = R.id.text_tutor_nombre;
      TextView textTutorNombre = ViewBindings.findChildViewById(rootView, id);
      if (textTutorNombre == null) {
        break missingId;
      }

      id = R.id.text_tutor_plantel;
      TextView textTutorPlantel = ViewBindings.findChildViewById(rootView, id);
      if (textTutorPlantel == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ScrollView; otherwise
      // ClassCastException is thrown here.
      return new FragmentOpcionesBinding((ScrollView) rootView, imageTutorFoto, labelCuenta,
          labelInformacion, layoutCerrarSesion, layoutInfoPlantel, textAppVersion, textTutorEmail,
          textTutorNombre, textTutorPlantel);
    }
    // Turns the numeric ID into its resource name, e.g.
    // "mx.edu.jallaza.iccobaev:id/image_tutor_foto", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of both inflate overloads, since they return bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
