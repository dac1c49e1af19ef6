/*
 * Shared helpers: a network check through ConnectivityManager, email validation with Android's
 * built-in pattern, and java.time date arithmetic and reformatting that uses LOCALE_MX. The date
 * helpers catch every exception, so callers get -1 or the original text instead of a crash.
 */
package mx.edu.jallaza.iccobaev

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.util.Patterns
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Locale para formateo de fechas en la aplicación.
 */
val LOCALE_MX = Locale("es", "MX")


fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    val hasInternetCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // Both flags are required; VALIDATED means the system confirmed real internet access, so a
    // connected but unverified network returns false.
    return hasInternetCapability && isValidated
}

fun isEmailValid(email: CharSequence): Boolean {
    // The blank check short-circuits first, so input like "   " is rejected without running the
    // matcher.
    return email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Calcula la diferencia en días entre dos fechas en formato ISO (yyyy-MM-dd).
 * @return El número de días de diferencia, o -1 si las fechas son inválidas.
 */
fun getDaysDifference(startDate: String, endDate: String): Long {
    return try {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        val start = LocalDate.parse(startDate, formatter)
        val end = LocalDate.parse(endDate, formatter)
        // The count is signed and excludes the end date: 2024-01-01 to 2024-01-10 gives 9, while
        // the swapped order gives -9.
        ChronoUnit.DAYS.between(start, end)
    } catch (e: Exception) {
        -1 // Retorna -1 para indicar un error
    }
}

fun formatDate(
    inputDate: String,
    inputFormatPattern: String,
    outputFormatPattern: String
): String {
    return try {
        // Spanish-Mexico locale makes month names Spanish: "2024-03-05", "yyyy-MM-dd" to "d 'de'
        // MMMM" yields "5 de marzo".
        val inputFormatter = DateTimeFormatter.ofPattern(inputFormatPattern, LOCALE_MX)
        val date = LocalDate.parse(inputDate, inputFormatter)
        val outputFormatter = DateTimeFormatter.ofPattern(outputFormatPattern, LOCALE_MX)
        date.format(outputFormatter)
    } catch (e: Exception) {
        Log.e("dateFormatter", "Error al formatear la fecha: ${e.message}")
        // On any parse or pattern error, the unchanged input is returned so the caller still has
        // something to display.
        inputDate
    }
}
