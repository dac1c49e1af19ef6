/*
 * Room database that keeps the tutor, student, subject and notice tables in one file, at schema
 * version 1 with no exported schema. It offers DAOs for tutors, students and notices. Subjects are
 * read and written through the student DAO. Callers get the database through getInstance, which
 * builds it the first time it is asked for and then returns the same cached object.
 */
package mx.edu.jallaza.iccobaev.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import mx.edu.jallaza.iccobaev.data.local.dao.AlumnoDao
import mx.edu.jallaza.iccobaev.data.local.dao.AvisoDao
import mx.edu.jallaza.iccobaev.data.local.dao.TutorDao
import mx.edu.jallaza.iccobaev.data.local.entity.Alumno
import mx.edu.jallaza.iccobaev.data.local.entity.Aviso
import mx.edu.jallaza.iccobaev.data.local.entity.Materia
import mx.edu.jallaza.iccobaev.data.local.entity.Tutor

@Database(
    entities = [
        Tutor::class,
        Alumno::class,
        Materia::class,
        Aviso::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun tutorDao(): TutorDao
    abstract fun alumnoDao(): AlumnoDao
    abstract fun avisoDao(): AvisoDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read outside the lock is the fast path, so only callers that arrive
            // before the first build wait on the lock.
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "jallaza_app.db" // Nombre del archivo de la base de datos
                ).build()
                // Storing the instance before returning it sends every later call through the
                // lock-free check.
                INSTANCE = instance
                instance
            }
        }
    }
}
