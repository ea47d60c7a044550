/*
 * Provides a single shared Room database that holds WeddingCardTemplateItem rows and exposes their
 * DAO. getDatabase builds it on first use and returns the cached instance after that.
 */
package com.torrerix.tool.db.wedding

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.tool.data.WeddingCardTemplateItem
import unnamed.CipherUtil2
import unnamed.WeddingCardTemplateDao

@Database(entities = [WeddingCardTemplateItem::class],
          version = 1, exportSchema = false)
abstract class WeddingCardDatabase : RoomDatabase() {
    abstract fun getWeddingCardDao() : WeddingCardTemplateDao

    companion object{
        @Volatile
        private var INSTANCE: WeddingCardDatabase? = null
        /**
         * Computed once, when the companion object loads, and used as the database file name.
         */
        private val DATABASE_NAME = CipherUtil2.decrypt("bOtqE6WiMPDJjHpcmoCTQTi3+PEpH4DwC4YvP6nhZJ8=")

        fun getDatabase(context: Context) : WeddingCardDatabase{
            // Returns the cached instance without taking the lock; only when it is unset does the
            // build run under the companion's lock, and @Volatile makes the stored instance
            // visible to other threads.
            return INSTANCE?: synchronized(this){
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    WeddingCardDatabase::class.java,
                    DATABASE_NAME
                ).build()
                INSTANCE = instance
                instance
            }

        }
    }
}
