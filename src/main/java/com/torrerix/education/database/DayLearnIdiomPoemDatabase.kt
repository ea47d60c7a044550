/*
 * Room database over the day_learn_idiom_poem entity that hands out its DAO through one shared
 * instance per process.
 */
package com.torrerix.education.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import unnamed.DayLearnDao

/** Room store of the day-by-day idiom/poem learning tallies the study views read and write. */
@Database(entities = [DayLearnIdiomPoemEntity::class], version = 1, exportSchema = false)
abstract class DayLearnIdiomPoemDatabase : RoomDatabase() {

    abstract val dao: DayLearnDao

    companion object {
        @Volatile
        private var instance: DayLearnIdiomPoemDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the recheck inside synchronized keeps two threads from both building it; using the
         * application context avoids holding an activity.
         */
        fun getInstance(context: Context): DayLearnIdiomPoemDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, DayLearnIdiomPoemDatabase::class.java, "day_learn_idiom_poem.db")
                .build().also { instance = it }
        }
    }
}
