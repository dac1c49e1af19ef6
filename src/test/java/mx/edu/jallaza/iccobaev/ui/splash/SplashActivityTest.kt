/*
 * Checks which screen SplashActivity opens, depending on whether a tutor is stored in a fresh
 * database. siguientePantalla builds the splash, waits for it to finish and returns the next
 * started activity's class name together with the finishing flag.
 */
package mx.edu.jallaza.iccobaev.ui.splash

import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.alumno
import mx.edu.jallaza.iccobaev.baseDeDatosNueva
import mx.edu.jallaza.iccobaev.esperarHasta
import mx.edu.jallaza.iccobaev.guardarTutorConHijos
import mx.edu.jallaza.iccobaev.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun siguientePantalla(): Pair<String?, Boolean> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        esperarHasta { splash.isFinishing }
        // The class name can be null if no activity was started; the flag is returned so that
        // callers can check the splash really closed.
        return shadowOf(splash).nextStartedActivity?.component?.className to splash.isFinishing
    }

    @Test
    fun sinTutorGuardadoAbreElLogin() {
        // Called only to start from an empty database; the returned database is not needed.
        baseDeDatosNueva()
        assertEquals(LoginActivity::class.java.name to true, siguientePantalla())
    }

    @Test
    fun conTutorGuardadoAbreLaPantallaPrincipal() {
        guardarTutorConHijos(baseDeDatosNueva(), alumno("A1", "Luis", "2"))
        val (pantalla, terminada) = siguientePantalla()
        assertEquals(MainActivity::class.java.name, pantalla)
        assertTrue(terminada)
    }
}
