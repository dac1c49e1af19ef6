/*
 * Checks that CalificacionesRepository.getBoleta downloads again, instead of using the stored
 * copy, when that copy is older than a day or cannot be parsed. descargaCon plants a boleta and
 * its save time on child A1 and queues one kardex answer on the shared local server. It then
 * asserts that exactly one request went out, that the result came from the download, and that the
 * new boleta and a fresh timestamp were written back.
 */
package mx.edu.jallaza.iccobaev.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mx.edu.jallaza.iccobaev.ServidorLocal
import mx.edu.jallaza.iccobaev.alumno
import mx.edu.jallaza.iccobaev.baseDeDatosNueva
import mx.edu.jallaza.iccobaev.data.local.AppDatabase
import mx.edu.jallaza.iccobaev.data.remote.RetrofitClient
import mx.edu.jallaza.iccobaev.guardarTutorConHijos
import mx.edu.jallaza.iccobaev.kardex
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cache rules that the grades screen can't reach: a stale or a corrupt stored boleta. */
@RunWith(RobolectricTestRunner::class)
class CalificacionesRepositoryTest {

    private val servidor = ServidorLocal.limpio()
    private lateinit var db: AppDatabase
    private lateinit var repositorio: CalificacionesRepository
    /**
     * The server's answer: one semester, 3, with one subject, Física I, whose final grade is 9.0.
     */
    private val descargada = kardex("3" to listOf(listOf("FIS1", "Física I", "9", "9", "9", "9.0")))

    @Before
    fun preparar() {
        db = baseDeDatosNueva()
        guardarTutorConHijos(db, alumno("A1", "Luis", "3"))
        repositorio = CalificacionesRepository(
            RetrofitClient.authApiService, db.alumnoDao(), Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        )
    }

    private fun descargaCon(boletaGuardada: String, guardadaHace: Long) = runBlocking {
        // The save time is set back by guardadaHace. For example, 25 hours puts it past the
        // 24-hour limit named by the first test.
        db.alumnoDao().actualizarBoleta("A1", boletaGuardada, System.currentTimeMillis() - guardadaHace)
        servidor.enqueue(MockResponse().setBody(descargada))
        // requestCount keeps counting across tests on the shared server, so the check below
        // compares against the value taken just before.
        val antes = servidor.requestCount
        val boleta = repositorio.getBoleta("A1")!!
        assertEquals(antes + 1, servidor.requestCount)
        assertEquals("Física I", boleta.semestres!!.single().asignaturas!!.single().asignatura)
        val guardado = db.alumnoDao().obtenerAlumnoPorMatricula("A1")!!
        assertTrue(guardado.boleta!!.contains("Física I"))
        // The stored time must be less than a minute old, which shows the timestamp was replaced
        // and not left at the planted value.
        assertTrue(System.currentTimeMillis() - guardado.fecha_boleta!! < TimeUnit.MINUTES.toMillis(1))
    }

    @Test
    fun unaBoletaDeMasDe24HorasSeDescargaDeNuevo() =
        descargaCon(kardex("3" to emptyList()), TimeUnit.HOURS.toMillis(25))

    @Test
    fun unaBoletaCorruptaSeDescargaDeNuevo() = descargaCon("{no es json", TimeUnit.HOURS.toMillis(1))
}
