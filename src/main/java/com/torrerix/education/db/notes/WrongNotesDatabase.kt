/*
 * Provides one shared Room database holding the notes, pictures and subjects tables, built lazily
 * on the first request and reused by every later caller.
 */
package com.torrerix.education.db.notes

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import unnamed.CipherUtil2

@Database(
    entities = [WrongNotesEntity::class, WrongNotesPictureEntity::class, WrongNotesSubjectEntity::class],
    version = 5,
    exportSchema = false // 禁用 schema 导出
)
abstract class WrongNotesDatabase : RoomDatabase() {
    abstract fun wrongNotesDao(): WrongNotesDao

    companion object {
        @Volatile
        private var INSTANCE: WrongNotesDatabase? = null

        fun getDatabase(context: Context): WrongNotesDatabase {
            return INSTANCE ?: synchronized(this) {
                // The file name comes from CipherUtil2.decrypt; if the schema version changes with
                // no migration supplied, Room drops and recreates all tables, discarding stored
                // data.
                val instance = Room.databaseBuilder(
                    context,
                    WrongNotesDatabase::class.java,
                    CipherUtil2.decrypt("")
                )
                .fallbackToDestructiveMigration() // 版本升级时破坏性重建（生产环境慎用）
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
