package mx.edu.jallaza.iccobaev.ui.calificaciones

// --- CONTRATO DE ESTADO DE LA UI ---
// Una sealed class define un conjunto cerrado de estados posibles de la pantalla.
sealed class UiState {

    // Estado 1: Cargando.
    // 'object' significa que es un singleton, solo hay una instancia de este estado.
    object Loading : UiState()

    // Estado 2: Éxito.
    // Indica que los datos se cargaron correctamente.
    object Success : UiState()

    // Estado 3: Error.
    // 'data class' porque este estado lleva información extra (un mensaje de error).
    data class Error(val message: String) : UiState()
}
