/*
 * Kardex report reply, made of a getKardex flag and a nullable list of semester items under items.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoletaResponse(
    @Json(name = "getKardex") val getKardex: Boolean,
    @Json(name = "items")     val semestres: List<SemestreItem>?
)
