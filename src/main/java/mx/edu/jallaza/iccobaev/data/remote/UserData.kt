/*
 * User record read from JSON, with Spanish keys mapped to English properties, for example "correo"
 * to email. hijos may be null, and edo is read as an Int.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "id") val id: String,
    @Json(name = "correo") val email: String,
    @Json(name = "centro") val centerId: String,
    @Json(name = "centronombre") val centerName: String,
    @Json(name = "nombre") val name: String,
    @Json(name = "hijos") val children: List<AlumnoData>?,
    @Json(name = "edo") val status: Int
)
