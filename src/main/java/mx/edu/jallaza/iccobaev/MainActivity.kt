package mx.edu.jallaza.iccobaev

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import mx.edu.jallaza.iccobaev.databinding.ActivityMainBinding

/**
 * La actividad principal que sirve como contenedor principal para los fragmentos de la aplicación
 * y gestiona la barra de navegación inferior.
 */
class MainActivity : AppCompatActivity() {

    // Declaración de la variable para el enlace a la jerarquía de vistas de activity_main.xml.
    // `lateinit` indica que se inicializará más tarde en `onCreate`.
    private lateinit var binding: ActivityMainBinding

    /**
     * Se llama cuando la actividad se está creando por primera vez.
     * Aquí se inicializa la interfaz de usuario, la barra de navegación y la barra de acción.
     * @param savedInstanceState Si la actividad se está recreando a partir de un estado guardado anterior,
     * este es el bundle que contiene esos datos.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Inicialización del enlace a la vista (View Binding)
        // Infla el diseño usando el enlace de ViewBinding generado (ActivityMainBinding).
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Establece el objeto raíz del diseño como el contenido de la actividad.
        setContentView(binding.root)

        // 2. Configuración de la Barra de Acción (ActionBar)
        // Establece la Toolbar como la barra de acción de la aplicación.
        setSupportActionBar(binding.toolbar)

        // 3. Configuración de Navegación (Navigation Component)
        // Obtiene el controlador de navegación del NavHostFragment, que es el contenedor
        // principal para el Navigation Graph.
        val hostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // The cast throws if the container id is missing or holds another fragment type, so the
        // layout must keep a NavHostFragment under this id.
        val navController = hostFragment.navController

        // Define el conjunto de destinos de nivel superior (la 'raíz' de la aplicación).
        // Esto es crucial para saber cuándo mostrar el botón de retroceso/flecha.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_alumnos,
                R.id.navigation_calificaciopnes,
                R.id.navigation_notificaciones,
                R.id.navigation_aviso,
                R.id.navigation_opciones
            )
        )

        // Conecta la ActionBar con NavController para que el título y el botón de retroceso
        // se actualicen automáticamente al navegar entre fragmentos.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // 4. Configuración de la Barra de Navegación (BottomNavigationView)
        // Navegación manual con animación al seleccionar un ítem de menú.

        binding.navView.setOnItemSelectedListener { item ->
            // 1. Aplicamos las animaciones de entrada/salida
            val navOptionsBuilder = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_in)      // Añadir la nueva pantalla con fade in
                .setExitAnim(R.anim.fade_out)      // Ocultar la pantalla saliente con fade out
                .setPopEnterAnim(R.anim.fade_in)   // Animación para cuando se hace Back
                .setPopExitAnim(R.anim.fade_out)   // Animación para cuando se hace Back

            // 2. Añadimos la configuración para limpiar el historial hasta el inicio del grafo:
            navOptionsBuilder.setPopUpTo(
                navController.graph.startDestinationId,
                inclusive = false,
                saveState = false
            )

            // Construimos las opciones finales
            val options = navOptionsBuilder.build()

            // **Lógica de Navegación:** Usamos el ID del ítem seleccionado para navegar
            // al destino correspondiente del grafo.
            // Se envuelve en try-catch para evitar errores si el destino no existe en el grafo.
            try {
                // Menu item ids must equal destination ids in the graph. Popping up to the start
                // destination, non-inclusive, keeps the back stack at most start plus the current
                // tab. Back therefore returns to the start, not the previous tab. saveState =
                // false discards the leaving tab's state.
                navController.navigate(item.itemId, null, options)  // Usamos las opciones construidas
                // Returning true marks the item as selected. Returning false on an unknown id
                // leaves the previous item highlighted.
                true
            } catch (_: IllegalArgumentException) {
                // Se ignora la navegación
                false
            }


        }


    }

}
