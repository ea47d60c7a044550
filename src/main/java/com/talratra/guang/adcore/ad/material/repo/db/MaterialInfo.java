package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One ad material the SDK showed: the row of table_material_info that MaterialInfoDao reads and writes. */
@Entity(tableName = "table_material_info")
public class MaterialInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "source_id")
    public String sourceId;
    @ColumnInfo(name = "request_id")
    public String requestId;
    @ColumnInfo(name = "placement_id")
    public String placementId;
    @ColumnInfo(name = "insert_time")
    public long insertTime;
    @ColumnInfo(name = "insert_day_in_year")
    public long insertDayInYear;

    public String getRequestId() {
        return requestId;
    }
}
