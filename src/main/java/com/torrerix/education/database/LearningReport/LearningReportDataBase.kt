/*
 * Opens learning_report.db at version 1 and creates the report table, taking its name from
 * LearningReportDao.TABLE so the schema and the DAO agree.
 */
package com.torrerix.education.database.LearningReport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** SQLite store of the learning report: one row per answered exam question. */
class LearningReportDataBase(context: Context) : SQLiteOpenHelper(context, "learning_report.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${LearningReportDao.TABLE} (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, date INTEGER, label TEXT)")
    }

    /**
     * Empty, so raising the version would run no migration and leave the old table as it was.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
