/*
 * Binds a list_item_calificacion card, rooted at a MaterialCardView, to fifteen child views. They
 * are a MaterialDivider, labels labelFinal and labelP1 to labelP3, the materia name, partial
 * values textParcial1 to 3 with textPorcentaje1 to 3, a final value with its percentage, and a
 * plain View under view_tipo_materia_indicator. Every inflate call ends in bind, which looks up
 * all fifteen IDs in declaration order and builds the instance only if each is present. Callers
 * then read the public final fields directly; no later lookup happens.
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
import com.google.android.material.divider.MaterialDivider;

import mx.edu.jallaza.iccobaev.R;

/**
 * Fields come in parallel sets indexed 1 to 3 plus a final set, each with a label, value and
 * percentage view. Adding a column means a new field, constructor parameter, lookup and argument,
 * all in matching positions.
 */
public final class ListItemCalificacionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as MaterialDivider, so the view with ID divider must be that class; another class there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView labelFinal;

  @NonNull
  public final TextView labelP1;

  @NonNull
  public final TextView labelP2;

  @NonNull
  public final TextView labelP3;

  @NonNull
  public final TextView textCalificacionFinal;

  @NonNull
  public final TextView textMateriaNombre;

  @NonNull
  public final TextView textParcial1;

  @NonNull
  public final TextView textParcial2;

  @NonNull
  public final TextView textParcial3;

  @NonNull
  public final TextView textPorcentaje1;

  @NonNull
  public final TextView textPorcentaje2;

  @NonNull
  public final TextView textPorcentaje3;

  @NonNull
  public final TextView textPorcentajeFinal;

  /**
   * Declared as plain View, so any widget class under view_tipo_materia_indicator passes bind.
   * Callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewTipoMateriaIndicator;

  /**
   * Thirteen of the fifteen view arguments are TextViews, so the compiler cannot catch two of them
   * being swapped. The order here must match the call in bind exactly.
   */
  private ListItemCalificacionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialDivider divider, @NonNull TextView labelFinal, @NonNull TextView labelP1,
      @NonNull TextView labelP2, @NonNull TextView labelP3,
      @NonNull TextView textCalificacionFinal, @NonNull TextView textMateriaNombre,
      @NonNull TextView textParcial1, @NonNull TextView textParcial2,
      @NonNull TextView textParcial3, @NonNull TextView textPorcentaje1,
      @NonNull TextView textPorcentaje2, @NonNull TextView textPorcentaje3,
      @NonNull TextView textPorcentajeFinal, @NonNull View viewTipoMateriaIndicator) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelFinal = labelFinal;
    this.labelP1 = labelP1;
    this.labelP2 = labelP2;
    this.labelP3 = labelP3;
    this.textCalificacionFinal = textCalificacionFinal;
    this.textMateriaNombre = textMateriaNombre;
    this.textParcial1 = textParcial1;
    this.textParcial2 = textParcial2;
    this.textParcial3 = textParcial3;
    this.textPorcentaje1 = textPorcentaje1;
    this.textPorcentaje2 = textPorcentaje2;
    this.textPorcentaje3 = textPorcentaje3;
    this.textPorcentajeFinal = textPorcentajeFinal;
    this.viewTipoMateriaIndicator = viewTipoMateriaIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalificacionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card is returned detached, and its root layout attributes have
    // no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the card LayoutParams suited to parent.
    // Whether it is really added is decided by the flag below.
    View root = inflater.inflate(R.layout.list_item_calificacion, parent, false);
    // When true, parent must be non-null; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalificacionBinding bind(@NonNull View rootView) {
    // Looks up each required view by ID; a missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so the break leaves id naming the failed view.
    // The later lookups, up to view_tipo_materia_indicator, are skipped.
    missingId: {
      // divider is checked first, so a layout missing every view reports divider.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_final;
      TextView labelFinal = ViewBindings.findChildViewById(rootView, id);
      if (labelFinal == null) {
        break missingId;
      }

      id = R.id.label_p1;
      TextView labelP1 = ViewBindings.findChildViewById(rootView, id);
      if (labelP1 == null) {
        break missingId;
      }

      id = R.id.label_p2;
      TextView labelP2 = ViewBindings.findChildViewById(rootView, id);
      if (labelP2 == null) {
        break missingId;
      }

      id = R.id.label_p3;
      TextView labelP3 = ViewBindings.findChildViewById(rootView, id);
      if (labelP3 == null) {
        break missingId;
      }

      id = R.id.text_calificacion_final;
      TextView textCalificacionFinal = ViewBindings.findChildViewById(rootView, id);
      if (textCalificacionFinal == null) {
        break missingId;
      }

      id = R.id.text_materia_nombre;
      TextView textMateriaNombre = ViewBindings.findChildViewById(rootView, id);
      if (textMateriaNombre == null) {
        break missingId;
      }

      id = R.id.text_parcial1;
      TextView textParcial1 = ViewBindings.findChildViewById(rootView, id);
      if (textParcial1 == null) {
        break missingId;
      }

      id = R.id.text_parcial2;
      TextView textParcial2 = ViewBindings.findChildViewById(rootView, id);
      if (textParcial2 == null) {
        break missingId;
      }

      id = R.id.text_parcial3;
      TextView textParcial3 = ViewBindings.findChildViewById(rootView, id);
      if (textParcial3 == null) {
        break missingId;
      }

      id = R.id.text_porcentaje1;
      TextView textPorcentaje1 = ViewBindings.findChildViewById(rootView, id);
      if (textPorcentaje1 == null) {
        break missingId;
      }

      id = R.id.text_porcentaje2;
      TextView textPorcentaje2 = ViewBindings.findChildViewById(rootView, id);
      if (textPorcentaje2 == null) {
        break missingId;
      }

      id = R.id.text_porcentaje3;
      TextView textPorcentaje3 = ViewBindings.findChildViewById(rootView, id);
      if (textPorcentaje3 == null) {
        break missingId;
      }

      id = R.id.text_porcentaje_final;
      TextView textPorcentajeFinal = ViewBindings.findChildViewById(rootView, id);
      if (textPorcentajeFinal == null) {
        break missingId;
      }

      // The generic lookup returns whatever class sits under this ID; assigning it to View means
      // no cast can fail here.
      id = R.id.view_tipo_materia_indicator;
      View viewTipoMateriaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTipoMateriaIndicator == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a MaterialCardView, or
      // this cast throws ClassCastException.
      return new ListItemCalificacionBinding((MaterialCardView) rootView, divider, labelFinal,
          labelP1, labelP2, labelP3, textCalificacionFinal, textMateriaNombre, textParcial1,
          textParcial2, textParcial3, textPorcentaje1, textPorcentaje2, textPorcentaje3,
          textPorcentajeFinal, viewTipoMateriaIndicator);
    }
    // Only the first missing ID is reported, e.g. "mx.edu.jallaza.iccobaev:id/divider" if the
    // divider is absent, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates through both inflate overloads unchanged, since they return bind's
    // result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
