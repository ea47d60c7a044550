/*
 * Runs WeddingCardRepository against an in-memory Room database and checks inserting, starring,
 * reading by id and grouping templates by type. Room.inMemoryDatabaseBuilder finds a database's
 * implementation by appending _Impl to the class name, which is why SchemaWeddingCardDatabase_Impl
 * sits next to its abstract class. The whole test runs inside one runBlocking, so each suspend
 * repository call finishes before the next line.
 */
package com.torrerix.tool

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.db.wedding.WeddingCardDatabase
import com.torrerix.tool.db.wedding.WeddingCardRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.WeddingCardTemplateDao2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// WeddingCardDatabase_Impl's schema SQL and table names are hidden strings, so it can't open a database; this
// database makes the entity's table and hands out the same DAO implementation.
abstract class SchemaWeddingCardDatabase : WeddingCardDatabase()

class SchemaWeddingCardDatabase_Impl : SchemaWeddingCardDatabase() {
    /**
     * Created on first request and then reused, so every repository call shares one DAO bound to
     * this database.
     */
    private val dao by lazy { WeddingCardTemplateDao2(this) }
    override fun getWeddingCardDao() = dao
    /**
     * The tracker watches the one table the DAO queries, so Flow queries such as getCategories are
     * tied to that table.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "wedding_card_template")
    override fun clearAllTables() {}
    /**
     * Room calls this when the database opens; config.name is null for an in-memory builder, so
     * the SQLite helper keeps the database in memory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // This callback is the only step that creates the table, so its column names and
                // nullability must match what the entity and the DAO's queries use.
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                    "CREATE TABLE wedding_card_template (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT NOT NULL, " +
                        "coverUrl TEXT NOT NULL, star INTEGER NOT NULL, createTime INTEGER NOT NULL, updateTime INTEGER " +
                        "NOT NULL, templateJson TEXT NOT NULL, fullcontent TEXT NOT NULL, photoPath TEXT NOT NULL)")
                // With Callback(1) and a fresh in-memory database no upgrade happens.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
}

/** Wedding-card templates stored and read back through the Room DAO (WeddingCardTemplateDao2). */
@RunWith(RobolectricTestRunner::class)
class WeddingCardTest {
    @Test
    fun templatesAreStoredStarredAndReadBack() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SchemaWeddingCardDatabase::class.java).build()
        val repository = WeddingCardRepository(db.getWeddingCardDao())
        // insert returns the new row's generated id, used for every later lookup.
        val id = repository.insert(WeddingCardTemplateItem(type = "classic", coverUrl = "c.png", templateJson = "{}"))
        // This item has an empty type; getAllItems below is expected to return only the first id.
        repository.insertAll(listOf(WeddingCardTemplateItem(type = "", templateJson = "{\"mine\":1}")))

        val stored = repository.getById(id)!!
        assertEquals("c.png", stored.coverUrl)
        assertFalse(stored.star)
        // a card made by the user has no type and is not among the templates
        assertEquals(listOf(id), repository.getAllItems().map { it.id })
        repository.markStar(id)
        assertTrue(repository.getById(id)!!.star)
        repository.cancelStar(id)
        assertFalse(repository.getById(id)!!.star)
        // An id that was never inserted reads back as null rather than throwing.
        assertNull(repository.getById(id + 100))
        repository.insert(WeddingCardTemplateItem(type = "modern", createTime = 1L))
        // the category tab: kinds in the given rank, each with its templates
        assertEquals(listOf("modern", "classic"), repository.getCategories(listOf("modern", "classic")).first().map { it.type })
        // Closing the database ends the in-memory store with the test.
        db.close()
    }
}
