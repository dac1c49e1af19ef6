/*
 * Binds a list_item_alumno card, rooted at a MaterialCardView, to a photo ImageView and three
 * TextViews for matrícula, nombre and semestre. The three-argument inflate uses parent for layout
 * params and adds the root only when attachToParent is true. Either path ends in bind, which
 * checks all four IDs before building an instance. A missing view throws rather than yielding a
 * binding with gaps.
 */
package mx.edu.jallaza.iccobaev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.edu.jallaza.iccobaev.R;

public final class ListItemAlumnoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageAlumnoFoto;

  @NonNull
  public final TextView textAlumnoMatricula;

  @NonNull
  public final TextView textAlumnoNombre;

  @NonNull
  public final TextView textAlumnoSemestre;

  /**
   * Private so that bind is the only way in, guaranteeing the four child views all belong to the
   * card passed as rootView.
   */
  private ListItemAlumnoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageAlumnoFoto, @NonNull TextView textAlumnoMatricula,
      @NonNull TextView textAlumnoNombre, @NonNull TextView textAlumnoSemestre) {
    this.rootView = rootView;
    this.imageAlumnoFoto = imageAlumnoFoto;
    this.textAlumnoMatricula = textAlumnoMatricula;
    this.textAlumnoNombre = textAlumnoNombre;
    this.textAlumnoSemestre = textAlumnoSemestre;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlumnoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card comes back detached and without container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlumnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so the card gets LayoutParams from parent while
    // adding stays under the flag below.
    View root = inflater.inflate(R.layout.list_item_alumno, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlumnoBinding bind(@NonNull View rootView) {
    // Looks up each required view by ID; a missing one is reported by its resource name.
    int id;
    // Four lookups in fixed order; the first null breaks out with id still set to that view's ID,
    // skipping the return.
    missingId: {
      id = R.id.image_alumno_foto;
      ImageView imageAlumnoFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAlumnoFoto == null) {
        break missingId;
      }

      id = R.id.text_alumno_matricula;
      TextView textAlumnoMatricula = ViewBindings.findChildViewById(rootView, id);
      if (textAlumnoMatricula == null) {
        break missingId;
      }

      id = R.id.text_alumno_nombre;
      TextView textAlumnoNombre = ViewBindings.findChildViewById(rootView, id);
      if (textAlumnoNombre == null) {
        break missingId;
      }

      id = R.id.text_alumno_semestre;
      TextView textAlumnoSemestre = ViewBindings.findChildViewById(rootView, id);
      if (textAlumnoSemestre == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView; any other root type fails this cast with
      // ClassCastException.
      return new ListItemAlumnoBinding((MaterialCardView) rootView, imageAlumnoFoto,
          textAlumnoMatricula, textAlumnoNombre, textAlumnoSemestre);
    }
    // Yields a readable name such as "mx.edu.jallaza.iccobaev:id/text_alumno_nombre" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, never after a successful return, so id is always valid here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
