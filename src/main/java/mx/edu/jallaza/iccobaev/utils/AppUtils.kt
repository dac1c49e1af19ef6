package mx.edu.jallaza.iccobaev.utils

import android.util.Log
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Archivo de Constantes y Utilidades Globales.
 */

// --- SECCIÓN DE LOCALE (Idioma y Región) ---

/**
 * Define el Locale por defecto para toda la aplicación (español de México).
 * Centralizar esto asegura formateos consistentes en fechas, números y textos.
 */
val LOCALE_MX = Locale("es", "MX")


// --- SECCIÓN DE FUNCIONES DE UTILIDAD ---

/**
 * Convierte una fecha de un formato de cadena a otro, manejando errores de parseo.
 *
 * @param inputDate La fecha en formato de entrada, como una String.
 * @param inputFormatPattern El patrón del formato de la fecha de entrada (ej. "yyyy-MM-dd").
 * @param outputFormatPattern El patrón del formato deseado para la salida (ej. "dd 'de' MMMM").
 * @return La fecha formateada como String, o el string original si hay un error de parseo.
 */
fun formatDate(inputDate: String?, inputFormatPattern: String, outputFormatPattern: String): String {
    // Null or blank input gives an empty string, while unparseable text is returned unchanged.
    if (inputDate.isNullOrBlank()) return ""

    return try {
        // An invalid pattern throws IllegalArgumentException, which is not caught.
        val inputFormatter = DateTimeFormatter.ofPattern(inputFormatPattern, LOCALE_MX)
        val outputFormatter = DateTimeFormatter.ofPattern(outputFormatPattern, LOCALE_MX)

        // Primero se intenta como fecha con hora (LocalDateTime); si falla, como fecha sola (LocalDate).
        val temporal: TemporalAccessor = try {
            LocalDateTime.parse(inputDate, inputFormatter)
        } catch (e: DateTimeParseException) {
            // If this second parse also fails, its exception goes to the outer catch.
            LocalDate.parse(inputDate, inputFormatter)
        }

        // If the output pattern asks for time fields and the input holds no time (only a LocalDate
        // was parsed), this throws UnsupportedTemporalTypeException. That exception is not caught
        // here and reaches the caller.
        outputFormatter.format(temporal)

    } catch (e: DateTimeParseException) {
        Log.e("formatDate", "Error al parsear la fecha: '$inputDate' con formato '$inputFormatPattern'", e)
        inputDate // Devolvemos la fecha original si hay un error en el parseo.
    }
}
