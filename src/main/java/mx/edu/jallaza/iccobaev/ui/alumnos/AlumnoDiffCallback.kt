package mx.edu.jallaza.iccobaev.ui.alumnos

import androidx.recyclerview.widget.DiffUtil
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno

/**
 * Compara alumnos para AlumnosAdapter: la misma fila es el mismo id, y se vuelve a pintar si
 * cambió cualquier dato.
 */
object AlumnoDiffCallback : DiffUtil.ItemCallback<Alumno>() {
    override fun areItemsTheSame(oldItem: Alumno, newItem: Alumno): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Alumno, newItem: Alumno): Boolean = oldItem == newItem
}
