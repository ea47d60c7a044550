/*
 * Adds one quiz mistake per call to the mistakes table through a caller-owned SQLite handle.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.torrerix.education.data.MistakesData

/** Writes quiz mistakes into [SkillIdiomDataBase]. */
object SkillIdiomDao {
    const val TABLE = "mistakes"

    /**
     * Returns the new row id, or -1 when SQLite rejects the row; options are stored as one Gson
     * JSON string and must be parsed back on read.
     */
    fun insertMisTake(db: SQLiteDatabase, data: MistakesData): Long =
        db.insert(TABLE, null, ContentValues().apply {
            put("label", data.label)
            put("question", data.question)
            put("options", Gson().toJson(data.options))
            put("answer", data.answer)
            put("date", data.date)
            put("level", data.level)
        })
}
