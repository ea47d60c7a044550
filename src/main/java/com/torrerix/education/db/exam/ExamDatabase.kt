/*
 * Room database over the exam, note and answer tables, reached through one instance that is cached
 * in the companion object after the first build.
 */
package com.torrerix.education.db.exam

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ZhuangYuanAnswerTable
import unnamed.CipherUtil2
import unnamed.ZhuangYuanAnswerDao

/**
 * With fallbackToDestructiveMigration, a version change that has no migration drops and recreates
 * these tables, losing their data.
 */
@Database(entities = [ExamTableData::class, ExamTableNoteData::class, ZhuangYuanAnswerTable::class], version = 3, exportSchema = false)
abstract class ExamDatabase : RoomDatabase() {

    abstract val examDao: ExamDao

    abstract val zhuangYuanAnswerDao: ZhuangYuanAnswerDao

    companion object {

        /**
         * Marked volatile so a value written under the lock is visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: ExamDatabase? = null

        fun getDatabase(context: Context): ExamDatabase = instance ?: kotlin.run {
            synchronized(this) {
                // The database file name is the value returned by CipherUtil2.decrypt.
                Room.databaseBuilder(context, ExamDatabase::class.java, CipherUtil2.decrypt(""))
                    .fallbackToDestructiveMigration()
                    .build()
                    .apply { instance = this }
            }
        }
    }
}
