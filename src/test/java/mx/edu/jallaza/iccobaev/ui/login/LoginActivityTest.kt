/*
 * Drives the login screen end to end with Robolectric against a local mock HTTP server and a fresh
 * database. Each test queues a canned server reply, or none, then types an email and password and
 * clicks the login button through the shared entrar helper. It then checks the outcome from
 * several sides: which activity was started next, the request the server received, the toast shown
 * and what the tutor and student DAOs return afterwards.
 */
package mx.edu.jallaza.iccobaev.ui.login

import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.ServidorLocal
import mx.edu.jallaza.iccobaev.baseDeDatosNueva
import mx.edu.jallaza.iccobaev.conRedValidada
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.esperarHasta
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Built once per test instance, so each test starts with its own empty reply queue and request
     * count.
     */
    private val servidor = ServidorLocal.limpio()
    private lateinit var db: AppDatabase
    private lateinit var login: LoginActivity

    @Before
    fun abrirLogin() {
        db = baseDeDatosNueva()
        conRedValidada()
        // The activity is built last so that setup() runs with the database and network already
        // prepared.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Shared by every test: it only sets the two fields and clicks, so any waiting is left to the
     * caller.
     */
    private fun entrar(correo: String, contrasena: String) {
        login.requireViewById<EditText>(R.id.input_edit_text_email).setText(correo)
        login.requireViewById<EditText>(R.id.input_edit_text_password).setText(contrasena)
        login.requireViewById<Button>(R.id.btnLogin).performClick()
    }

    @Test
    fun credencialesCorrectasGuardanAlTutorYAbrenLaPantallaPrincipal() {
        servidor.enqueue(MockResponse().setBody("""{"msj":"ok","datos":{"id":"7","correo":"ana@example.mx",
            "centro":"3","centronombre":"Plantel Centro","nombre":"Ana López","edo":1,
            "hijos":[{"matricula":"A1","nombre":"Luis","semestre":"2"},{"matricula":"B2","nombre":"Eva","semestre":"4"}]}}"""))

        entrar("ana@example.mx", "secreto")
        // The login finishes asynchronously, so the test waits for the activity to start finishing
        // before it inspects results.
        esperarHasta { login.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        val peticion = servidor.takeRequest()
        assertEquals("/modulos/appcontrol/api_v2_auth.php", peticion.path)
        // The form body is URL-encoded, so the "@" in the email arrives as %40.
        assertEquals("correo=ana%40example.mx&passwd=secreto", peticion.body.readUtf8())
        val tutor = runBlocking { db.tutorDao().obtenerTutorActivo() }!!
        // Maps the reply's correo, centro and centronombre onto the stored tutor's usuario,
        // escuela and nombreesc.
        assertEquals(listOf("ana@example.mx", "3", "Plantel Centro"), listOf(tutor.usuario, tutor.escuela, tutor.nombreesc))
        val hijos = runBlocking { db.alumnoDao().obtenerTodosLosAlumnos().first() }
        // Students are expected in the order the DAO returns them (B2 then A1), not in the order
        // of the reply; matricula becomes clave and semestre becomes grado.
        assertEquals(listOf("B2" to "4", "A1" to "2"), hijos.map { it.clave to it.grado })
    }

    @Test
    fun credencialesIncorrectasMuestranElErrorYNoGuardanNada() {
        servidor.enqueue(MockResponse().setBody("""{"msj":"Usuario o contraseña incorrectos"}"""))

        entrar("ana@example.mx", "mala")
        esperarHasta { ShadowToast.getTextOfLatestToast() != null }

        // The toast shows a fixed message, not the server's msj text.
        assertEquals("Error: Credenciales incorrectas.", ShadowToast.getTextOfLatestToast())
        // After a failed login the button must be enabled again so the user can retry.
        assertTrue(login.requireViewById<Button>(R.id.btnLogin).isEnabled)
        assertNull(runBlocking { db.tutorDao().obtenerTutorActivo() })
        assertTrue(!login.isFinishing)
    }

    @Test
    fun unErrorDelServidorSeMuestra() {
        servidor.enqueue(MockResponse().setResponseCode(500))

        entrar("ana@example.mx", "secreto")
        esperarHasta { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Error de conexión con el servidor.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unCorreoInvalidoNoEnviaNada() {
        val antes = servidor.requestCount

        entrar("no-es-un-correo", "")
        // Runs pending main-looper tasks, so the check of requestCount below cannot pass just
        // because validation has not run yet.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNotNull(login.requireViewById<TextInputLayout>(R.id.input_layout_email).error)
        assertNotNull(login.requireViewById<TextInputLayout>(R.id.input_layout_password).error)
        assertEquals(antes, servidor.requestCount)
    }

    @Test
    fun sinRedAvisaYNoEnviaNada() {
        val antes = servidor.requestCount
        val cm = login.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Setting null capabilities on the active network simulates having no connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)

        entrar("ana@example.mx", "secreto")

        // Read straight after the click without waiting, so the network check and its toast must
        // happen synchronously on the click.
        assertEquals("Sin conexión a internet", ShadowToast.getTextOfLatestToast())
        assertEquals(antes, servidor.requestCount)
    }
}
