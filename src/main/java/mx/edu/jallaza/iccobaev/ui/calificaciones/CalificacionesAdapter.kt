/*
 * Shows a list of AsignaturaItem rows in a RecyclerView. The ListAdapter compares each submitted
 * list with DiffCallback, and onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder takes the item at the given position and passes it to the holder's bind, which
 * fills the grade texts and colors the type indicator.
 */
package mx.edu.jallaza.iccobaev.ui.calificaciones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.data.remote.AsignaturaItem
import mx.edu.jallaza.iccobaev.databinding.ListItemCalificacionBinding

class CalificacionesAdapter : ListAdapter<AsignaturaItem, CalificacionesAdapter.CalificacionViewHolder>(DiffCallback) {

    /**
     * Holds one inflated row. bind sets every field it uses on each call, so a recycled holder
     * keeps no values from its previous item.
     */
    inner class CalificacionViewHolder(private val binding: ListItemCalificacionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AsignaturaItem) {
            binding.textMateriaNombre.text = item.asignatura
            binding.textParcial1.text = item.calificaciones.p1
            binding.textParcial2.text = item.calificaciones.p2
            binding.textParcial3.text = item.calificaciones.p3

            // Mostrar porcentajes; si no vienen en la respuesta se muestra 0.0
            binding.textPorcentaje1.text = "(${item.calificaciones.porc1 ?: 0.0}%)"
            binding.textPorcentaje2.text = "(${item.calificaciones.porc2 ?: 0.0}%)"
            binding.textPorcentaje3.text = "(${item.calificaciones.porc3 ?: 0.0}%)"

            // Mostrar la calificación final
            binding.textCalificacionFinal.text = item.promedioFinal

            // Calcular porcentaje de avance
            val porcentajeAvance = (item.calificaciones.porc1 ?: 0.0) + 
                                 (item.calificaciones.porc2 ?: 0.0) + 
                                 (item.calificaciones.porc3 ?: 0.0)
            // The total shows the sum only when porc3 is above zero, and otherwise shows 0.0 even
            // if the earlier periods have weights. For example, 30 and 30 with porc3 null gives
            // (0.0%), while adding a porc3 of 40 gives (100.0%). String.format uses the default
            // locale, so the decimal separator may be a comma.
            binding.textPorcentajeFinal.text = if ((item.calificaciones.porc3 ?: 0.0) > 0) {
                "(${String.format("%.1f", porcentajeAvance)}%)"
            } else {
                "(${String.format("%.1f", 0.0)}%)"
            }

            // Asignar color al indicador según el tipo de asignatura
            val colorId = when(item.tipo.lowercase()) {
                "tronco" -> R.color.jallaza_primary_light
                "capa" -> R.color.jallaza_tertiary_light 
                "paraescolar" -> R.color.jallaza_secondary_light
                else -> R.color.jallaza_outline_light
            }
            // tipo is lowercased first, so the match ignores case, and any unknown type gets the
            // outline color. getColor turns the resource ID into the color int that
            // setBackgroundColor expects.
            binding.viewTipoMateriaIndicator.setBackgroundColor(
                ContextCompat.getColor(itemView.context, colorId)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalificacionViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ListItemCalificacionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalificacionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalificacionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Rows are matched by clave. An item with the same clave but any changed field counts as the
     * same row with new contents, so it is rebound in place rather than removed and added again.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AsignaturaItem>() {
        override fun areItemsTheSame(oldItem: AsignaturaItem, newItem: AsignaturaItem): Boolean {
            return oldItem.clave == newItem.clave
        }

        override fun areContentsTheSame(oldItem: AsignaturaItem, newItem: AsignaturaItem): Boolean {
            return oldItem == newItem
        }
    }
}
