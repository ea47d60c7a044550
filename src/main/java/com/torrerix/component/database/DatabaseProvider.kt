/*
 * Holds one SQLiteOpenHelper behind three DAO singletons, and setContext must run before any query
 * or write, or db() throws. The question DAOs share QuestionTable, which reads rows by type and
 * stores the options as a JSON string. Each DAO keeps a counter flow that every write bumps. Query
 * flows map over that counter, so a collector re-runs the SQL after each change and always sees
 * fresh rows. Exam results use their own counter in the same way.
 */
package com.torrerix.component.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.database.driverTest.DriverTest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The driving-test database (SQLite): the question bank, the in-order practice copy and the simulated-exam results.
 * Each query is a Flow that answers again whenever its table changes.
 */
object DatabaseProvider {
    /**
     * Null until setContext runs; once set, it is never replaced.
     */
    private var helper: Helper? = null

    @JvmStatic
    fun setContext(context: Context?) {
        // Keeps the application context so no activity is held; a null context or a repeat call
        // changes nothing.
        if (helper == null && context != null) helper = Helper(context.applicationContext)
    }

    /**
     * Every query and write goes through here; writableDatabase opens driver.db, running onCreate
     * the first time, and the helper reuses the open connection.
     */
    private fun db(): SQLiteDatabase =
        (helper ?: throw IllegalStateException("DatabaseProvider.setContext was not called")).writableDatabase

    /**
     * Renamed getter: its default JVM name, getDriverQuestionDao, would clash with the function of
     * that name below.
     */
    @get:JvmName("driverQuestionDao")
    val driverQuestionDao = DriverQuestionDao()

    /**
     * Same rename, avoiding a clash with getDriverOrderQuestionDao.
     */
    @get:JvmName("driverOrderQuestionDao")
    val driverOrderQuestionDao = DriverOrderQuestionDao()

    @get:JvmName("driverTestDao")
    val driverTestDao = DriverTestDao()

    fun getDriverQuestionDao() = driverQuestionDao
    fun getDriverOrderQuestionDao() = driverOrderQuestionDao

