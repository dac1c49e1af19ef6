/*
 * One term's record read from JSON: periodo, semestre and grupo are required strings, while
 * asignaturas and capacitacion may be null.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SemestreItem(
    @Json(name = "periodo")       val periodo: String,
    @Json(name = "semestre")      val semestre: String,
    @Json(name = "grupo")         val grupo: String,
    @Json(name = "asignaturas")   val asignaturas: List<AsignaturaItem>?,
    @Json(name = "capacitacion")  val capacitacion: String?
)
