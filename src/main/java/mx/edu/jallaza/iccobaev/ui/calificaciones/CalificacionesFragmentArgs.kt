/*
 * Carries the required matricula argument for CalificacionesFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "matricula". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so an instance built by
 * either one always holds a non-null string.
 */
package mx.edu.jallaza.iccobaev.ui.calificaciones

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Class for [CalificacionesFragment].
 */
data class CalificacionesFragmentArgs(
    val matricula: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one that fromBundle and fromSavedStateHandle read back.
        result.putString("matricula", this.matricula)
        return result
    }


    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("matricula", this.matricula)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalificacionesFragmentArgs {
            // Set before reading so that values unparcelled from the bundle resolve their classes
            // with this class's loader.
            bundle.classLoader = CalificacionesFragmentArgs::class.java.classLoader
            val __matricula : String?
            if (bundle.containsKey("matricula")) {
                __matricula = bundle.getString("matricula")
                if (__matricula == null) {
                    throw IllegalArgumentException("Argument \"matricula\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matricula\" is missing and does not have an android:defaultValue")
            }
            return CalificacionesFragmentArgs(__matricula)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CalificacionesFragmentArgs {
            val __matricula : String?
            if (savedStateHandle.contains("matricula")) {
                // The value is read into a nullable String, so a key that is present but holds
                // null reaches the check below.
                __matricula = savedStateHandle["matricula"]
                if (__matricula == null) {
                    throw IllegalArgumentException("Argument \"matricula\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matricula\" is missing and does not have an android:defaultValue")
            }
            return CalificacionesFragmentArgs(__matricula)
        }
    }
}
