package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Objeto singleton que gestiona la instancia de Retrofit y la creación de los distintos ApiService.
object RetrofitClient {
    /**
     * Shared through getRetrofit so every service built from it decodes with the same adapters.
     */
    internal val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    // URL base de la API.
    private const val BASE_URL = "https://backend.example/"

    // Propiedad del sistema que apunta la API a otro servidor (p. ej. el de stubs/ en esta máquina).
    const val BASE_URL_PROPERTY = "jallaza.api.url"

    // Instancia única y perezosa de Retrofit para toda la aplicación.
    private val retrofit: Retrofit by lazy {
        // Built on first access from authApiService or getRetrofit; lazy is synchronized by
        // default, so only one instance is created across threads.
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
            // Convertidor JSON personalizado que usa Moshi.
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    // Proporciona acceso a la instancia de Retrofit (útil para fábricas de ApiService).
    internal fun getRetrofit(): Retrofit = retrofit

    // Instancia única y perezosa del servicio de autenticación.
    val authApiService: AuthApiService by lazy {
        retrofit.create(AuthApiService::class.java)
    }
}
