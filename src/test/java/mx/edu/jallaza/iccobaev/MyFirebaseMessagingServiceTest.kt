/*
 * Tests the push path from an incoming data message to storage, a system notification and the
 * avisos screen, plus the date formatting that screen relies on. Each test starts with a fresh
 * database holding one tutor and one child. recibir builds a RemoteMessage from key-value pairs
 * and hands it to a service instance's onMessageReceived. Stored avisos are read from the DAO's
 * flow, and posted notifications from Robolectric's NotificationManager shadow.
 */
package mx.edu.jallaza.iccobaev

import android.app.Notification
import android.app.NotificationManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.utils.formatDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    private lateinit var db: AppDatabase
    /**
     * A getter rather than a stored value, so each read returns every notification posted up to
     * that moment.
     */
    private val notificaciones get() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
    ).allNotifications

    @Before
    fun preparar() {
        conPicasso()
        db = baseDeDatosNueva()
        guardarTutorConHijos(db, alumno("A1", "Luis", "2"))
    }

    private fun recibir(vararg datos: Pair<String, String>) {
        val mensaje = RemoteMessage.Builder("avisos@fcm.googleapis.com")
        datos.forEach { (clave, valor) -> mensaje.addData(clave, valor) }
        // setupService makes a new service instance and runs its onCreate before the message is
        // delivered.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(mensaje.build())
    }

    /**
     * first() takes the flow's current emission, giving a snapshot read by blocking the test
     * thread.
     */
    private fun avisosGuardados() = runBlocking { db.avisoDao().obtenerTodosLosAvisos().first() }

    @Test
    fun unAvisoRecibidoSeGuardaSeNotificaYSeListaEnNotificaciones() {
        recibir("titulo" to "Junta de padres", "mensaje" to "Mañana a las 8:00", "tipo" to "general")

        // Storing happens off the test thread, so the count is polled before the notification is
        // checked.
        esperarHasta { avisosGuardados().size == 1 }
        val notificacion = notificaciones.single()
        assertEquals("Junta de padres", notificacion.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Mañana a las 8:00", notificacion.extras.getString(Notification.EXTRA_TEXT))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notificaciones
        esperarHasta { main.findViewById<RecyclerView>(R.id.recycler_view_avisos)?.childCount == 1 }
        // Today's date in the Mexican Spanish pattern the adapter uses, since the test expects the
        // aviso to carry the day it arrived.
        val hoy = LocalDate.now().format(DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", Locale("es", "MX")))
        assertEquals(listOf("Junta de padres", "Mañana a las 8:00", "general", hoy),
            textos(main.requireViewById(R.id.recycler_view_avisos)))
    }

    @Test
    fun unMensajeSinTipoNoSeGuardaNiSeNotifica() {
        // No tipo entry is sent, and the test expects nothing to be stored or posted as a result.
        recibir("titulo" to "Junta de padres", "mensaje" to "Mañana a las 8:00")

        Thread.sleep(300) // a store, had one been launched, would run on another thread
        assertEquals(0, notificaciones.size)
        assertEquals(0, avisosGuardados().size)
    }

    @Test
    fun unaFechaConHoraConservaLaHoraAlFormatearse() {
        // The input pattern includes HH:mm and so does the output pattern, so the time 10:30 is
        // carried through into the formatted text.
        assertEquals("17 de diciembre de 2026, 10:30",
            formatDate("2026-12-17 10:30", "yyyy-MM-dd HH:mm", "d 'de' MMMM 'de' yyyy, HH:mm"))
    }
}
