/*
 * Room generates the concrete subclass and the DAO body; changing MaterialInfo's columns means
 * raising version 1 and supplying a migration.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialInfoDao;

/** The Room database of the ad materials MaterialInfoCache records (one table, MaterialInfo's). */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialInfoDatabase extends RoomDatabase {
    public abstract MaterialInfoDao getMaterialInfoDao();
}
