/*
 * Stores notices, replacing any with the same id, streams them sorted by fecha, and can clear the
 * table.
 */
package mx.edu.jallaza.iccobaev.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import mx.edu.jallaza.iccobaev.data.local.entity.Aviso

@Dao
interface AvisoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertarAvisos(avisos: List<Aviso>)

    /**
     * fecha is a string, so the sort compares text rather than dates.
     */
    @Query("SELECT * FROM avisos ORDER BY fecha DESC")
    fun obtenerTodosLosAvisos(): Flow<List<Aviso>>

    @Query("DELETE FROM avisos")
    suspend fun borrarTodosLosAvisos()
}
