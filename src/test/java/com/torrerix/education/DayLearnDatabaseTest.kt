package com.torrerix.education

import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DayLearnIdiomPoemDaoImpl

/** The day-learn idiom/poem tallies' database opens, with its table, and hands back its DAO. */
@RunWith(RobolectricTestRunner::class)
class DayLearnDatabaseTest {
    @Test
    fun databaseOpensAndHandsBackItsDao() {
        val db = DayLearnIdiomPoemDatabase.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(db.dao is DayLearnIdiomPoemDaoImpl)
        assertSame(db.dao, db.dao)
        db.openHelper.writableDatabase.query("SELECT date FROM day_learn_idiom_poem").use { assertTrue(it.count == 0) }
    }
}
