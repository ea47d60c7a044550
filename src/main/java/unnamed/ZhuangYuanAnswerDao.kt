/*
 * Room access to the zhuang_yuan_answer table: replacing inserts, updates, lookup by question,
 * full reads as LiveData or as suspend lists, and deletion by label.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrerix.education.data.ZhuangYuanAnswerTable

@Dao
interface ZhuangYuanAnswerDao {
    /**
     * On a conflict Room deletes the existing row and inserts the new one; the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ZhuangYuanAnswerTable) : Long

    /**
     * If several rows share a question, only the first one returned is used; null when none match.
     */
    @Query("SELECT * FROM zhuang_yuan_answer WHERE question = :question")
    suspend fun getByQuestion(question: String): ZhuangYuanAnswerTable?

    @Update
    suspend fun update(data: ZhuangYuanAnswerTable)

    @Query("SELECT * FROM zhuang_yuan_answer WHERE question = :question")
    fun getByQuestionLive(question: String): LiveData<ZhuangYuanAnswerTable?>

    @Query("SELECT * FROM zhuang_yuan_answer")
    fun getAll(): LiveData<List<ZhuangYuanAnswerTable>>

    @Query("SELECT * FROM zhuang_yuan_answer")
    suspend fun getAllSuspend(): List<ZhuangYuanAnswerTable>

    @Query("DELETE FROM zhuang_yuan_answer WHERE label = :label")
    suspend fun deleteByLabel(label: String)
}
