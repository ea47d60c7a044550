/*
 * Room DAO for per-day learning rows in day_learn_idiom_poem, matched by date. A row is inserted
 * if none conflicts, then updated with counts or learn time, read for one day, or observed for
 * recent days.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrerix.education.data.DayLearnIdiomPoemEntity

@Dao
interface DayLearnDao {

    @Query(
        "UPDATE day_learn_idiom_poem SET dayLearnPoem = :poemCount, dayLearnIdiom = :idiomCount WHERE date = :date"
    )
    /**
     * An UPDATE matches no rows when that date has no row yet, so insert2 has to run first for the
     * change to take effect.
     */
    suspend fun updateCounts(idiomCount: Long, poemCount: Long, date: Long)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert2(data: DayLearnIdiomPoemEntity)

    @Query(
        "UPDATE day_learn_idiom_poem SET dayLearnLong = :learnTime WHERE date = :date"
    )
    suspend fun updateLearnTime(learnTime: Long, date: Long)

    @Query("SELECT * FROM day_learn_idiom_poem WHERE date = :date")
    suspend fun getByDate(date: Long): DayLearnIdiomPoemEntity?

    @Query(
        "SELECT * FROM day_learn_idiom_poem WHERE date <= :date ORDER BY date DESC LIMIT 7"
    )
    /**
     * Emits up to seven rows dated at or before date, newest first. Days that have no row are left
     * out, not filled with zeros.
     */
    fun getLastSevenDays(date: Long): LiveData<List<DayLearnIdiomPoemEntity>>
}
