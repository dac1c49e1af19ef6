/*
 * Shows the avisos list from AvisosViewModel, switching between the RecyclerView and an
 * empty-state text whenever the observed list changes. The binding lives only between onCreateView
 * and onDestroyView. The adapter is a property, so it outlives the view and is reattached each
 * time a new view is created.
 */
package mx.edu.jallaza.iccobaev.ui.avisos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import mx.edu.jallaza.iccobaev.databinding.FragmentAvisosBinding

/**
 * Lista de avisos (notificaciones push) guardados en el dispositivo.
 */
class AvisosFragment : Fragment() {

    private var _binding: FragmentAvisosBinding? = null
    /**
     * Throws if read outside the view's lifetime, since onDestroyView nulls _binding.
     */
    private val binding get() = _binding!!

    private val avisosAdapter = AvisosAdapter()

    private val viewModel: AvisosViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAvisosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewAvisos.adapter = avisosAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lambda never reads a null binding. A null or empty list shows the empty text and hides
        // the list.
        viewModel.listaAvisos.observe(viewLifecycleOwner) { lista ->
            val vacia = lista.isNullOrEmpty()
            binding.textEmptyAvisos.visibility = if (vacia) View.VISIBLE else View.GONE
            binding.recyclerViewAvisos.visibility = if (vacia) View.GONE else View.VISIBLE
            avisosAdapter.submitList(lista)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
