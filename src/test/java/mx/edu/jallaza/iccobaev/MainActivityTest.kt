/*
 * Checks the main screen against a fresh local database. With two stored children, the list shows
 * both and the bottom bar reaches each destination. With none, the empty text replaces the list.
 * Each test seeds the database before building MainActivity and then polls with esperarHasta,
 * because the rows arrive from Room off the main thread.
 */
package mx.edu.jallaza.iccobaev

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import mx.edu.jallaza.iccobaev.ui.alumnos.AlumnosFragment
import mx.edu.jallaza.iccobaev.ui.avisos.AvisosFragment
import mx.edu.jallaza.iccobaev.ui.opciones.OpcionesFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun picasso() = conPicasso()

    @Test
    fun listaLosHijosYNavegaConLaBarraInferior() {
        // Luis is inserted before Eva, yet the expected list starts with Eva, so the screen does
        // not keep insertion order.
        guardarTutorConHijos(baseDeDatosNueva(), alumno("A1", "Luis", "2"), alumno("B2", "Eva", "4"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lista = main.requireViewById<RecyclerView>(R.id.recycler_view_alumnos)

        esperarHasta { lista.childCount == 2 }
        assertEquals(
            listOf("Eva", "Matrícula: B2", "Semestre: 4", "Luis", "Matrícula: A1", "Semestre: 2"),
            textos(lista)
        )
        assertEquals("Alumnos", main.supportActionBar!!.title)

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val barra = main.requireViewById<BottomNavigationView>(R.id.nav_view)
        // The loop ends on the children list, so the back press below is made from that screen.
        for ((destino, pantalla) in listOf(
            R.id.navigation_notificaciones to AvisosFragment::class.java,
            R.id.navigation_opciones to OpcionesFragment::class.java,
            R.id.navigation_alumnos to AlumnosFragment::class.java
        )) {
            barra.selectedItemId = destino
            // The fragment swap completes on the main looper, so the test waits for it before
            // checking the NavController's current destination.
            esperarHasta { host.childFragmentManager.primaryNavigationFragment?.javaClass == pantalla }
            assertEquals(destino, host.navController.currentDestination?.id)
        }

        // De vuelta en la lista, "atrás" pregunta antes de salir.
        main.onBackPressedDispatcher.onBackPressed()
        // The dialog is fetched right after the back press, so the back callback must create the
        // confirmation synchronously; only its showing is waited for.
        val dialogo = ShadowDialog.getLatestDialog()
        esperarHasta { dialogo.isShowing }
        assertEquals("¿Deseas salir de la aplicación?",
            dialogo.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun sinHijosMuestraElTextoDeListaVacia() {
        // Only the tutor is stored, with no children, so the list has nothing to show.
        guardarTutorConHijos(baseDeDatosNueva())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vacio = main.requireViewById<TextView>(R.id.text_empty_list)

        esperarHasta { vacio.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.requireViewById<View>(R.id.recycler_view_alumnos).visibility)
    }
}
