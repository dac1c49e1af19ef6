/*
 * Gives typed access to the fragment_alumnos layout: its RecyclerView, the empty-list TextView,
 * and the ConstraintLayout root returned by getRoot. Every inflate path inflates without attaching
 * and then delegates to bind. bind finds each child by ID in a fixed order and either constructs
 * the binding or throws NullPointerException carrying the resource name of the first view it could
 * not find.
 */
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
 * Binding for fragment_alumnos: the list of children and the text shown when there is none.
 */
public final class FragmentAlumnosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAlumnos;

  @NonNull
  public final TextView textEmptyList;

  private FragmentAlumnosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAlumnos, @NonNull TextView textEmptyList) {
    this.rootView = rootView;
    this.recyclerViewAlumnos = recyclerViewAlumnos;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlumnosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation gives the root no LayoutParams, so the layout_* attributes on
    // the root tag have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlumnosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the View returned here is the layout root that bind expects.
    // Attaching afterwards with addView keeps that true.
    View root = inflater.inflate(R.layout.fragment_alumnos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlumnosBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds that view's ID, which is reported by its resource name.
    int id;
    // recycler_view_alumnos is looked up first, so if both children are missing the exception
    // names only recycler_view_alumnos.
    missingId: {
      id = R.id.recycler_view_alumnos;
      RecyclerView recyclerViewAlumnos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlumnos == null) {
        break missingId;
      }

      id = R.id.text_empty_list;
      TextView textEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyList == null) {
        break missingId;
      }

      // The cast means a root of any other type fails with ClassCastException instead of the
      // missing-ID message.
      return new FragmentAlumnosBinding((ConstraintLayout) rootView, recyclerViewAlumnos,
          textEmptyList);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // mx.edu.jallaza.iccobaev:id/text_empty_list, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
