/*
 * Builds the navigation action from the alumnos screen to the calificaciopnes one, carrying the
 * student's matricula as a String argument.
 */
package mx.edu.jallaza.iccobaev.ui.alumnos

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import mx.edu.jallaza.iccobaev.R

class AlumnosFragmentDirections private constructor() {
  private data class ActionNavigationAlumnosToNavigationCalificaciopnes(
    public val matricula: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_alumnos_to_navigation_calificaciopnes

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // Built anew on every read, so each caller gets its own Bundle.
        val result = Bundle()
        result.putString("matricula", this.matricula)
        return result
      }
  }

  public companion object {
    /**
     * Exposes the private action class only as NavDirections.
     */
    public fun actionNavigationAlumnosToNavigationCalificaciopnes(matricula: String):
        NavDirections = ActionNavigationAlumnosToNavigationCalificaciopnes(matricula)
  }
}
