package mx.edu.jallaza.iccobaev.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Representa la entidad de la tabla de Tutor en la base de datos local.
 */
@Entity(tableName = "tutor")
data class Tutor(
    @PrimaryKey val id: String,
    val nombre: String,
    val email: String,
    val usuario: String,
    val escuela: String,
    val nombreesc: String, // Nombre de la escuela
    val foto: String?,
    val pass: String // Contraseña del tutor
)
