/*
 * Exposes every student stored in the app database as LiveData for the alumnos list screen.
 */
package mx.edu.jallaza.iccobaev.ui.alumnos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.dao.AlumnoDao
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno

class AlumnosViewModel(application: Application) : AndroidViewModel(application) {

    private val alumnoDao: AlumnoDao = AppDatabase.getInstance(application).alumnoDao()

    /**
     * The DAO stream is collected only while the LiveData has active observers, and each emission
     * replaces the whole list.
     */
    val listaAlumnos: LiveData<List<Alumno>> =
        alumnoDao.obtenerTodosLosAlumnos().asLiveData()
}
