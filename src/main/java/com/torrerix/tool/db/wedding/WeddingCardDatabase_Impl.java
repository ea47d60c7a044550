/*
 * Sets up a Room database at schema version 1 that backs a single table and hands out one lazily
 * built DAO. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, and builds the SQLite helper through the factory in the configuration. The
 * invalidation tracker watches that one table, and clearAllTables empties it inside a transaction.
 * Every SQL statement, table name, column name and hash is read through CipherUtil2.decrypt at run
 * time rather than written as a literal.
 */
package com.torrerix.tool.db.wedding;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CipherUtil2;
import unnamed.WeddingCardTemplateDao;
import unnamed.WeddingCardTemplateDao2;

public final class WeddingCardDatabase_Impl extends WeddingCardDatabase {
  /**
   * Volatile, so the unlocked read in getWeddingCardDao sees either null or a fully constructed
   * DAO, which double-checked locking needs.
   */
  private volatile WeddingCardTemplateDao weddingCardDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two trailing strings are the identity hash and legacy hash,
    // which RoomOpenHelper compares with the stored values to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs five statements in this order, only when the database file is first created. A
        // later statement may depend on an earlier one, so keep the order.
        _db.execSQL(CipherUtil2.decrypt(""));
        _db.execSQL(CipherUtil2.decrypt(""));
        _db.execSQL(CipherUtil2.decrypt(""));
        _db.execSQL(CipherUtil2.decrypt(""));
        _db.execSQL(CipherUtil2.decrypt(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // One statement clears the schema, then every registered callback is told of the
        // destructive migration. The null check covers a configuration built without callbacks.
        _db.execSQL(CipherUtil2.decrypt(""));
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
        // The connection is stored and the tracker initialised before user callbacks run, so a
        // callback that queries the database already has both in place.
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
        // Drops FTS sync triggers before any migration step runs against the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table. It has eight columns, all not-null; only the first has
        // primary-key position 1 and the rest have 0. There are no foreign keys and two non-unique
        // single-column indices.
        final HashMap<String, TableInfo.Column> _columnsWeddingCard = new HashMap<String, TableInfo.Column>(8);
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeddingCard.put(CipherUtil2.decrypt(""), new TableInfo.Column(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeddingCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeddingCard = new HashSet<TableInfo.Index>(2);
        _indicesWeddingCard.add(new TableInfo.Index(CipherUtil2.decrypt(""), false, Arrays.asList(CipherUtil2.decrypt(""))));
        _indicesWeddingCard.add(new TableInfo.Index(CipherUtil2.decrypt(""), false, Arrays.asList(CipherUtil2.decrypt(""))));
        final TableInfo _infoWeddingCard = new TableInfo(CipherUtil2.decrypt(""), _columnsWeddingCard, _foreignKeysWeddingCard, _indicesWeddingCard);
        // Reads the table as it exists on disk and compares it with the expected description. On a
        // mismatch the result is invalid and its message joins both descriptions, so the failure
        // shows what was expected and what was found.
        final TableInfo _existingWeddingCard = TableInfo.read(_db, CipherUtil2.decrypt(""));
        if (!_infoWeddingCard.equals(_existingWeddingCard)) {
          return new RoomOpenHelper.ValidationResult(false, CipherUtil2.decrypt("") + _infoWeddingCard + CipherUtil2.decrypt("") + _existingWeddingCard);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
    // Name and factory both come from the configuration, so the same delegate works for a
    // file-backed or an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker only reports changes to the single table
    // name passed in.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, CipherUtil2.decrypt(""));
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the work below is blocking disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The clearing statement commits only when setTransactionSuccessful is reached. If it
      // throws, endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL(CipherUtil2.decrypt(""));
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when the clear fails. The last statement runs only when no
      // outer transaction is still open on this connection.
      super.endTransaction();
      _db.query(CipherUtil2.decrypt("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(CipherUtil2.decrypt(""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is mapped to the converter classes that WeddingCardTemplateDao2 reports as
    // required.
    _typeConvertersMap.put(WeddingCardTemplateDao.class, WeddingCardTemplateDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WeddingCardTemplateDao getWeddingCardDao() {
    // The fast path skips the lock once the DAO exists. The re-check inside synchronized ensures
    // concurrent first callers all get the same single instance.
    if (weddingCardDao != null) {
      return weddingCardDao;
    } else {
      synchronized(this) {
        if(weddingCardDao == null) {
          weddingCardDao = new WeddingCardTemplateDao2(this);
        }
        return weddingCardDao;
      }
    }
  }
}
