/*
 * Stores and reads students and their subjects. Student lists and per-student subject lists are
 * streamed as Flows, while single students are looked up by their clave column.
 */
package mx.edu.jallaza.iccobaev.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.local.entity.Materia

@Dao
interface AlumnoDao {

    /**
     * A student with an existing id replaces the whole stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertarAlumnos(alumnos: List<Alumno>)

    /**
     * A subject whose id already exists is skipped, so the stored row keeps its old values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertarMaterias(materias: List<Materia>)

    @Query("SELECT * FROM alumnos ORDER BY nombre ASC")
    fun obtenerTodosLosAlumnos(): Flow<List<Alumno>>

    @Query("SELECT * FROM materias WHERE alumnoId = :alumnoId")
    fun obtenerMateriasDeAlumno(alumnoId: String): Flow<List<Materia>>

    /**
     * The match is on clave, not id, and an unknown clave updates no row.
     */
    @Query("UPDATE alumnos SET boleta = :boletaJson, fecha_boleta = :timestamp WHERE clave = :matricula")
    suspend fun actualizarBoleta(matricula: String, boletaJson: String, timestamp: Long)

    /**
     * Only students are deleted, and rows in materias stay.
     */
    @Query("DELETE FROM alumnos")
    suspend fun borrarTodos()

    @Query("SELECT * FROM alumnos WHERE clave = :matricula LIMIT 1")
    suspend fun obtenerAlumnoPorMatricula(matricula: String): Alumno?
}
