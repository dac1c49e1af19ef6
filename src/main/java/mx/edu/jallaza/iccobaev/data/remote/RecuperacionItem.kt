/*
 * Recovery entry whose JSON key "recuperacion" maps to tipoRecuperacion, paired with its grade as
 * text.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecuperacionItem(
    @Json(name = "recuperacion") val tipoRecuperacion: String,
    @Json(name = "calificacion") val calificacion: String
)
