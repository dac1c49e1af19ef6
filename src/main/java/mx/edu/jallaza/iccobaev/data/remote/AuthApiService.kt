/*
 * Retrofit endpoints for two calls: signing in with a form-encoded email and password, and
 * fetching a kardex report by matricula. Both suspend and return the raw Response, so callers can
 * check the HTTP status themselves.
 */
package mx.edu.jallaza.iccobaev.data.remote

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @FormUrlEncoded
    @POST("modulos/appcontrol/api_v2_auth.php")
    suspend fun login(
        @Field("correo") email: String,
        @Field("passwd") password: String
    ): Response<LoginResponse>

    /**
     * The fixed switch=kardex query stays in the path, and Retrofit appends matricula as a second
     * query parameter.
     */
    @GET("modulos/gestion_academica/composer/actionsApp.php?switch=kardex")
    suspend fun getBoleta(
        @Query("matricula") matricula: String
    ): Response<BoletaResponse>
}
