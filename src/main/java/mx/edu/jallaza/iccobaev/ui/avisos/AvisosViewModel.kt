package mx.edu.jallaza.iccobaev.ui.avisos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.dao.AvisoDao
import mx.edu.jallaza.iccobaev.data.local.entity.Aviso

class AvisosViewModel(application: Application) : AndroidViewModel(application) {

    private val avisoDao: AvisoDao = AppDatabase.getInstance(application).avisoDao()

    /**
     * Los avisos guardados, del más reciente al más antiguo, como los ordena la consulta.
     */
    val listaAvisos: LiveData<List<Aviso>> = avisoDao.obtenerTodosLosAvisos().asLiveData()
}
