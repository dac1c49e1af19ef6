/*
 * Drives the real app end to end as a scripted session that prints what it sees instead of
 * asserting on it. Screens are opened through abrir and followed through siguiente, which waits
 * for the current activity to finish or show a toast and turns a toast into a failure. A validated
 * network and Picasso's provider are set up before the first activity is built.
 */
package mx.edu.jallaza.iccobaev

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import mx.edu.jallaza.iccobaev.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app here: its launcher activity under Robolectric, against the server that
 * jallaza.api.url names (stubs/school_api.py; see run.sh). Logs in with app.correo / app.passwd
 * when the login screen shows, then opens the first child's grades, printing each screen.
 * Not part of `mvn test`: run it with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    /**
     * The intent must name an explicit component, as the launch intent and the intents started by
     * the app do. setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private fun abrir(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clase = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(clase, intent).setup().get().also {
            println("== ${clase.simpleName}")
        }
    }

    private fun siguiente(actual: Activity): Activity {
        // A finishing activity means it moved on to the next screen. A toast means the screen
        // reported a problem, and error() makes the toast text the run's failure message.
        esperarHasta(30_000) { actual.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.getTextOfLatestToast()?.let { error(it) }
        // nextStartedActivity takes the most recent intent that actual started and had not yet
        // been consumed.
        return abrir(shadowOf(actual).nextStartedActivity)
    }

    @Test
    fun iniciar() {
        // Both are set up before the launcher activity is built, so every screen created
        // afterwards sees a validated network and a registered Picasso provider.
        conRedValidada()
        conPicasso()
        val app = RuntimeEnvironment.getApplication()
        var pantalla = siguiente(abrir(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        // The launcher may lead straight to the main screen, so credentials are entered only when
        // LoginActivity comes up. The app.correo and app.passwd system properties override the
        // defaults.
        if (pantalla is LoginActivity) {
            pantalla.requireViewById<EditText>(R.id.input_edit_text_email).setText(System.getProperty("app.correo", "ana@example.mx"))
            pantalla.requireViewById<EditText>(R.id.input_edit_text_password).setText(System.getProperty("app.passwd", "secreto"))
            pantalla.requireViewById<android.view.View>(R.id.btnLogin).performClick()
            pantalla = siguiente(pantalla)
        }
        val alumnos = pantalla.requireViewById<RecyclerView>(R.id.recycler_view_alumnos)
        esperarHasta(30_000) { alumnos.childCount > 0 }
        println(textos(alumnos).joinToString("\n"))

        alumnos.getChildAt(0).performClick()
        // findViewById returns null until the grades screen exists, so a missing TabLayout counts
        // as zero tabs instead of failing the wait.
        esperarHasta(30_000) { (pantalla.findViewById<TabLayout>(R.id.tab_layout_semestres)?.tabCount ?: 0) > 0 }
        val pestanas = pantalla.requireViewById<TabLayout>(R.id.tab_layout_semestres)
        println("== Calificaciones: " + (0 until pestanas.tabCount).joinToString { pestanas.getTabAt(it)!!.text.toString() })
        println(textos(pantalla.requireViewById(R.id.recycler_view_calificaciones)).joinToString(" "))
    }
}
