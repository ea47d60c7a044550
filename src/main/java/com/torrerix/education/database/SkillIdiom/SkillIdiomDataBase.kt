/*
 * Opens skill_idiom.db at version 1 and creates the mistakes table with the columns that
 * SkillIdiomDao.insertMisTake fills.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** SQLite store of the idiom quiz mistakes (the wrong-answer book). */
class SkillIdiomDataBase(context: Context) : SQLiteOpenHelper(context, "skill_idiom.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${SkillIdiomDao.TABLE} (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, question TEXT, " +
                "options TEXT, answer TEXT, date INTEGER, level INTEGER)"
        )
    }

    /**
     * Empty: raising the version runs no migration, so the table keeps its first shape.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
