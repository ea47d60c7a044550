/*
 * Implements the wedding card template DAO directly on a RoomDatabase. Every read runs SQL through
 * readList, which uses read to turn cursor rows into WeddingCardTemplateItem objects, and every
 * write runs inside inTransaction. Observed reads (Flow and LiveData) are registered on the table
 * name, so Room runs them again whenever a write touches that table. Suspend calls run once
 * through CoroutinesRoom.execute. All inserts share one EntityInsertionAdapter, whose statement
 * replaces a conflicting row.
 */
package unnamed

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.torrerix.tool.data.WeddingCardTemplateItem
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** The Room implementation of [WeddingCardTemplateDao] that WeddingCardDatabase_Impl builds (the queries of its @Query lines). */
class WeddingCardTemplateDao2(private val db: RoomDatabase) : WeddingCardTemplateDao {
    /**
     * A single adapter serves every insert, so its compiled statement is reused.
     */
    private val insertion = object : EntityInsertionAdapter<WeddingCardTemplateItem>(db) {
        // nullif(?, 0) binds an id of 0 as NULL, so the table picks the key, while INSERT OR
        // REPLACE overwrites a row that conflicts on a key.
        override fun createQuery() = "INSERT OR REPLACE INTO `$TABLE` (`id`,`type`,`coverUrl`,`star`,`createTime`," +
            "`updateTime`,`templateJson`,`fullcontent`,`photoPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        // Parameter indexes follow the column list of createQuery, from id at 1 to photoPath at 9.
        override fun bind(statement: SupportSQLiteStatement, entity: WeddingCardTemplateItem) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.type)
            statement.bindString(3, entity.coverUrl)
            statement.bindLong(4, if (entity.star) 1L else 0L)
            statement.bindLong(5, entity.createTime)
            statement.bindLong(6, entity.updateTime)
            statement.bindString(7, entity.templateJson)
            statement.bindString(8, entity.fullcontent)
            statement.bindString(9, entity.photoPath)
        }
    }

    /**
     * Emits again after every change to the table; rows with an empty type are left out, and the
     * oldest createTime comes first.
     */
    override fun getAll(): Flow<List<WeddingCardTemplateItem>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(TABLE), Callable {
            readList(RoomSQLiteQuery.acquire("SELECT * FROM $TABLE WHERE type != '' ORDER BY createTime", 0))
        })

    override fun observeStarred(): LiveData<List<WeddingCardTemplateItem>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false, Callable {
            // Only starred rows, with the most recently updated first.
            readList(RoomSQLiteQuery.acquire("SELECT * FROM $TABLE WHERE star = 1 ORDER BY updateTime DESC", 0))
        })

    override suspend fun getTemplateById(id: Long): WeddingCardTemplateItem? =
        CoroutinesRoom.execute(db, false, Callable { readList(byId(id)).firstOrNull() })

    override suspend fun updateStar(id: Long, star: Boolean) {
        CoroutinesRoom.execute(db, true, Callable {
            inTransaction {
                // use closes the statement after the update. An id that matches no row changes
                // nothing and throws nothing. updateTime is not touched, so starring a row leaves
                // its place in observeStarred's order as it was.
                db.compileStatement("UPDATE $TABLE SET star = ? WHERE id = ?").use {
                    it.bindLong(1, if (star) 1L else 0L)
                    it.bindLong(2, id)
                    it.executeUpdateDelete()
                }
            }
        })
    }

    override suspend fun insertTemplate(item: WeddingCardTemplateItem): Long =
        CoroutinesRoom.execute(db, true, Callable { inTransaction { insertion.insertAndReturnId(item) } })

    override suspend fun insertAll(items: List<WeddingCardTemplateItem>) {
        // The whole list runs in one transaction, so if any row fails none of them are kept.
        CoroutinesRoom.execute(db, true, Callable { inTransaction { insertion.insert(items) } })
    }

    override fun observeByType(type: String): LiveData<List<WeddingCardTemplateItem>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false, Callable {
            // Unlike getAll, this matches the argument exactly, so an empty type returns exactly
            // the rows with an empty type.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM $TABLE WHERE type = ? ORDER BY createTime", 1)
            query.bindString(1, type)
            readList(query)
        })

    override fun observeById(id: Long): LiveData<WeddingCardTemplateItem?> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false, Callable { readList(byId(id)).firstOrNull() })

    override suspend fun getTemplates(): List<WeddingCardTemplateItem> =
        CoroutinesRoom.execute(db, false, Callable {
            // The same rows as getAll but with no ORDER BY, so the order is whatever SQLite
            // returns.
            readList(RoomSQLiteQuery.acquire("SELECT * FROM $TABLE WHERE type != ''", 0))
        })

    /**
     * Commits only when block returns normally. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception propagates to the caller.
     */
    @Suppress("DEPRECATION")
    private fun <T> inTransaction(block: () -> T): T {
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Acquires a new query on each call; readList releases it once reading is done.
     */
    private fun byId(id: Long) = RoomSQLiteQuery.acquire("SELECT * FROM $TABLE WHERE id = ?", 1).apply { bindLong(1, id) }

    private fun readList(query: RoomSQLiteQuery): List<WeddingCardTemplateItem> {
        // Reads the cursor directly, with no copy and no cancellation signal.
        val cursor = query(db, query, false, null)
        try {
            // Sized to the row count, so the list never grows while it fills.
            val result = ArrayList<WeddingCardTemplateItem>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter, and a
     * missing column throws IllegalArgumentException. Any nonzero star counts as true.
     */
    private fun read(c: Cursor) = WeddingCardTemplateItem(
        id = c.getLong(getColumnIndexOrThrow(c, "id")),
        type = c.getString(getColumnIndexOrThrow(c, "type")),
        coverUrl = c.getString(getColumnIndexOrThrow(c, "coverUrl")),
        star = c.getInt(getColumnIndexOrThrow(c, "star")) != 0,
        createTime = c.getLong(getColumnIndexOrThrow(c, "createTime")),
        updateTime = c.getLong(getColumnIndexOrThrow(c, "updateTime")),
        templateJson = c.getString(getColumnIndexOrThrow(c, "templateJson")),
        fullcontent = c.getString(getColumnIndexOrThrow(c, "fullcontent")),
        photoPath = c.getString(getColumnIndexOrThrow(c, "photoPath"))
    )

    companion object {
        private const val TABLE = "wedding_card_template"

        // Returns an empty list because every column maps directly to a long, int or text value.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
