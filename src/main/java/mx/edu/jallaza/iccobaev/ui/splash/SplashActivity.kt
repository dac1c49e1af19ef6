package mx.edu.jallaza.iccobaev.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.ui.login.LoginActivity

class SplashActivity : AppCompatActivity() {

    /**
     * by viewModels() keeps this ViewModel across configuration changes, so the session check in
     * its init runs once, not again on every rotation.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // La Activity navega según el estado de sesión que publica el ViewModel.
        viewModel.isUserLoggedIn.observe(this) { isLoggedIn ->
                if (isLoggedIn) {
                    // Si está logueado, va a la pantalla principal
                    val intent = Intent(this, MainActivity::class.java)
                    // LiveData delivers the value only while this Activity is at least started, so
                    // navigation never fires from the background.
                    startActivity(intent)
                } else {
                    // Si no está logueado, va al login
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }
                // En ambos casos, se cierra la pantalla de splash para que el usuario no pueda volver a ella.
                finish()
            }
    }
}
