/*
 * Room database whose single table holds ExtraTodoEntity rows, read and written through the
 * ExtraTodoDao it exposes. Callers obtain it through getDatabase, which returns a cached instance
 * or builds one under a lock and stores it for later calls.
 */
package com.torrerix.education.db.todo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExtraTodoEntity
import unnamed.ExtraTodoDao
import unnamed.StringDecoder

/**
 * 待办数据库
 */
@Database(entities = [ExtraTodoEntity::class], version = 1, exportSchema = false)
abstract class ExtraTodoDatabase : RoomDatabase() {
    abstract fun todoDao(): ExtraTodoDao

    // 单例模式
    companion object {
        /**
         * Volatile so an instance stored by one thread is seen by threads reading it outside the
         * lock.
         */
        @Volatile
        private var sInstance: ExtraTodoDatabase? = null

        //初始化数据库实例
        fun getDatabase(context: Context): ExtraTodoDatabase {
            // Returns the cached instance when set; otherwise the build runs inside the
            // companion-object lock.
            return sInstance ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context,
                    ExtraTodoDatabase::class.java,
                    StringDecoder.decrypt("")
                )
                    .fallbackToDestructiveMigration()
                    .build()
                sInstance = instance
                instance
            }
        }
    }
}
