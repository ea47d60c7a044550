// Stand-in for the maker's statistics SDK database (com.talratra.guang.statistics.cache.repository.StatDatabase),
// which no registry serves: the Room database that holds the Stat table.
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
