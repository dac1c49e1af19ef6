package mx.edu.jallaza.iccobaev.ui.calificaciones

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.remote.AsignaturaItem
import mx.edu.jallaza.iccobaev.data.remote.BoletaResponse
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import mx.edu.jallaza.iccobaev.data.remote.SemestreItem
import mx.edu.jallaza.iccobaev.data.repository.CalificacionesRepository

class CalificacionesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is assigned in init because it needs the Application to open the database.
     */
    private val calificacionesRepository: CalificacionesRepository

    // --- ESTADO DE LA INTERFAZ (UI) ---

    // Estado para manejar la carga, el éxito y el error.
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()

    // Estado con los datos del alumno consultado por matrícula.
    private val _alumnoSeleccionado = MutableStateFlow<Alumno?>(null)
    val alumnoSeleccionado = _alumnoSeleccionado.asStateFlow()

    // --- LÓGICA DE DATOS ---

    // StateFlow privado para guardar la respuesta completa de la boleta desde que el Repositorio la entrega.
    private val _boletaData = MutableStateFlow<BoletaResponse?>(null)

    // StateFlow para mantener el índice del semestre seleccionado por el usuario.
    private val _indiceSemestreSeleccionado = MutableStateFlow(0)

    // --- FLUJOS PÚBLICOS (EXPUESTOS A LA UI) ---

    // Flujo derivado: a partir de la información de la boleta, crea el texto "Semestre: ... | Grupo: ...".
    val infoSemestreActual: StateFlow<String?> = _boletaData.map { boletaResponse ->
        val semestre = boletaResponse?.semestres?.firstOrNull()
        // This always takes the first semestre in the list, not the one chosen through
        // _indiceSemestreSeleccionado.
        if (semestre != null) {
            "Semestre: ${semestre.semestre} | Grupo: ${semestre.grupo}"
        } else {
            null // Devolvemos null si no hay datos para mostrar.
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Flujo para entregar a la UI la lista completa de semestres disponibles.
    val semestres: StateFlow<List<SemestreItem>> = _boletaData.map {
        // A null response or null semestres both become an empty list, so the UI never sees null.
        it?.semestres ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Flujo para entregar la lista de calificaciones específica del semestre que el usuario seleccionó.
    val calificacionesMostradas: StateFlow<List<AsignaturaItem>> =
        combine(_boletaData, _indiceSemestreSeleccionado) { response, index ->
            response?.semestres?.getOrNull(index)?.asignaturas ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    init {
        // Inicializamos las dependencias: base de datos, servicios de red, etc.
        val db = AppDatabase.getInstance(application)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        calificacionesRepository = CalificacionesRepository(RetrofitClient.authApiService, db.alumnoDao(), moshi)
    }

    /**
     * Carga los datos de la pantalla.
     * Primero busca los datos del alumno y luego usa el Repositorio para obtener la boleta.
     */
    fun cargarDatos(matricula: String, forceRefresh: Boolean = false) {
        // Loading is set synchronously before the coroutine starts, so the UI leaves Success or
        // Error at once. The previous boleta stays in _boletaData until the new one arrives.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            try {
                // 1. Busca la información del alumno en la base de datos local.
                _alumnoSeleccionado.value = AppDatabase.getInstance(getApplication()).alumnoDao().obtenerAlumnoPorMatricula(matricula)

                // 2. Pide al Repositorio que nos dé la boleta.
                val boletaResponse = calificacionesRepository.getBoleta(matricula, forceRefresh)
                // The boleta is stored before switching to Success, so the derived flows already
                // hold the new data when the UI reacts to Success.
                _boletaData.value = boletaResponse

                // 3. Si todo salió bien, cambiamos el estado a Success.
                _uiState.value = UiState.Success
            } catch (e: Exception) {
                // An exception with no message falls back to a fixed text, so Error never carries
                // a null.
                _uiState.value = UiState.Error(e.message ?: "Error al cargar los datos")
            }
        }
    }

    /**
     * Actualización manual: vuelve a cargar los datos forzando la recarga.
     */
    fun onRefresh(matricula: String) {
        Log.d("CalificacionesVM", "Se ha solicitado una actualización manual.")
        cargarDatos(matricula, forceRefresh = true)
    }

    /**
     * Cambia el índice del semestre cuyas calificaciones se muestran.
     */
    fun semestreSeleccionado(index: Int) {
        // No bounds check here: an index out of range makes calificacionesMostradas emit an empty
        // list through getOrNull. The index also survives reloads, so a new boleta with fewer
        // semestres can show an empty list.
        _indiceSemestreSeleccionado.value = index
    }
}
