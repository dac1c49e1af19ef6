/*
 * Holds three partial grades as text plus three optional percentages, one per partial, read from
 * JSON keys that match the property names.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalificacionesParciales(
    @Json(name = "p1") val p1: String,
    @Json(name = "p2") val p2: String,
    @Json(name = "p3") val p3: String,
    @Json(name = "porc1") val porc1: Double?, // Acepta número o null
    @Json(name = "porc2") val porc2: Double?,
    @Json(name = "porc3") val porc3: Double?
)
