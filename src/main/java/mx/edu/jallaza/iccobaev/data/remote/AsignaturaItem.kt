/*
 * One subject entry, holding clave, asignatura, tipo, the nested calificaciones, the
 * promedio_kardex string exposed as promedioFinal, and a recuperacion list that may be null.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AsignaturaItem(
    @Json(name = "clave")          val clave: String,
    @Json(name = "asignatura")     val asignatura: String,
    @Json(name = "tipo")           val tipo: String,
    @Json(name = "calificaciones") val calificaciones: CalificacionesParciales,
    @Json(name = "promedio_kardex") val promedioFinal: String,
    @Json(name = "recuperacion")   val recuperacion: List<RecuperacionItem>?
)
