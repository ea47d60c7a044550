/*
 * Room data-access interface for rows in table_material_info. Inserts replace any row with a
 * conflicting key. Reads return all rows, rows for one day or rows for one session, and counts are
 * taken per session or per request. Rows from other days are purged by day number.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

@Dao
public interface MaterialInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MaterialInfo materialInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MaterialInfo> materialInfoList);

    /**
     * Capped at 200 rows, so a larger table is never returned whole.
     */
    @Query("SELECT * FROM table_material_info LIMIT 200")
    List<MaterialInfo> getAll();

    /**
     * Unlike getAll and getBySession, this query has no row cap.
     */
    @Query("SELECT * FROM table_material_info WHERE insert_day_in_year= :dayInYear")
    List<MaterialInfo> getByDay(int dayInYear);

    @Query("SELECT * FROM table_material_info WHERE session_id = :sessionId LIMIT 200")
    List<MaterialInfo> getBySession(String sessionId);

    @Query("SELECT count(*) From  table_material_info WHERE session_id = :sessionId")
    int countBySession(String sessionId);

    @Query("SELECT count(*) From  table_material_info WHERE request_id = :requestId")
    int countByRequest(String requestId);

    /**
     * Keeps only the given day's rows and returns the number deleted; with dayInYear 45, rows from
     * days 44 and 46 both go.
     */
    @Query("DELETE FROM table_material_info WHERE insert_day_in_year != :dayInYear")
    int deleteNotInDay(int dayInYear);
}
