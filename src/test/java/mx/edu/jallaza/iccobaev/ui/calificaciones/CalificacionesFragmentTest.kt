/*
 * Drives the grades screen from the children list. Tapping the single stored child opens one tab
 * per semester from the kardex answer and shows that semester's subjects and the child's header. A
 * second visit is served from the cache, and the Refresh menu downloads again. A second test
 * checks that a server error ends the loading state with no tabs. Each test gets a fresh database
 * holding child A1 and the shared local server with earlier requests drained.
 */
package mx.edu.jallaza.iccobaev.ui.calificaciones

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.ServidorLocal
import mx.edu.jallaza.iccobaev.alumno
import mx.edu.jallaza.iccobaev.baseDeDatosNueva
import mx.edu.jallaza.iccobaev.conPicasso
import mx.edu.jallaza.iccobaev.esperarHasta
import mx.edu.jallaza.iccobaev.guardarTutorConHijos
import mx.edu.jallaza.iccobaev.kardex
import mx.edu.jallaza.iccobaev.textos
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalificacionesFragmentTest {

    private val servidor = ServidorLocal.limpio()
    /**
     * Two semesters with one and two subjects respectively, so each tab's list can be told apart
     * from the other.
     */
    private val boleta = kardex(
        "1" to listOf(listOf("MAT1", "Matemáticas I", "8", "9", "10", "9.0")),
        "2" to listOf(listOf("QUI1", "Química I", "7", "8", "6", "7.0"), listOf("ING2", "Inglés II", "10", "10", "9", "9.6"))
    )
    private lateinit var main: MainActivity

    @Before
    fun abrirLista() {
        conPicasso()
        guardarTutorConHijos(baseDeDatosNueva(), alumno("A1", "Luis", "2"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Two tabs are expected because the boleta has two semesters. The second wait covers both the
     * navigation and the download.
     */
    private fun tocarAlHijo() {
        val lista = main.requireViewById<RecyclerView>(R.id.recycler_view_alumnos)
        esperarHasta { lista.childCount == 1 }
        lista.getChildAt(0).performClick()
        esperarHasta { main.findViewById<TabLayout>(R.id.tab_layout_semestres)?.tabCount == 2 }
    }

    private fun materias(): List<String> {
        val lista = main.requireViewById<RecyclerView>(R.id.recycler_view_calificaciones)
        // The looper is idled and the test waits until RecyclerView is not in the middle of a
        // layout pass, so the texts read match the current list.
        esperarHasta { !lista.isComputingLayout }
        return textos(lista)
    }

    /**
     * Counts as loading while either the progress bar is visible or the swipe-refresh spinner is
     * running; the tests wait for both to clear.
     */
    private fun cargando() = main.requireViewById<View>(R.id.progress_bar).visibility == View.VISIBLE ||
        main.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing

    @Test
    fun muestraUnaPestanaPorSemestreConSusMaterias() {
        servidor.enqueue(MockResponse().setBody(boleta))
        val antes = servidor.requestCount

        tocarAlHijo()

        val pestanas = main.requireViewById<TabLayout>(R.id.tab_layout_semestres)
        assertEquals(listOf("Semestre 1", "Semestre 2"), (0..1).map { pestanas.getTabAt(it)!!.text.toString() })
        // The server was drained when the test was built, so takeRequest returns this test's first
        // request: the kardex request for matrícula A1.
        assertEquals("/modulos/gestion_academica/composer/actionsApp.php?switch=kardex&matricula=A1",
            servidor.takeRequest().path)
        esperarHasta { !cargando() }
        // Each row pairs a grade with its weight: P1 8 at 30%, P2 9 at 30%, P3 10 at 40%. 100.0%
        // matches 30+30+40. Final shows the kardex's 9.0 as sent, although the weighted sum
        // 8×0.3+9×0.3+10×0.4 would be 9.1.
        assertEquals(listOf("Matemáticas I", "P1", "8", "(30.0%)", "P2", "9", "(30.0%)", "P3", "10", "(40.0%)",
            "Final", "9.0", "(100.0%)"), materias())
        // The header shows semester 1 and grupo 101 from the selected kardex semester, not the 2
        // stored for the child; kardex builds grupo as the semester number followed by 01.
        assertEquals(listOf("Luis", "Matrícula: A1", "Semestre: 1 | Grupo: 101"),
            listOf(R.id.text_alumno_nombre, R.id.text_alumno_matricula, R.id.text_alumno_semestre_grupo)
                .map { main.requireViewById<android.widget.TextView>(it).text.toString() })

        // Selecting the second tab swaps the list to semester 2's subjects, in the order the
        // kardex lists them.
        pestanas.getTabAt(1)!!.select()
        esperarHasta { materias().firstOrNull() == "Química I" }
        val adapter = main.requireViewById<RecyclerView>(R.id.recycler_view_calificaciones).adapter as CalificacionesAdapter
        assertEquals(listOf("Química I", "Inglés II"), adapter.currentList.map { it.asignatura })

        // Segunda visita en menos de 24 h: la boleta sale de la caché, sin petición.
        main.onBackPressedDispatcher.onBackPressed()
        tocarAlHijo()
        esperarHasta { materias().firstOrNull() == "Matemáticas I" }
        // The count is still antes + 1, so the second visit made no request and the cached boleta
        // filled the list.
        assertEquals(antes + 1, servidor.requestCount)

        // El menú "Actualizar" descarga de nuevo.
        servidor.enqueue(MockResponse().setBody(boleta))
        shadowOf(main).clickMenuItem(R.id.action_refresh)
        // Two requests in all show that Refresh skipped the cache that served the second visit.
        esperarHasta { servidor.requestCount == antes + 2 && !cargando() }
    }

    @Test
    fun unErrorDelServidorTerminaLaCarga() {
        // A 500 answer for the kardex request; the screen must leave its loading state instead of
        // waiting forever.
        servidor.enqueue(MockResponse().setResponseCode(500))

        val lista = main.requireViewById<RecyclerView>(R.id.recycler_view_alumnos)
        esperarHasta { lista.childCount == 1 }
        lista.getChildAt(0).performClick()
        // cargando uses requireViewById on progress_bar, so the test first waits for the grades
        // screen to exist.
        esperarHasta { main.findViewById<View>(R.id.progress_bar) != null }

        esperarHasta { !cargando() }
        assertEquals(0, main.requireViewById<TabLayout>(R.id.tab_layout_semestres).tabCount)
        assertFalse(main.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
    }
}
