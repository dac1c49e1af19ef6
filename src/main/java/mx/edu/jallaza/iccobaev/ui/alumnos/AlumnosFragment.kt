/*
 * Lists students from the view model and, on a tap, navigates to the calificaciopnes destination
 * with the tapped student's id as matricula. A null or empty list hides the RecyclerView and shows
 * the empty-state text instead. The Back key is intercepted to ask before finishing the host
 * activity. The binding exists only between onCreateView and onDestroyView, and each view-bound
 * callback is tied to viewLifecycleOwner so none outlives the view.
 */
package mx.edu.jallaza.iccobaev.ui.alumnos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mx.edu.jallaza.iccobaev.databinding.FragmentAlumnosBinding

class AlumnosFragment : Fragment() {

    private var _binding: FragmentAlumnosBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since it force-unwraps _binding.
     */
    private val binding get() = _binding!!

    private lateinit var alumnosAdapter: AlumnosAdapter

    private val viewModel: AlumnosViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlumnosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before observing, because the observer can fire at once and calls
        // submitList on the lateinit adapter.
        setupRecyclerView()
        observeViewModel()
        setupOnBackPressed()
    }

    private fun setupRecyclerView() {
        alumnosAdapter = AlumnosAdapter { alumno ->
            val action = AlumnosFragmentDirections
                .actionNavigationAlumnosToNavigationCalificaciopnes(matricula = alumno.id)
            findNavController().navigate(action)
        }
        binding.recyclerViewAlumnos.adapter = alumnosAdapter
    }

    private fun observeViewModel() {
        viewModel.listaAlumnos.observe(viewLifecycleOwner) { lista ->
            if (!lista.isNullOrEmpty()) {
                binding.textEmptyList.visibility = View.GONE
                binding.recyclerViewAlumnos.visibility = View.VISIBLE
                alumnosAdapter.submitList(lista)
            } else {
                binding.textEmptyList.visibility = View.VISIBLE
                binding.recyclerViewAlumnos.visibility = View.GONE
            }
        }
    }

    private fun setupOnBackPressed() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. While it is
        // registered it replaces the default back navigation, and only the positive button
        // finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Confirmación")
                .setMessage("¿Deseas salir de la aplicación?")
                .setPositiveButton("Sí") { _, _ -> requireActivity().finish() }
                .setNegativeButton("No", null)
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
