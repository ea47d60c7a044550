/*
 * Saves and loads report rows through a SQLite handle that the caller opens and closes.
 */
package com.torrerix.education.database.LearningReport

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.torrerix.education.data.ReportData

/** Reads and writes the learning report rows of [LearningReportDataBase]. */
object LearningReportDao {
    const val TABLE = "report"

    /**
     * One transaction makes the whole list a single commit; if an insert throws, endTransaction in
     * finally rolls back without setTransactionSuccessful, so none of the list is kept.
     */
    fun insertReportData(db: SQLiteDatabase, list: List<ReportData>) {
        db.beginTransaction()
        try {
            list.forEach {
                db.insert(TABLE, null, ContentValues().apply {
                    put("question", it.question)
                    put("date", it.date)
                    put("label", it.label)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Rows come back oldest date first; a null question becomes "" while a null label passes
     * through as it is.
     */
    fun getReportData(db: SQLiteDatabase): List<ReportData> =
        db.query(TABLE, arrayOf("question", "date", "label"), null, null, null, null, "date").use { c ->
            List(c.count) { c.moveToPosition(it); ReportData(c.getString(0) ?: "", c.getLong(1), c.getString(2)) }
        }
}
