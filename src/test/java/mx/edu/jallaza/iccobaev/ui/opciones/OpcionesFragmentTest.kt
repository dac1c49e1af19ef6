/*
 * Checks the options tab of MainActivity, starting from a stored tutor with two students and one
 * notice. It switches the bottom navigation to the options item, waits for the tutor's data to
 * appear and compares the email, campus and version labels. It then taps log out and checks that
 * LoginActivity is started and that the tutor, student and notice tables are all empty.
 */
package mx.edu.jallaza.iccobaev.ui.opciones

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.alumno
import mx.edu.jallaza.iccobaev.baseDeDatosNueva
import mx.edu.jallaza.iccobaev.conPicasso
import mx.edu.jallaza.iccobaev.data.local.entity.Aviso
import mx.edu.jallaza.iccobaev.esperarHasta
import mx.edu.jallaza.iccobaev.guardarTutorConHijos
import mx.edu.jallaza.iccobaev.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpcionesFragmentTest {

    @Test
    fun muestraAlTutorYCerrarSesionVaciaLasTablasYAbreElLogin() {
        conPicasso()
        val db = baseDeDatosNueva()
        guardarTutorConHijos(db, alumno("A1", "Luis", "2"), alumno("B2", "Eva", "4"))
        // A notice is stored so that the test can show that logging out clears that table as well.
        runBlocking { db.avisoDao().insertarAvisos(listOf(Aviso("1", "Junta", "Mañana", "2026-12-17", "general"))) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_opciones
        // The fragment fills its labels after it is shown, so the test waits for the tutor name;
        // the name is expected in upper case.
        esperarHasta { main.findViewById<TextView>(R.id.text_tutor_nombre)?.text.toString() == "ANA LÓPEZ" }
        assertEquals(listOf("ana@example.mx", "Plantel Centro", "Versión 1.0"),
            listOf(R.id.text_tutor_email, R.id.text_tutor_plantel, R.id.text_app_version)
                .map { main.requireViewById<TextView>(it).text.toString() })

        main.requireViewById<android.view.View>(R.id.layout_cerrar_sesion).performClick()
        esperarHasta { main.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Each DAO flow is read once with first(), so these checks see the tables as they are
        // after logout.
        runBlocking {
            assertNull(db.tutorDao().obtenerTutorActivo())
            assertEquals(0, db.alumnoDao().obtenerTodosLosAlumnos().first().size)
            assertEquals(0, db.avisoDao().obtenerTodosLosAvisos().first().size)
        }
    }
}
