/*
 * Room entity for one shown ad material, built by createInstance from an ad unit id, a material
 * URL and an ad id. The session id joins the unit and ad ids and doubles as the unique id, the
 * request id holds the ad id, and the source id holds the URL. The insert time defaults to the
 * synced server clock. The day-of-year column is always read from the current server time,
 * whichever insertTime is passed.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

import unnamed.ServerTimeSync;

/** One ad material the SDK showed: the row of table_material_info that MaterialInfoDao reads and writes. */
@Entity(tableName = "table_material_info")
public class MaterialInfo {
    /**
     * Room assigns this key on insert while it is still 0; it is separate from sessionId, which
     * getUniqueId returns.
     */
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

    /** The key a material is cached and stored under: its ad unit and ad id. */
    public static String getSessionId(String adUnitId, String adId) {
        // Example: unit u1 and ad 42 give u1_42; Java string concatenation turns a null part into
        // the text null.
        return adUnitId + "_" + adId;
    }

    public String getUniqueId() {
        return sessionId;
    }

    public static MaterialInfo createInstance(String adUnitId, String materialUrl, String adId) {
        // Takes the insert time from the synced server clock, not the device clock.
        return createInstance(adUnitId, materialUrl, adId, ServerTimeSync.getServerTimeMillis());
    }

    /** A material of the ad unit, inserted at insertTime, on the server's day of the year. */
    public static MaterialInfo createInstance(String adUnitId, String materialUrl, String adId, long insertTime) {
        MaterialInfo info = new MaterialInfo();
        info.sessionId = getSessionId(adUnitId, adId);
        info.placementId = adUnitId;
        info.requestId = adId;
        info.sourceId = materialUrl;
        info.insertTime = insertTime;
        Calendar calendar = Calendar.getInstance();
        // The day is read from the current server time rather than from insertTime, so it marks
        // when the row was built even if an earlier insertTime is passed.
        calendar.setTimeInMillis(ServerTimeSync.getServerTimeMillis());
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        return info;
    }
}
