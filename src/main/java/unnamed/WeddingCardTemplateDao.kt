/*
 * Room access to the wedding_card_template table: observable lists as Flow or LiveData, one-shot
 * suspend reads, and inserts that replace existing rows.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrerix.tool.data.WeddingCardTemplateItem
import kotlinx.coroutines.flow.Flow

@Dao
interface WeddingCardTemplateDao {

    /**
     * Rows with an empty type are excluded; the Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM wedding_card_template WHERE type != '' ORDER BY createTime")
    fun getAll(): Flow<List<WeddingCardTemplateItem>>

    @Query("SELECT * FROM wedding_card_template WHERE star = 1 ORDER BY updateTime DESC")
    fun observeStarred(): LiveData<List<WeddingCardTemplateItem>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM wedding_card_template WHERE id = :id")
    suspend fun getTemplateById(id: Long): WeddingCardTemplateItem?

    @Query("UPDATE wedding_card_template SET star = :star WHERE id = :id")
    suspend fun updateStar(id: Long, star: Boolean)

    /**
     * REPLACE removes any row with the same key before inserting; the return value is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplate(item: WeddingCardTemplateItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<WeddingCardTemplateItem>)

    @Query("SELECT * FROM wedding_card_template WHERE type = :type ORDER BY createTime")
    fun observeByType(type: String): LiveData<List<WeddingCardTemplateItem>>

    /**
     * The LiveData holds null while no row matches the id.
     */
    @Query("SELECT * FROM wedding_card_template WHERE id = :id")
    fun observeById(id: Long): LiveData<WeddingCardTemplateItem?>

    @Query("SELECT * FROM wedding_card_template WHERE type != ''")
    suspend fun getTemplates(): List<WeddingCardTemplateItem>
}
