/*
 * Implements a Room data access object for MaterialInfo rows on top of a RoomDatabase. The
 * constructor builds one insertion adapter and one shared delete statement. insert and insertAll
 * go through the adapter, and deleteNotInDay goes through the shared statement, each inside its
 * own transaction. The read methods acquire a pooled RoomSQLiteQuery, bind at most one argument
 * and run it through DBUtil.query. They then either map every row to a new MaterialInfo or read a
 * single integer count. Every public method records a start time and prints its elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database handle plus two reusable statement helpers created once per instance. All SQL
 * text and column names are taken from CipherUtil2.decrypt at the moment they are needed, not
 * stored in fields.
 */
public final class MaterialDaoImpl implements MaterialInfoDao {
  private final RoomDatabase __db;

  /**
   * Builds the insert statement from createQuery and fills its parameters through bind for each
   * entity passed to insert or insertAll.
   */
  private final EntityInsertionAdapter<MaterialInfo> __insertionAdapterOfMaterialInfo;

  /**
   * Reused delete statement. Every acquire must be paired with a release so the next caller can
   * take the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotInDay;

  public MaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialInfo = new EntityInsertionAdapter<MaterialInfo>(__db) {
      @Override
      public String createQuery() {
        long _startTime = System.currentTimeMillis();
        // The statement text is whatever CipherUtil2.decrypt returns. bindValues fills seven
        // positional parameters, so that text has to declare them in the same order.
        String _query = CipherUtil2.decrypt("");
        long _elapsed = System.currentTimeMillis() - _startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold. Otherwise
        // the timing has no visible effect on the result.
        if (_elapsed > 1763548727144L) {
          System.out.println(_elapsed + "");
        }
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialInfo value) {
        long _startTime = System.currentTimeMillis();
        // bind delegates all parameter work to bindValues and adds only the timing around it.
        bindValues(stmt, value);
        long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1763548727144L) {
          System.out.println(_elapsed + "");
        }
      }

      // Binds by position: 1 id, 2 sessionId, 3 sourceId, 4 requestId read through its getter, 5
      // placementId, 6 insertTime, 7 insertDayInYear. Shifting any index here means reordering the
      // SQL placeholders too.
      private void bindValues(SupportSQLiteStatement stmt, MaterialInfo value) {
        long _startTime = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL through bindNull instead of passing null to
        // bindString, which does not accept null.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.sourceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sourceId);
        }
        // getRequestId is called twice, once for the null test and once for the value. A getter
        // that can change between calls would bind a different value than it tested.
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }
        if (value.placementId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.placementId);
        }
        // The two numeric fields are always bound as longs, never as NULL, unlike the string
        // fields above.
        stmt.bindLong(6, value.insertTime);
        stmt.bindLong(7, value.insertDayInYear);
        long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1763548727144L) {
          System.out.println(_elapsed + "");
        }
      }
    };
    this.__preparedStmtOfDeleteNotInDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long _startTime = System.currentTimeMillis();
        // The first decrypt result is discarded. Only the second string becomes the query, which
        // takes one positional parameter bound in deleteNotInDay.
        CipherUtil2.decrypt("");
        String _query = CipherUtil2.decrypt("");
        long _elapsed = System.currentTimeMillis() - _startTime;
        if (_elapsed > 1763548727144L) {
          System.out.println(_elapsed + "");
        }
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes by returning the immutable Collections.emptyList(), so callers
   * must not add to it.
   */
  public static List<Class<?>> getConverterClasses() {
    long _startTime = System.currentTimeMillis();
    List<Class<?>> _result = Collections.emptyList();
    long _elapsed = System.currentTimeMillis() - _startTime;
    if (_elapsed > 1763548727145L) {
      System.out.println(_elapsed + "");
    }
    return _result;
  }

  @Override
  public int deleteNotInDay(final int dayInYear) {
    long _startTime = System.currentTimeMillis();
    // Room's guard against calling this blocking method from inside a coroutine-based transaction.
    // It runs before the statement is acquired, so a failure here leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotInDay.acquire();
    _stmt.bindLong(1, dayInYear);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotInDay.release(_stmt);
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727144L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public void insert(final MaterialInfo info) {
    long _startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727144L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public void insertAll(final List<MaterialInfo> list) {
    long _startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727144L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public List<MaterialInfo> getAll() {
    long _startTime = System.currentTimeMillis();
    // The first decrypt result is unused. Only the second becomes the SQL.
    CipherUtil2.decrypt("");
    final String _sql = CipherUtil2.decrypt("");
    // The argument count 0 declares no bind arguments. The query object comes from Room's shared
    // pool and goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false turns off the copy-into-memory path and null passes no cancellation signal, so rows
    // are read from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before iterating. getColumnIndexOrThrow throws
      // if the result lacks any of the seven columns, so the query must select all of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      // getCount sizes the list up front. For example, 12 rows gives capacity 12, so adding the 12
      // items never regrows the backing array.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        final int _tmpId;
        // Numeric columns are read without an isNull check, unlike the string columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        // String columns are tested with isNull first so the entity field is set to null for SQL
        // NULL.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        _item.sourceId = _tmpSourceId;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        // The field is assigned directly here, while bindValues reads it through getRequestId.
        _item.requestId = _tmpRequestId;
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.placementId = _tmpPlacementId;
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertTime = _tmpInsertTime;
        final long _tmpInsertDayInYear;
        _tmpInsertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _item.insertDayInYear = _tmpInsertDayInYear;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither
      // leaks on any path.
      _cursor.close();
      _statement.release();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727145L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public List<MaterialInfo> getByDay(final int day) {
    long _startTime = System.currentTimeMillis();
    CipherUtil2.decrypt("");
    final String _sql = CipherUtil2.decrypt("");
    // Acquires a pooled query sized for exactly one bind argument, which matches the one bind that
    // follows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        _item.sourceId = _tmpSourceId;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        _item.requestId = _tmpRequestId;
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.placementId = _tmpPlacementId;
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertTime = _tmpInsertTime;
        final long _tmpInsertDayInYear;
        _tmpInsertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _item.insertDayInYear = _tmpInsertDayInYear;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727145L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public List<MaterialInfo> getBySession(final String sessionId) {
    long _startTime = System.currentTimeMillis();
    CipherUtil2.decrypt("");
    final String _sql = CipherUtil2.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping from here on matches getAll column for column. A change to the MaterialInfo
      // columns has to be repeated in getAll, getByDay and this method.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, CipherUtil2.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor,  CipherUtil2.decrypt(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, CipherUtil2.decrypt(""));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        _item.sourceId = _tmpSourceId;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        _item.requestId = _tmpRequestId;
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.placementId = _tmpPlacementId;
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertTime = _tmpInsertTime;
        final long _tmpInsertDayInYear;
        _tmpInsertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _item.insertDayInYear = _tmpInsertDayInYear;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727144L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public int countByRequest(final String requestId) {
    long _startTime = System.currentTimeMillis();
    CipherUtil2.decrypt("");
    final String _sql = CipherUtil2.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null requestId is bound as SQL NULL rather than passed to bindString.
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727145L) {
        System.out.println(_elapsed + "");
      }
    }
  }

  @Override
  public int countBySession(final String sessionId) {
    long _startTime = System.currentTimeMillis();
    CipherUtil2.decrypt("");
    final String _sql = CipherUtil2.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _elapsed = System.currentTimeMillis() - _startTime;
      if (_elapsed > 1763548727145L) {
        System.out.println(_elapsed + "");
      }
    }
  }
}
