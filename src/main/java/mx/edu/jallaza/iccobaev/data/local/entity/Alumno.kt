package mx.edu.jallaza.iccobaev.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries look alumnos up by clave, not id; boleta and fecha_boleta are nullable until set.
 */
@Entity(tableName = "alumnos")
data class Alumno(
    @PrimaryKey val id: String,
    val nombre: String,
    val clave: String, // Matrícula del alumno
    val id_grado: String,
    val grado: String,
    val id_grupo: String,
    val grupo: String,
    val id_escuela: String,
    val boleta: String?, // JSON con las calificaciones
    val fecha: String,
    val referencia_bancaria: String?,
    val fecha_boleta: Long? // Timestamp de la última actualización de la boleta
)
