/*
 * Room's implementation of DayLearnIdiomPoemDatabase: createOpenHelper wires an open callback that
 * creates the day_learn_idiom_poem table on first open, checks on every open that the stored table
 * matches the entity, and passes lifecycle events on to registered callbacks.
 * createInvalidationTracker watches that one table so observers learn of writes, clearAllTables
 * empties it and shrinks the file, and getDao lazily builds a single DayLearnIdiomPoemDaoImpl
 * shared by all callers.
 */
package com.torrerix.education.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DayLearnDao;
import unnamed.DayLearnIdiomPoemDaoImpl;

public final class DayLearnIdiomPoemDatabase_Impl extends DayLearnIdiomPoemDatabase {
  private volatile DayLearnDao _dayLearnDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match @Database(version = 1); the hash passed after the delegate is
    // compared with the one stored in room_master_table, so a column change needs a new hash and a
    // new version together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow the entity: four NOT NULL integers plus an AUTOINCREMENT id, which SQLite
        // never reuses even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_learn_idiom_poem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayLearnLong` INTEGER NOT NULL, `dayLearnPoem` INTEGER NOT NULL, `dayLearnIdiom` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so later opens can tell whether the file was built
        // for it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48e2fa7da49c42df6c26bfdab44800b4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: the table is dropped, then each registered callback is
        // told.
        _db.execSQL("DROP TABLE IF EXISTS `day_learn_idiom_poem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is kept and the invalidation tracker set up before user callbacks run, so a
        // callback that queries finds a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is the sole primary key (position 1), and the other four columns are
        // NOT NULL with no default value.
        final HashMap<String, TableInfo.Column> _columnsDayLearn = new HashMap<String, TableInfo.Column>(5);
        _columnsDayLearn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayLearn.put("dayLearnLong", new TableInfo.Column("dayLearnLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayLearn.put("dayLearnPoem", new TableInfo.Column("dayLearnPoem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayLearn.put("dayLearnIdiom", new TableInfo.Column("dayLearnIdiom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayLearn.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayLearn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayLearn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayLearn = new TableInfo("day_learn_idiom_poem", _columnsDayLearn, _foreignKeysDayLearn, _indicesDayLearn);
        final TableInfo _existingDayLearn = TableInfo.read(_db, "day_learn_idiom_poem");
        // Any mismatch in columns, foreign keys or indices fails here, and the message puts the
        // expected and found shapes side by side for the exception RoomOpenHelper then throws.
        if (!_infoDayLearn.equals(_existingDayLearn)) {
          return new RoomOpenHelper.ValidationResult(false, "day_learn_idiom_poem(com.torrerix.education.data.DayLearnIdiomPoemEntity).\n Expected:\n" + _infoDayLearn + "\n Found:\n" + _existingDayLearn);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "48e2fa7da49c42df6c26bfdab44800b4", "48e2fa7da49c42df6c26bfdab44800b4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only day_learn_idiom_poem is tracked; there are no views or FTS shadow tables, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "day_learn_idiom_poem");
  }

  @Override
  public void clearAllTables() {
    // Rejects the main thread, since the delete, checkpoint and VACUUM all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `day_learn_idiom_poem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even when the delete fails; VACUUM is skipped
      // while a transaction is still open because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters it requires so Room can check they were given to the builder.
    _typeConvertersMap.put(DayLearnDao.class, DayLearnIdiomPoemDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DayLearnDao getDao() {
    // Same double-checked pattern as getInstance: the volatile field lets later calls skip the
    // lock, and the recheck under the lock keeps one DAO per database.
    if (_dayLearnDao != null) {
      return _dayLearnDao;
    } else {
      synchronized(this) {
        if(_dayLearnDao == null) {
          _dayLearnDao = new DayLearnIdiomPoemDaoImpl(this);
        }
        return _dayLearnDao;
      }
    }
  }
}
