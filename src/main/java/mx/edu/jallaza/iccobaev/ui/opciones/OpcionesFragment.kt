/*
 * Fills the options screen from OpcionesViewModel's StateFlows and sends the user back to the
 * login screen once logout completes. Each text view is fed by mostrar, which collects one flow in
 * the view lifecycle's scope. A separate collector watches logoutState. Tapping the logout row
 * only calls cerrarSesion; the navigation happens when the state turns Completed.
 */
package mx.edu.jallaza.iccobaev.ui.opciones

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.databinding.FragmentOpcionesBinding
import mx.edu.jallaza.iccobaev.ui.login.LoginActivity

/**
 * Datos del tutor, versión de la aplicación y cierre de sesión.
 */
class OpcionesFragment : Fragment() {

    private var _binding: FragmentOpcionesBinding? = null
    private val binding get() = _binding!!

    private val viewModel: OpcionesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpcionesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mostrar(viewModel.nombreMayusculas, binding.textTutorNombre)
        mostrar(viewModel.email, binding.textTutorEmail)
        mostrar(viewModel.plantelCompleto, binding.textTutorPlantel)

        val context = requireContext()
        // The lookup is for the app's own package name, so the package is always found, and the
        // manifest's versionName is shown after "Versión".
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.textAppVersion.text = "Versión $version"

        binding.layoutCerrarSesion.setOnClickListener { viewModel.cerrarSesion() }

        // A StateFlow hands its current value to every new collector, so a view created while the
        // state is already Completed navigates at once. The Intent uses the context taken above,
        // and finishing the host activity drops the main screen from the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.logoutState.collect { state ->
                if (state is LogoutState.Completed) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Each collector is cancelled with the view lifecycle scope, so writes to view never outlive
     * that view. The flow's current value is written as soon as collection starts.
     */
    private fun mostrar(flow: StateFlow<String>, view: TextView) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { view.text = it }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
