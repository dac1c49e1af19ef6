/*
 * Binds a list_item_aviso card, rooted at a MaterialCardView, to four TextViews for an aviso's
 * fecha, mensaje, tipo and título. Every inflate call funnels into bind. Bind resolves each ID
 * under the root in declaration order and constructs the binding only when all four are present.
 * Otherwise it throws NullPointerException naming the first missing resource.
 */
package mx.edu.jallaza.iccobaev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.edu.jallaza.iccobaev.R;

public final class ListItemAvisoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textAvisoFecha;

  @NonNull
  public final TextView textAvisoMensaje;

  @NonNull
  public final TextView textAvisoTipo;

  @NonNull
  public final TextView textAvisoTitulo;

  /**
   * Arguments arrive in the order bind finds them. All four are TextViews, so swapping two at the
   * call site would compile but bind the wrong text fields.
   */
  private ListItemAvisoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textAvisoFecha, @NonNull TextView textAvisoMensaje,
      @NonNull TextView textAvisoTipo, @NonNull TextView textAvisoTitulo) {
    this.rootView = rootView;
    this.textAvisoFecha = textAvisoFecha;
    this.textAvisoMensaje = textAvisoMensaje;
    this.textAvisoTipo = textAvisoTipo;
    this.textAvisoTitulo = textAvisoTitulo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvisoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned card is not attached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvisoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive LayoutParams from parent without
    // adding the card; the flag below controls adding.
    View root = inflater.inflate(R.layout.list_item_aviso, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvisoBinding bind(@NonNull View rootView) {
    // Looks up each required view by ID; a missing one is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw. For example, a missing
    // text_aviso_tipo leaves id at R.id.text_aviso_tipo, and text_aviso_titulo is never looked up.
    missingId: {
      id = R.id.text_aviso_fecha;
      TextView textAvisoFecha = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoFecha == null) {
        break missingId;
      }

      id = R.id.text_aviso_mensaje;
      TextView textAvisoMensaje = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoMensaje == null) {
        break missingId;
      }

      id = R.id.text_aviso_tipo;
      TextView textAvisoTipo = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoTipo == null) {
        break missingId;
      }

      id = R.id.text_aviso_titulo;
      TextView textAvisoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textAvisoTitulo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView, or it throws ClassCastException.
      return new ListItemAvisoBinding((MaterialCardView) rootView, textAvisoFecha,
          textAvisoMensaje, textAvisoTipo, textAvisoTitulo);
    }
    // The message carries the full resource name, e.g.
    // "mx.edu.jallaza.iccobaev:id/text_aviso_titulo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
