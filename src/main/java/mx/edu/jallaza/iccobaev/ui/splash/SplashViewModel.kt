package mx.edu.jallaza.iccobaev.ui.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import mx.edu.jallaza.iccobaev.data.repository.AuthRepository

/**
 * ViewModel para SplashActivity.
 * Su única tarea es decidir si el usuario ya está logueado o no.
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is assigned once in init and is never replaced.
     */
    private val authRepository: AuthRepository

    // LiveData que la Activity observará para saber a dónde navegar.
    private val _isUserLoggedIn = MutableLiveData<Boolean>()
    val isUserLoggedIn: LiveData<Boolean> = _isUserLoggedIn

    init {
        // 1. Creamos directamente las dependencias.
        // Obtenemos los DAOs desde la instancia de la base de datos.
        val tutorDao = AppDatabase.getInstance(application).tutorDao()
        val alumnoDao = AppDatabase.getInstance(application).alumnoDao()
        val avisoDao = AppDatabase.getInstance(application).avisoDao()

        // 2. Creamos el AuthRepository con todas sus dependencias reales.
        authRepository = AuthRepository(
            RetrofitClient.authApiService,
            tutorDao,
            alumnoDao,
            avisoDao
        )
        // This must come after authRepository is assigned, because the launched coroutine reads
        // it.
        comprobarSesion()
    }

    /**
     * Verifica si existe una sesión activa y publica el resultado.
     */
    private fun comprobarSesion() {
        // viewModelScope is cancelled when the ViewModel is cleared, so if the splash closes
        // before the check ends, no value is posted.
        viewModelScope.launch {
            // Usamos la función específica del AuthRepository.
            val haySesion = authRepository.comprobarSesionActiva()
            // postValue can be called from any thread. The observer receives only the latest
            // value, and the Activity finishes after the first one.
            _isUserLoggedIn.postValue(haySesion)
        }
    }
}
