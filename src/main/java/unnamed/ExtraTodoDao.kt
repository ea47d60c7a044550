package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torrerix.education.data.ExtraTodoEntity

/**
 * 待办事项 extra_todo 表的数据访问接口
 */
@Dao
interface ExtraTodoDao {

    // 获取所有待办事项
    @Query("SELECT * FROM extra_todo ORDER BY end_millis DESC")
    fun getAllLive(): LiveData<List<ExtraTodoEntity>>

    // 查询与指定日期重叠的待办事项（返回 LiveData）
    @Query("""
        SELECT * FROM extra_todo
        WHERE start_millis <= :dayEnd AND end_millis >= :dayStart
        ORDER BY end_millis DESC
    """)
    fun getOverlappingLive(dayStart: Long, dayEnd: Long): LiveData<List<ExtraTodoEntity>>

    //协程查询
    @Query("""
        SELECT * FROM extra_todo
        WHERE start_millis <= :dayEnd AND end_millis >= :dayStart
        ORDER BY end_millis DESC
    """)
    /**
     * Runs the same query as getOverlappingLive, but returns a single snapshot instead of an
     * observable.
     */
    suspend fun getTodosOverlapping(dayStart: Long, dayEnd: Long): List<ExtraTodoEntity>

    @Insert
    suspend fun insert(todo: ExtraTodoEntity)

    @Update
    suspend fun update(todo: ExtraTodoEntity)

    @Delete
    suspend fun delete(todo: ExtraTodoEntity)
}
