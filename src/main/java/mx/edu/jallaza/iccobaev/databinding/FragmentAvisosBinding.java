package mx.edu.jallaza.iccobaev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.edu.jallaza.iccobaev.R;

/**
 * Clase ViewBinding para el archivo de layout 'fragment_avisos.xml'.
 *
 * Esta clase permite acceder de forma segura y sencilla a las vistas declaradas en el layout
 * 'fragment_avisos.xml' sin la necesidad de usar funciones como 'findViewById()'.
 */
public final class FragmentAvisosBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot and is typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Referencia a la vista RecyclerView que muestra la lista de avisos.
   */
  @NonNull
  public final RecyclerView recyclerViewAvisos;

  /**
   * Referencia a la vista TextView que se muestra cuando no hay avisos disponibles.
   */
  @NonNull
  public final TextView textEmptyAvisos;

  /**
   * Constructor privado que recibe la vista raíz y las vistas enlazadas del layout.
   *
   * @param rootView        Vista raíz del layout.
   * @param recyclerViewAvisos RecyclerView que contiene los avisos.
   * @param textEmptyAvisos  TextView mostrado si no hay avisos que mostrar.
   */
  private FragmentAvisosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAvisos, @NonNull TextView textEmptyAvisos) {
    // Only bind calls this constructor, and only after every lookup found its view, so none of
    // these final fields is ever null.
    this.rootView = rootView;
    this.recyclerViewAvisos = recyclerViewAvisos;
    this.textEmptyAvisos = textEmptyAvisos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Infla el layout sin ViewGroup padre.
   *
   * @param inflater LayoutInflater utilizado para inflar la vista.
   * @return Instancia de FragmentAvisosBinding con las vistas enlazadas.
   */
  @NonNull
  public static FragmentAvisosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Infla el layout dentro de un ViewGroup especificado.
   *
   * @param inflater   LayoutInflater utilizado para inflar la vista.
   * @param parent     ViewGroup padre donde se agregará el layout.
   * @param attachToParent Si true, la vista se agrega automáticamente al padre.
   * @return Instancia de FragmentAvisosBinding con las vistas enlazadas.
   */
  @NonNull
  public static FragmentAvisosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching is
    // done below, so both paths reach bind with the same unattached-or-attached root.
    View root = inflater.inflate(R.layout.fragment_avisos, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Asigna la vista raíz existente al objeto de binding, utilizando los IDs definidos en el XML.
   *
   * @param rootView Vista raíz que ya ha sido inflada.
   * @return Instancia de FragmentAvisosBinding con las vistas referenciadas.
   * @throws NullPointerException Si alguna vista esperada no se encuentra dentro del layout.
   */
  @NonNull
  public static FragmentAvisosBinding bind(@NonNull View rootView) {
    // Se busca cada vista requerida por su ID; si falta alguna, se informa el nombre del recurso.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first view not found in
    // this order. Later missing views go unreported.
    missingId: {
      id = R.id.recycler_view_avisos;
      RecyclerView recyclerViewAvisos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAvisos == null) {
        break missingId;
      }

      id = R.id.text_empty_avisos;
      TextView textEmptyAvisos = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyAvisos == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // when every ID was found.
      return new FragmentAvisosBinding((ConstraintLayout) rootView, recyclerViewAvisos,
          textEmptyAvisos);
    }
    // The name has the form package:type/entry, e.g.
    // "mx.edu.jallaza.iccobaev:id/text_empty_avisos", which makes the failing ID readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
