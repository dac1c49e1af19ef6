package mx.edu.jallaza.iccobaev.ui.opciones

/**
 * Estado del proceso de cierre de sesión expuesto por el ViewModel.
 *
 * Indica si el cierre de sesión está en progreso y cuándo se completó.
 */
sealed class LogoutState {

    /** Estado inicial cuando aún no se solicita cerrar sesión. */
    object Idle : LogoutState()

    /** Indica que el cierre de sesión está en progreso. */
    object InProgress : LogoutState()

    /** Indica que el cierre de sesión terminó. */
    object Completed : LogoutState()
}
