package mx.edu.jallaza.iccobaev.data.repository

import android.util.Log
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import mx.edu.jallaza.iccobaev.data.local.dao.AlumnoDao
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.remote.AuthApiService
import mx.edu.jallaza.iccobaev.data.remote.BoletaResponse

/**
 * Repository para gestionar la obtención de calificaciones (la boleta).
 * Implementa una estrategia de caché primero:
 * - Verifica si la boleta local es reciente (< 1 día)
 * - Usa datos locales si son válidos
 * - Si no, descarga de la API y cachea la boleta
 * 
 * @property apiService Servicio para comunicación con la API.
 * @property alumnoDao DAO para acceso a la base de datos local.
 * @property moshi Serializador JSON de la boleta.
 */
class CalificacionesRepository(
    private val apiService: AuthApiService,
    private val alumnoDao: AlumnoDao,
    private val moshi: Moshi
) {

    /**
     * Obtiene la boleta de calificaciones de un alumno.
     * Usa la caché local si es reciente; si está corrupta, la descarga de nuevo.
     * 
     * @param matricula Matrícula del alumno.
     * @param forceRefresh Si es true, fuerza descarga de la API ignorando caché.
     * @return BoletaResponse de la caché o de la API.
     * @throws Exception Si la descarga de la API falla.
     */
    suspend fun getBoleta(matricula: String, forceRefresh: Boolean = false): BoletaResponse? {
        // 1. Buscamos el alumno en la caché local
        val alumnoCache = alumnoDao.obtenerAlumnoPorMatricula(matricula)

        // 2. Lógica de caché primero:
        // Verificar si tenemos una boleta en caché y si no ha expirado (24 horas)
        val isBoletaCacheValida = alumnoCache?.let { alumno ->
            val unDiaEnMillis = TimeUnit.DAYS.toMillis(1)
            // Both the JSON and its save time must be present; a blank or missing boleta counts as
            // no cache. For example, a boleta saved 25 hours ago is 90,000,000 ms old, above the
            // 86,400,000 ms limit, so it is stale.
            !alumno.boleta.isNullOrBlank() && alumno.fecha_boleta != null &&
                    (System.currentTimeMillis() - alumno.fecha_boleta) < unDiaEnMillis
        } ?: false

        // forceRefresh skips even a fresh cache. The 24-hour window restarts only when a download
        // is stored.
        if (isBoletaCacheValida && !forceRefresh) {
            Log.d("CalificacionesRepo", "Boleta encontrada en caché y es reciente. Usando versión local.")
            val adapter = moshi.adapter(BoletaResponse::class.java)
            return try {
                // A valid cache implies a non-null alumno and boleta, so the !! cannot fail here.
                // Moshi returns null for a JSON null, which is why the result is nullable.
                adapter.fromJson(alumnoCache!!.boleta!!)
            } catch (e: Exception) {
                Log.e("CalificacionesRepo", "Error al parsear boleta de caché. Se forzará la descarga.", e)
                // A network failure inside this catch is not handled here; it propagates to the
                // caller.
                fetchBoletaFromNetwork(matricula) // Si el caché está corrupto, forzamos la descarga
            }
        }

        // 3. Si se fuerza la descarga, no hay caché o es muy viejo, descargamos de la red
        if (forceRefresh || !isBoletaCacheValida) {
            Log.d("CalificacionesRepo", "Forzando descarga o caché inválido. Descargando de la red.")
            return fetchBoletaFromNetwork(matricula)
        }

        Log.d("CalificacionesRepo", "Usando boleta de caché.")
        val adapter = moshi.adapter(BoletaResponse::class.java)
        return try {
            adapter.fromJson(alumnoCache!!.boleta!!)
        } catch (e: Exception) {
            fetchBoletaFromNetwork(matricula)
        }
    }

    /**
     * Descarga y cachea la boleta desde la API (Método Interno).
     * Convierte respuesta a JSON y almacena en BD local con timestamp.
     * 
     * @param matricula Matrícula del alumno.
     * @return BoletaResponse descargada.
     * @throws Exception Si la descarga falla.
     */
    private suspend fun fetchBoletaFromNetwork(matricula: String): BoletaResponse {
        val response = apiService.getBoleta(matricula)

        // A successful code with an empty body is treated as a failure, so nothing is cached and
        // the stored boleta is left as it was.
        if (!response.isSuccessful || response.body() == null) {
            Log.e("CalificacionesRepo", "Error en la respuesta de la API: ${response.code()}")
            throw Exception("No se pudieron cargar las calificaciones desde el servidor.")
        }

        val boletaResponse = response.body()!!
        Log.d("CalificacionesRepo", "Descarga de boleta exitosa.")

        // Actualizamos el caché en Room con la nueva boleta y la fecha actual
        val boletaJson = moshi.adapter(BoletaResponse::class.java).toJson(boletaResponse)
        // The cache is written only after a successful download. The stored time is now, which
        // starts a new 24-hour window.
        if (boletaJson.isNotEmpty()) {
            alumnoDao.actualizarBoleta(matricula, boletaJson, System.currentTimeMillis())
            Log.d("CalificacionesRepo", "Boleta actualizada en la base de datos.")
        }

        return boletaResponse
    }
}
