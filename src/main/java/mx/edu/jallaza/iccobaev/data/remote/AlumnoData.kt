/*
 * Student record parsed from JSON, with the keys matricula, nombre and semestre mapped to id, name
 * and semester.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlumnoData(
    @Json(name = "matricula") val id: String,
    @Json(name = "nombre")    val name: String,
    @Json(name = "semestre")  val semester: String
)
