/*
 * One notice per row, keyed by id, with its date kept as plain text.
 */
package mx.edu.jallaza.iccobaev.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "avisos")
data class Aviso(
    @PrimaryKey val id: String,
    val titulo: String,
    val mensaje: String,
    val fecha: String,
    val tipo: String
)
