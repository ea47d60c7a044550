/*
 * Stores each sheet with its source list as Gson JSON text and reads sheets back by a substring
 * match on name.
 */
package com.torrerix.education.database.StepMusic

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicSheetData

/** Writes music sheets into [StepMusicDataBase] and finds those whose name holds a keyword. */
class StepMusicSheetDao {
    companion object {
        const val TABLE = "step_music_sheet"
    }

    fun insertData(db: SQLiteDatabase, data: StepMusicSheetData) {
        db.insert(TABLE, null, ContentValues().apply {
            put("name", data.name)
            put("src_list", Gson().toJson(data.srcList))
        })
    }

    fun likeQue(db: SQLiteDatabase, keyword: String): MutableList<StepMusicSheetData> {
        val type = object : TypeToken<MutableList<String>>() {}.type
        // The keyword is bound inside % wildcards, so "moon" matches "Blue Moon" because SQLite
        // LIKE ignores ASCII case; an empty keyword returns every row, and results come in insert
        // order by id.
        return db.query(TABLE, arrayOf("name", "src_list"), "name LIKE ?", arrayOf("%$keyword%"), null, null, "id").use { c ->
            MutableList(c.count) { c.moveToPosition(it); StepMusicSheetData(c.getString(0) ?: "", Gson().fromJson(c.getString(1), type)) }
        }
    }
}
