package mx.edu.jallaza.iccobaev.data.repository

import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

import mx.edu.jallaza.iccobaev.data.local.dao.AlumnoDao
import mx.edu.jallaza.iccobaev.data.local.dao.AvisoDao
import mx.edu.jallaza.iccobaev.data.local.dao.TutorDao
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.local.entity.Tutor
import mx.edu.jallaza.iccobaev.data.remote.AuthApiService
import mx.edu.jallaza.iccobaev.data.remote.UserData

/**
 * Handles login and logout, keeping the FCM topic subscriptions and the local tutor, student and
 * notice tables in step.
 */
class AuthRepository(
    private val apiService: AuthApiService,
    private val tutorDao: TutorDao,
    private val alumnoDao: AlumnoDao,
    private val avisoDao: AvisoDao
) {

    /**
     * Hace el login
     */
    suspend fun login(email: String, password: String) {
        val response = apiService.login(email, password)

        // Any non-success status or empty body is reported as a connection error, even when the
        // server did answer.
        if (response.isSuccessful && response.body() != null) {
            val loginResponse = response.body()!!

            // El login es válido solo si el mensaje es "ok" y trae datos
            if (loginResponse.message == "ok" && loginResponse.data != null) {

                // 1. Suscribir a los topics
                subscribeToTopics(loginResponse.data)

                // 2. Guardar en Room
                saveUserDataToDatabase(loginResponse.data)

            } else {
                // Mensaje específico si el login falló
                throw Exception("Error: Credenciales incorrectas.")
            }
        } else {
            throw Exception("Error de conexión con el servidor.")
        }
    }

    /**
     * Suscribe al usuario a los topics de notificaciones
     * según su escuela y hijos.
     */
    private suspend fun subscribeToTopics(userData: UserData) {
        // Topic failures are only logged, so login still goes on to save the user. A failure
        // partway skips the remaining topics but leaves the earlier ones subscribed.
        try {
            val messaging = FirebaseMessaging.getInstance()

            // 1. Suscripción al tópico general
            messaging.subscribeToTopic("general").await()
            Log.d("FCM", "Suscrito al topic: general")

            // 2. Suscripción al tópico de la escuela (ej: pl1, pl2...)
            val schoolTopic = "pl${userData.centerId}"
            // For example, centerId 3 gives "pl3". Logout rebuilds this name from the stored
            // tutor.escuela, which is saved from the same centerId.
            messaging.subscribeToTopic(schoolTopic).await()
            Log.d("FCM", "Suscrito al topic: $schoolTopic")

            // 3. Suscripción a los tópicos de cada alumno
            userData.children?.forEach { alumno ->
                val alumnoTopic = "alumno_${alumno.id}"
                messaging.subscribeToTopic(alumnoTopic).await()
                Log.d("FCM", "Suscrito al topic: $alumnoTopic")
            }

        } catch (e: Exception) {
            Log.e("FCM", "Falló la suscripción a los topics", e)
        }
    }

    /**
     * Guarda los datos del tutor y alumnos en Room
     */
    private suspend fun saveUserDataToDatabase(userData: UserData) {
        // 1. Mapear datos a las Entidades
        val tutor = Tutor(
            id = userData.id,
            nombre = userData.name,
            email = userData.email,
            usuario = userData.email, // Usamos el email como usuario
            escuela = userData.centerId,
            nombreesc = userData.centerName,
            foto = null,
            pass = ""
        )

        // A null children list becomes an empty list, so no students are stored.
        val alumnos = userData.children?.map { alumnoData ->
            Alumno(
                id = alumnoData.id,
                nombre = alumnoData.name,
                clave = alumnoData.id, // Mapeamos el ID a la matrícula (clave)
                id_grado = alumnoData.semester, // Mapeamos `semester` a `id_grado`
                grado = alumnoData.semester, // Mapeamos `semester` a `grado`
                id_grupo = "", // Sin grupo. Lo dejamos vacío.
                grupo = "",
                id_escuela = userData.centerId,
                boleta = null,
                fecha = "",
                referencia_bancaria = null,
                fecha_boleta = null
            )
        } ?: emptyList()

        // 2. Borrar datos previos y guardar los nuevos
        tutorDao.borrarTodos()
        // Deleting before inserting keeps a single stored tutor, which the session check relies
        // on.
        alumnoDao.borrarTodos()

        tutorDao.insertarTutor(tutor)
        // An empty list skips the insert, and the table stays cleared.
        if (alumnos.isNotEmpty()) {
            alumnoDao.insertarAlumnos(alumnos)
        }
    }

    /**
     * Comprueba si hay una sesión activa (Tutor guardado en BD)
     */
    suspend fun comprobarSesionActiva(): Boolean {
        // Any stored tutor row counts as an active session.
        return tutorDao.obtenerTutorActivo() != null
    }

    /**
     * Cierra sesión, desuscribe de FCM y limpia la BD
     */
    suspend fun cerrarSesion() {
        // Obtenemos al tutor y TODOS los alumnos de una vez
        val tutor = tutorDao.obtenerTutorActivo()
        // Takes only the first emission of the Flow, as a snapshot. If the flow ends without
        // emitting, no child topics are unsubscribed.
        val alumnos = alumnoDao.obtenerTodosLosAlumnos().firstOrNull()

        // Si hay un tutor activo, procedemos a desuscribirlo de Firebase
        if (tutor != null) {
            // A failure here skips the remaining unsubscriptions, but the local tables below are
            // still cleared.
            try {
                val messaging = FirebaseMessaging.getInstance()

                // 1. Desuscribir de la escuela (ej: pl1)
                messaging.unsubscribeFromTopic("pl${tutor.escuela}").await()
                Log.d("FCM", "Desuscrito del topic: pl${tutor.escuela}")

                // 2. Desuscribir del tópico general
                messaging.unsubscribeFromTopic("general").await()
                Log.d("FCM", "Desuscrito del topic: general")

                // 3. Desuscribir de los hijos
                alumnos?.forEach { alumno ->
                    messaging.unsubscribeFromTopic("alumno_${alumno.id}").await()
                    Log.d("FCM", "Desuscrito del topic: alumno_${alumno.id}")
                }

            } catch (e: Exception) {
                Log.e("FCM", "Falló la desuscripción de los topics", e)
            }
        }

        // Limpiamos TODAS las tablas locales
        tutorDao.borrarTodos()
        alumnoDao.borrarTodos()
        avisoDao.borrarTodosLosAvisos()
    }

    /**
     * Obtiene el tutor activo del DAO una sola vez
     */
    suspend fun obtenerTutorActivo(): Tutor? {
        return tutorDao.obtenerTutorActivo()
    }
}
