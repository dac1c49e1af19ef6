/*
 * Lets a tutor sign in. Each click of the login button checks both fields, then checks for a
 * network connection, then calls AuthRepository.login in a coroutine tied to the activity. Success
 * starts MainActivity and finishes this activity, so back does not return to the form. Any
 * exception shows a toast and enables the button again. The repository is created from the shared
 * AppDatabase and the Retrofit auth service.
 */
package mx.edu.jallaza.iccobaev.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import mx.edu.jallaza.iccobaev.MainActivity
import mx.edu.jallaza.iccobaev.R
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import mx.edu.jallaza.iccobaev.data.repository.AuthRepository
import mx.edu.jallaza.iccobaev.isEmailValid
import mx.edu.jallaza.iccobaev.isNetworkAvailable

/**
 * Pantalla de inicio de sesión del tutor: valida el correo y la contraseña, inicia sesión con el
 * AuthRepository y abre la pantalla principal.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * by lazy defers creating the database and repository until the first login attempt that
     * passes the checks; later attempts reuse the same instance.
     */
    private val authRepository by lazy {
        val database = AppDatabase.getInstance(this)
        AuthRepository(
            RetrofitClient.authApiService,
            database.tutorDao(),
            database.alumnoDao(),
            database.avisoDao()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val layoutEmail = ActivityCompat.requireViewById<TextInputLayout>(this, R.id.input_layout_email)
        val layoutPassword = ActivityCompat.requireViewById<TextInputLayout>(this, R.id.input_layout_password)
        val editEmail = ActivityCompat.requireViewById<TextInputEditText>(this, R.id.input_edit_text_email)
        val editPassword = ActivityCompat.requireViewById<TextInputEditText>(this, R.id.input_edit_text_password)
        val btnLogin = ActivityCompat.requireViewById<Button>(this, R.id.btnLogin)

        btnLogin.setOnClickListener {
            // Only the e-mail is trimmed. The password is used exactly as typed, so surrounding
            // spaces count, and a null text becomes an empty string, which fails the password
            // check below.
            val email = editEmail.text?.toString()?.trim().orEmpty()
            val password = editPassword.text?.toString().orEmpty()

            // Ambos campos se revisan, para marcar a la vez todos los errores.
            layoutEmail.error = if (isEmailValid(email)) null else getString(R.string.invalid_username)
            layoutPassword.error = if (password.isNotEmpty()) null else getString(R.string.invalid_password)
            // Assigning null to error clears a message left by an earlier click, so a corrected
            // field loses its error even when this click returns early.
            if (layoutEmail.error != null || layoutPassword.error != null) return@setOnClickListener

            // With no network, no request is made and the button stays enabled for another try.
            if (!isNetworkAvailable(this)) {
                Toast.makeText(this, R.string.login_error_text, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // El botón queda inactivo mientras la petición está en curso.
            btnLogin.isEnabled = false
            // lifecycleScope runs on the main thread, so login must suspend rather than block. The
            // button and the toast are then updated without switching threads.
            lifecycleScope.launch {
                try {
                    authRepository.login(email, password)
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                } catch (e: Exception) {
                    // The exception's message is shown as it is when it has one; only a null
                    // message falls back to login_failed.
                    Toast.makeText(this@LoginActivity, e.message ?: getString(R.string.login_failed),
                        Toast.LENGTH_LONG).show()
                    btnLogin.isEnabled = true
                }
            }
        }
    }
}
