package mx.edu.jallaza.iccobaev.ui.opciones

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.entity.Tutor
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import mx.edu.jallaza.iccobaev.data.repository.AuthRepository

/**
 * ViewModel de la pantalla de Opciones.
 *
 * Obtiene los datos del tutor activo desde el repositorio
 * y expone el nombre, correo y plantel formateados para mostrarse.
 */
class OpcionesViewModel(application: Application) : AndroidViewModel(application) {

    // --- Repositorio ---
    private val repository: AuthRepository

    // --- Estado del tutor ---
    private val _tutor = MutableStateFlow<Tutor?>(null)

    // --- Estados expuestos ---

    /** Nombre del tutor en mayúsculas, o "Cargando..." mientras no esté disponible */
    val nombreMayusculas: StateFlow<String> = _tutor
        .map { tutor ->
            tutor?.nombre
                ?.uppercase(Locale.getDefault())
                ?: "Cargando..."
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /** Correo electrónico del tutor */
    val email: StateFlow<String> = _tutor
        .map { tutor -> tutor?.email ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /** Nombre del plantel del tutor */
    val plantelCompleto: StateFlow<String> = _tutor
        .map { tutor -> tutor?.nombreesc ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    // --- Estado de cierre de sesión expuesto ---
    private val _logoutState = MutableStateFlow<LogoutState>(LogoutState.Idle)
    /**
     * This is a read-only view, so only this ViewModel changes the logout state.
     */
    val logoutState: StateFlow<LogoutState> = _logoutState.asStateFlow()

    init {
        val database = AppDatabase.getInstance(application)
        repository = AuthRepository(
            apiService      = RetrofitClient.authApiService,
            tutorDao        = database.tutorDao(),
            alumnoDao       = database.alumnoDao(),
            avisoDao = database.avisoDao()
        )
        // This must come after the repository is assigned above, since the launched load reads it.
        cargarDatosTutor()
    }

    /**
     * Carga los datos del tutor activo desde el repositorio.
     */
    private fun cargarDatosTutor() {
        viewModelScope.launch {
            // This runs once per ViewModel. A null result leaves the name at "Cargando..." and the
            // email and plantel empty.
            _tutor.value = repository.obtenerTutorActivo()
        }
    }

    /**
     * Cierra la sesión del tutor y actualiza el estado de cierre de sesión.
     */
    fun cerrarSesion() {
        // Every call launches a new coroutine; nothing stops a second logout while one is running.
        // InProgress is set before the repository call, and Completed only after it returns, so if
        // cerrarSesion throws, the state stays InProgress.
        viewModelScope.launch {
            _logoutState.value = LogoutState.InProgress
            repository.cerrarSesion()
            _logoutState.value = LogoutState.Completed
        }
    }
}
