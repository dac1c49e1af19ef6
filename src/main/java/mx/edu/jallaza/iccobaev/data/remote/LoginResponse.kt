/*
 * Login reply with a required message under "msj" and optional user data under "datos".
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "msj") val message: String,
    @Json(name = "datos") val data: UserData?
)
