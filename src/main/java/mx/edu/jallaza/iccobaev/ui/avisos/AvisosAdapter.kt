/*
 * Shows each stored Aviso as one list row with its title, message, type and a reformatted date.
 * ListAdapter diffs every submitted list with AvisoDiffCallback on a background thread. Rows match
 * by id and are rebound only when the Aviso is no longer equal, so resubmitting an unchanged list
 * redraws nothing.
 */
package mx.edu.jallaza.iccobaev.ui.avisos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.edu.jallaza.iccobaev.data.local.entity.Aviso
import mx.edu.jallaza.iccobaev.databinding.ListItemAvisoBinding
import mx.edu.jallaza.iccobaev.utils.formatDate

/**
 * Adapter para la lista de avisos recibidos.
 */
class AvisosAdapter : ListAdapter<Aviso, AvisosAdapter.AvisoViewHolder>(AvisoDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvisoViewHolder {
        // The parent is passed so the row gets proper LayoutParams, but the row is not attached;
        // RecyclerView adds it itself.
        val binding = ListItemAvisoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvisoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvisoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AvisoViewHolder(private val binding: ListItemAvisoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(aviso: Aviso) {
            binding.textAvisoTitulo.text = aviso.titulo
            binding.textAvisoMensaje.text = aviso.mensaje
            binding.textAvisoTipo.text = aviso.tipo
            // La fecha se guarda como yyyy-MM-dd y se muestra como "17 de diciembre de 2026".
            binding.textAvisoFecha.text = formatDate(aviso.fecha, "yyyy-MM-dd", "d 'de' MMMM 'de' yyyy")
        }
    }

    object AvisoDiffCallback : DiffUtil.ItemCallback<Aviso>() {
        override fun areItemsTheSame(oldItem: Aviso, newItem: Aviso): Boolean = oldItem.id == newItem.id

        /**
         * Relies on Aviso's equals: an item with the same id but unequal contents rebinds that row
         * in place instead of being removed and inserted.
         */
        override fun areContentsTheSame(oldItem: Aviso, newItem: Aviso): Boolean = oldItem == newItem
    }
}
