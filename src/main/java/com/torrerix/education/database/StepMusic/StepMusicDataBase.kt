/*
 * Opens step_music_sheet.db at version 1 and creates the table that StepMusicSheetDao writes and
 * searches.
 */
package com.torrerix.education.database.StepMusic

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** SQLite store of the music sheets loaded once from the server, searched by name. */
class StepMusicDataBase(context: Context) : SQLiteOpenHelper(context, "step_music_sheet.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // src_list holds the sheet's whole source list as one JSON text value.
        db.execSQL("CREATE TABLE ${StepMusicSheetDao.TABLE} (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, src_list TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