    /**
     * onUpgrade does nothing, so raising the version number would leave existing tables unchanged.
     */
    private class Helper(context: Context) : SQLiteOpenHelper(context, "driver.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Both question tables get identical columns, which is what lets one QuestionTable
            // class serve either.
            for (table in listOf(QuestionTable.QUESTION, QuestionTable.ORDER)) {
                db.execSQL(
                    "CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, " +
                        "question TEXT NOT NULL, optionList TEXT NOT NULL, answer INTEGER NOT NULL, " +
                        "myAnswer INTEGER NOT NULL, firstResult INTEGER NOT NULL)"
                )
            }
            // date is the only nullable column; the reader turns NULL into a null Long.
            db.execSQL(
                "CREATE TABLE driver_test (id INTEGER PRIMARY KEY AUTOINCREMENT, sub INTEGER NOT NULL, " +
                    "score INTEGER NOT NULL, times INTEGER NOT NULL, date INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** A question table; the rows get their id on insert, in the order of the list. */
    private class QuestionTable(val name: String) {
        /**
         * Each write increments this; flows built on it re-run their query for every new value,
         * and a new collector gets one run for the current value.
         */
        val changes = MutableStateFlow(0)
        private val listType = object : TypeToken<List<String>>() {}.type

        /**
         * Rows come back in id order, which is insert order; for example, type 2 yields only the
         * subject-four rows. use closes the cursor even if read throws.
         */
        fun <T> byType(type: Int, read: (Cursor) -> T): Flow<List<T>> = changes.map {
            db().rawQuery("SELECT * FROM $name WHERE type = ? ORDER BY id", arrayOf(type.toString())).use { c ->
                val list = ArrayList<T>()
                while (c.moveToNext()) list.add(read(c))
                list
            }
        }

        /**
         * Does not touch changes; insertAll bumps it once after the whole batch.
         */
        fun insert(type: Int, question: String, options: List<String>, answer: Int, myAnswer: Int, firstResult: Int) {
            db().insert(name, null, ContentValues().apply {
                // optionList holds the options as one JSON array string, which options() parses
                // back.
                put("type", type); put("question", question); put("optionList", Gson().toJson(options))
                put("answer", answer); put("myAnswer", myAnswer); put("firstResult", firstResult)
            })
        }

        fun options(c: Cursor): List<String> = Gson().fromJson(c.getString(c.getColumnIndexOrThrow("optionList")), listType)

        /** Stores the first answer given: the result (1 right, 2 wrong) and the option picked. */
        fun selectOption(id: Int, result: Int, option: Int) {
            // An id with no row updates nothing but still bumps changes, so collectors re-query
            // anyway.
            db().update(name, ContentValues().apply { put("firstResult", result); put("myAnswer", option) },
                "id = ?", arrayOf(id.toString()))
            changes.value++
        }

        /** Takes the question off the wrong-answer list by clearing its answer. */
        fun clearAnswer(id: Int) = selectOption(id, 0, 0)

        companion object {
            const val QUESTION = "driver_question"
            const val ORDER = "driver_order_question"
        }
    }

    /**
     * Column reads by name; a missing column throws IllegalArgumentException.
     */
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.str(column: String) = getString(getColumnIndexOrThrow(column))

    class DriverQuestionDao internal constructor() {
        private val table = QuestionTable(QuestionTable.QUESTION)

        fun getQuestionsByType(type: Int): Flow<List<DriverQuestion>> = table.byType(type) { c ->
            DriverQuestion(c.int("id"), c.int("type"), c.str("question"), table.options(c), c.int("answer"),
                c.int("myAnswer"), c.int("firstResult"))
        }

        // Each insert commits by itself; the single bump afterwards makes collectors re-query once
        // per batch, even for an empty list.
        fun insertAll(questions: List<DriverQuestion>) {
            questions.forEach { table.insert(it.type, it.question, it.optionList, it.answer, it.myAnswer, it.firstResult) }
            table.changes.value++
        }

        fun selectOption(id: Int, result: Int, option: Int) = table.selectOption(id, result, option)
        // Resets the answer to 0 instead of deleting the row, so the question stays in the bank.
        fun deleteWrongQuestion(id: Int) = table.clearAnswer(id)
    }

    /**
     * Same as DriverQuestionDao but backed by the order table, so in-order practice answers never
     * change the bank's rows.
     */
    class DriverOrderQuestionDao internal constructor() {
        private val table = QuestionTable(QuestionTable.ORDER)

        fun getQuestionsByType(type: Int): Flow<List<DriverOrderQuestion>> = table.byType(type) { c ->
            DriverOrderQuestion(c.int("id"), c.int("type"), c.str("question"), table.options(c), c.int("answer"),
                c.int("myAnswer"), c.int("firstResult"))
        }

        fun insertAll(questions: List<DriverOrderQuestion>) {
            questions.forEach { table.insert(it.type, it.question, it.optionList, it.answer, it.myAnswer, it.firstResult) }
            table.changes.value++
        }

        fun selectOption(id: Int, result: Int, option: Int) = table.selectOption(id, result, option)
        fun deleteWrongQuestion(id: Int) = table.clearAnswer(id)
    }

    class DriverTestDao internal constructor() {
        /**
         * The exam results' own counter; only insertDriverTest bumps it.
         */
        private val changes = MutableStateFlow(0)

        fun getAllDriverTest(): Flow<List<DriverTest>> = changes.map {
            db().rawQuery("SELECT * FROM driver_test ORDER BY id", null).use { c ->
                val list = ArrayList<DriverTest>()
                while (c.moveToNext()) {
                    val dateIndex = c.getColumnIndexOrThrow("date")
                    list.add(DriverTest(c.int("id"), c.int("sub"), c.int("score"), c.int("times"),
                        if (c.isNull(dateIndex)) null else c.getLong(dateIndex)))
                }
                list
            }
        }

        fun insertDriverTest(test: DriverTest) {
            db().insert("driver_test", null, ContentValues().apply {
                put("sub", test.sub); put("score", test.score); put("times", test.times)
                // A null date is stored as the insert time, so rows written here always carry a
                // date.
                put("date", test.date ?: System.currentTimeMillis())
            })
            changes.value++
        }
    }
}
