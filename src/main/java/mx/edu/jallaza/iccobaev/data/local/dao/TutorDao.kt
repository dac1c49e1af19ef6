/*
 * Saves, observes and clears tutor rows, and an insert replaces any row that has the same id.
 */
package mx.edu.jallaza.iccobaev.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import mx.edu.jallaza.iccobaev.data.local.entity.Tutor

@Dao
interface TutorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertarTutor(tutor: Tutor)

    @Query("SELECT * FROM tutor WHERE id = :id LIMIT 1")
    fun obtenerTutor(id: String): Flow<Tutor?>

    @Query("DELETE FROM tutor")
    suspend fun borrarTodos()

    /**
     * With no ORDER BY, this returns whichever row SQLite yields first, so it only picks a
     * definite row when the table holds a single tutor.
     */
    @Query("SELECT * FROM tutor LIMIT 1")
    suspend fun obtenerTutorActivo(): Tutor?
}
