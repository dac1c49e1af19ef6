/*
 * Shows a student's grades by semester, using the `matricula` received as a navigation argument to
 * load data through `CalificacionesViewModel`. `onViewCreated` wires the menu, list, observers,
 * tab listener and swipe gesture, then asks the ViewModel to load. User actions (tab selection,
 * the refresh menu item, swipe) go only to the ViewModel. The ViewModel's flows then drive every
 * view update: spinner, student header, photo, semester tabs and grade list. The binding exists
 * only between `onCreateView` and `onDestroyView`.
 */
package mx.edu.jallaza.iccobaev.ui.calificaciones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.databinding.FragmentCalificacionesBinding

class CalificacionesFragment : Fragment() {

    private var _binding: FragmentCalificacionesBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, so it must only be used while
     * the view exists.
     */
    private val binding get() = _binding!!

    // Inyecta ViewModel y recibe los argumentos de navegación seguros
    private val viewModel: CalificacionesViewModel by viewModels()
    private val args: CalificacionesFragmentArgs by navArgs() // <-- Recibe los argumentos

    /**
     * Created in `setupRecyclerView`, which must run before `setupObservers` because the grades
     * collector calls `submitList` on it.
     */
    private lateinit var calificacionesAdapter: CalificacionesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalificacionesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setupRecyclerView()
        // Must run after `setupRecyclerView`, or the `lateinit` adapter would be read
        // uninitialized.
        setupObservers()
        setupTabLayoutListener()
        setupSwipeToRefresh()
        // Inicia la carga de datos usando la matrícula recibida
        viewModel.cargarDatos(args.matricula)
    }

    private fun setupRecyclerView() {
        calificacionesAdapter = CalificacionesAdapter()
        binding.recyclerViewCalificaciones.adapter = calificacionesAdapter
    }

    private fun setupTabLayoutListener() {
        binding.tabLayoutSemestres.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position matches the index in the `semestres` list, since tabs are added
                // in list order.
                tab?.let { viewModel.semestreSeleccionado(it.position) } // Solo notifica al VM
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // Tied to `viewLifecycleOwner` with `RESUMED`, so the refresh item shows only while the
        // fragment is resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.calificaciones_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_refresh) {
                    viewModel.onRefresh(args.matricula)
                    // Returning true consumes the click, while other items fall through to other
                    // providers.
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh(args.matricula)
        }
    }

    // Aplica a la vista los datos que expone el ViewModel
    private fun setupObservers() {
        // These coroutines collect directly in the view lifecycle scope, so they run until the
        // view is destroyed, not only while the fragment is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.progressBar.isVisible = state is UiState.Loading
                // El contenido principal se maneja por separado
            }
        }

        // This is a second, separate collector on the same state, so the swipe indicator follows
        // `Loading` just like the progress bar and stops once loading ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.swipeRefreshLayout.isRefreshing = state is UiState.Loading
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.infoSemestreActual.collect { info ->
                binding.textAlumnoSemestreGrupo.text = info
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alumnoSeleccionado.collect { alumno ->
                alumno?.let {
                    binding.textAlumnoNombre.text = it.nombre
                    binding.textAlumnoMatricula.text = "Matrícula: ${it.clave}"
                    Picasso.get().load("http://school.example/festival/fotos/alumnos/${it.clave}.jpg")
                        .placeholder(R.drawable.logo_jallaza)
                        .error(R.drawable.ic_icon_alumno)
                        .into(binding.imageAlumnoFoto)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.semestres.collect { semestres ->
                binding.tabLayoutSemestres.removeAllTabs()
                semestres.forEach {
                    binding.tabLayoutSemestres.addTab(binding.tabLayoutSemestres.newTab().setText("Semestre ${it.semestre}"))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // `collectLatest` cancels handling of an older list if a newer one arrives first.
            viewModel.calificacionesMostradas.collectLatest { calificaciones ->
                calificacionesAdapter.submitList(calificaciones)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
