/*
 * Binds the fragment_calificaciones layout, whose root is a CoordinatorLayout, to typed references
 * for its app bar, student photo, progress bar, grade list, swipe-to-refresh container, semester
 * tabs and three student text fields. Both inflate overloads end in bind. Bind resolves every view
 * by ID once and passes them to the private constructor, so a caller only receives an instance
 * with all nine references filled. If any ID is absent, bind stops at the first gap and throws
 * instead of returning a partial binding.
 */
package mx.edu.jallaza.iccobaev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mx.edu.jallaza.iccobaev.R;

/**
 * All fields are final, so an instance stays tied to the one view tree it was bound to; to bind
 * another tree, call bind or inflate again.
 */
public final class FragmentCalificacionesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageAlumnoFoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCalificaciones;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayoutSemestres;

  @NonNull
  public final TextView textAlumnoMatricula;

  @NonNull
  public final TextView textAlumnoNombre;

  @NonNull
  public final TextView textAlumnoSemestreGrupo;

  /**
   * Called only from bind, after every argument has been found in the same tree, so no null checks
   * are repeated here.
   */
  private FragmentCalificacionesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageAlumnoFoto,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewCalificaciones,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayoutSemestres,
      @NonNull TextView textAlumnoMatricula, @NonNull TextView textAlumnoNombre,
      @NonNull TextView textAlumnoSemestreGrupo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageAlumnoFoto = imageAlumnoFoto;
    this.progressBar = progressBar;
    this.recyclerViewCalificaciones = recyclerViewCalificaciones;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayoutSemestres = tabLayoutSemestres;
    this.textAlumnoMatricula = textAlumnoMatricula;
    this.textAlumnoNombre = textAlumnoNombre;
    this.textAlumnoSemestreGrupo = textAlumnoSemestreGrupo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is not in any container until
   * the caller adds it.
   */
  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from parent without adding the root yet; a null parent skips that step.
    View root = inflater.inflate(R.layout.fragment_calificaciones, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalificacionesBinding bind(@NonNull View rootView) {
    // Looks up each required view by ID; a missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. Lookups run
    // top to bottom, so if both progress_bar and tab_layout_semestres are absent, progress_bar is
    // the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_alumno_foto;
      ImageView imageAlumnoFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAlumnoFoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_calificaciones;
      RecyclerView recyclerViewCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalificaciones == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_semestres;
      TabLayout tabLayoutSemestres = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSemestres == null) {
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

      id = R.id.text_alumno_semestre_grupo;
      TextView textAlumnoSemestreGrupo = ViewBindings.findChildViewById(rootView, id);
      if (textAlumnoSemestreGrupo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCalificacionesBinding((CoordinatorLayout) rootView, appBarLayout,
          imageAlumnoFoto, progressBar, recyclerViewCalificaciones, swipeRefreshLayout,
          tabLayoutSemestres, textAlumnoMatricula, textAlumnoNombre, textAlumnoSemestreGrupo);
    }
    // Reachable only through a break, so id is always one of the nine IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
