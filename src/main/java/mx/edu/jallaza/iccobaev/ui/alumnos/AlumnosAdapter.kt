package mx.edu.jallaza.iccobaev.ui.alumnos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.databinding.ListItemAlumnoBinding

/**
 * Adapter para la lista de alumnos.
 * 
 * @property onAlumnoClicked Callback cuando se selecciona un alumno.
 */
class AlumnosAdapter(
    private val onAlumnoClicked: (Alumno) -> Unit
) : ListAdapter<Alumno, AlumnosAdapter.AlumnoViewHolder>(AlumnoDiffCallback) {

    /**
     * Crea el ViewHolder para cada elemento de alumno.
     * 
     * @param parent Grupo padre.
     * @param viewType Tipo de vista.
     * @return AlumnoViewHolder inicializado.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlumnoViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so its layout params resolve.
        val binding = ListItemAlumnoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlumnoViewHolder(binding)
    }

    /**
     * Vincula datos del alumno con la vista.
     * Asigna click listener para notificación de selección.
     * 
     * @param holder ViewHolder a poblar.
     * @param position Índice en la lista.
     */
    override fun onBindViewHolder(holder: AlumnoViewHolder, position: Int) {
        val alumno = getItem(position)
        holder.bind(alumno)
        // The listener is replaced on every bind, so a recycled row reports the student it
        // currently shows, not an earlier one.
        holder.itemView.setOnClickListener {
            onAlumnoClicked(alumno)
        }
    }

    /**
     * ViewHolder para el item de alumno.
     * 
     * @property binding ViewBinding del layout list_item_alumno.
     */
    inner class AlumnoViewHolder(private val binding: ListItemAlumnoBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Formatea y asigna datos del alumno al layout.
         * Carga la foto con imagen de placeholder y de error.
         * 
         * @param alumno Objeto de datos a mostrar.
         */
        fun bind(alumno: Alumno) {
            binding.textAlumnoNombre.text = alumno.nombre
            binding.textAlumnoMatricula.text = "Matrícula: ${alumno.clave}"
            binding.textAlumnoSemestre.text = "Semestre: ${alumno.grado}"

            // The photo file is named by the student's clave. Picasso shows the logo while loading
            // and the student icon if the download fails, and it cancels any earlier request on
            // this ImageView when the row is reused.
            val fotoUrl = "http://escuela.example/festival/fotos/alumnos/${alumno.clave}.jpg"
            Picasso.get()
                .load(fotoUrl)
                .placeholder(R.drawable.logo_jallaza)
                .error(R.drawable.ic_icon_alumno)
                .into(binding.imageAlumnoFoto)
        }
    }
}
