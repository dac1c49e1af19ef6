package mx.edu.jallaza.iccobaev

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.local.entity.Tutor
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Runs the main looper until [condition] holds; Room and OkHttp work on their own threads. */
fun esperarHasta(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Gives the active network the capabilities isNetworkAvailable asks for (Robolectric's lacks VALIDATED). */
fun conRedValidada() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capacidades = ShadowNetworkCapabilities.newInstance()
    shadowOf(capacidades).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capacidades).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capacidades)
}

/** Android creates the libraries' manifest providers; Robolectric does not, and Picasso needs its own. */
fun conPicasso() {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "mx.edu.jallaza.iccobaev.com.squareup.picasso")
}

/** Every text shown under [vista], depth first. */
fun textos(vista: View): List<String> = when (vista) {
    is TextView -> listOf(vista.text.toString())
    is ViewGroup -> (0 until vista.childCount).flatMap { textos(vista.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A new, empty AppDatabase for each test: the app keeps one instance in a static field. Every test
 * starts here, so the local server is also set up here, before anything builds Retrofit.
 */
fun baseDeDatosNueva(): AppDatabase {
    ServidorLocal.servidor
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
    return AppDatabase.getInstance(RuntimeEnvironment.getApplication())
}

fun guardarTutorConHijos(db: AppDatabase, vararg hijos: Alumno) = runBlocking {
    db.tutorDao().insertarTutor(
        Tutor("7", "Ana López", "ana@example.mx", "ana@example.mx", "3", "Plantel Centro", null, "")
    )
    db.alumnoDao().insertarAlumnos(hijos.toList())
}

fun alumno(matricula: String, nombre: String, semestre: String) =
    Alumno(matricula, nombre, matricula, semestre, semestre, "", "", "3", null, "", null, null)

/** A kardex answer: each semester is (number, its subjects as (clave, nombre, p1, p2, p3, final)). */
fun kardex(vararg semestres: Pair<String, List<List<String>>>): String = semestres.joinToString(
    prefix = """{"getKardex":true,"items":[""", postfix = "]}"
) { (numero, materias) ->
    """{"periodo":"2025-$numero","semestre":"$numero","grupo":"${numero}01","capacitacion":null,"asignaturas":[""" +
        materias.joinToString { (clave, nombre, p1, p2, p3, final) ->
            """{"clave":"$clave","asignatura":"$nombre","tipo":"tronco","promedio_kardex":"$final",""" +
                """"calificaciones":{"p1":"$p1","p2":"$p2","p3":"$p3","porc1":30.0,"porc2":30.0,"porc3":40.0},"recuperacion":[]}"""
        } + "]}"
}

private operator fun <T> List<T>.component6(): T = this[5]

/**
 * One local server for the whole run: RetrofitClient builds its Retrofit once, from the
 * jallaza.api.url property, so every test class talks to this server.
 */
object ServidorLocal {
    val servidor: MockWebServer = MockWebServer().apply {
        start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, url("/").toString())
    }

    /** Drops the requests and answers that an earlier test left behind. */
    fun limpio(): MockWebServer {
        while (servidor.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) != null) Unit
        return servidor
    }
}
