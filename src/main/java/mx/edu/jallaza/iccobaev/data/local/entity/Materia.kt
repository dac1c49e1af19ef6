package mx.edu.jallaza.iccobaev.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so deleting alumnos leaves their materias rows.
 */
@Entity(tableName = "materias")
data class Materia(
    @PrimaryKey val id: String,
    val alumnoId: String, // Relación con el ID del alumno
    val clave: String,
    val nombre: String,
    val tipo: String
)
