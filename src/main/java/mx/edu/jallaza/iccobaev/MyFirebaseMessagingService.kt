package mx.edu.jallaza.iccobaev

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.local.entity.Aviso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Servicio que maneja los mensajes de Firebase Cloud Messaging (FCM).
 * Procesa las notificaciones recibidas y las guarda en la base de datos local.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseService"

    /**
     * Only the data payload is read. A message missing any of titulo, mensaje or tipo is dropped:
     * it is neither stored nor shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "Notificación recibida de: ${remoteMessage.from}")

        val data = remoteMessage.data
        Log.d(TAG, "Data Payload: $data")

        val titulo: String? = data["titulo"]
        val mensaje: String? = data["mensaje"]
        val tipo: String? = data["tipo"]

        // Validación mínima de datos recibidos.
        if (titulo != null && mensaje != null && tipo != null) {
            // The insert runs in the background. The notification is shown without waiting for it,
            // and a failed insert doesn't prevent it.
            guardarAvisoEnDB(titulo, mensaje, tipo)

            // Mostrar notificación local.
            mostrarNotificacion(titulo, mensaje)
        }
    }

    /**
     * Guarda el aviso recibido en la base de datos Room.
     */
    private fun guardarAvisoEnDB(titulo: String, mensaje: String, tipo: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(applicationContext)
                // The date is the device's local day in yyyy-MM-dd, the same form
                // getDaysDifference parses.
                val fecha = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                // A random id is made per delivery, so the same message delivered twice is stored
                // as two rows.
                val aviso = Aviso(
                    id = UUID.randomUUID().toString(),
                    titulo = titulo,
                    mensaje = mensaje,
                    fecha = fecha,
                    tipo = tipo // ← también se guarda el tipo
                )

                db.avisoDao().insertarAvisos(listOf(aviso))
                Log.d(TAG, "Aviso guardado en la base de datos Room.")
            } catch (e: Exception) {
                Log.e(TAG, "Error al guardar el aviso en la base de datos.", e)
            }
        }
    }

    /**
     * Muestra una notificación local al recibir un nuevo mensaje (para Android O+).
     */
    private fun mostrarNotificacion(titulo: String, mensaje: String) {
        val channelId = "jallaza_avisos_channel"

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notifications_black_24dp)
            .setContentTitle(titulo)
            .setContentText(mensaje)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Necesario para Android 8+ (canal de notificación).
        val channel = NotificationChannel(
            channelId,
            "Avisos JALLAZA",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel that already exists doesn't reset it, so calling this for every
        // message keeps the user's settings.
        notificationManager.createNotificationChannel(channel)

        // ID basado en la hora actual por notificación (prevención de sobrescritura).
        val notificationId = System.currentTimeMillis().toInt()
        // toInt keeps only the low 32 bits of the millisecond time. Messages a millisecond or more
        // apart get different ids, while an equal id replaces the earlier notification.
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Se llama cuando Firebase genera un nuevo token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only logged here, not stored or sent anywhere.
        Log.d(TAG, "Nuevo token de FCM generado.")
    }

}
