/*
 * Implements a Room DAO for daily learning records, each holding five long columns: id,
 * dayLearnLong, dayLearnPoem, dayLearnIdiom and date. The writes (insert2, updateLearnTime and
 * updateCounts) run as suspend calls through CoroutinesRoom, each inside its own explicit
 * transaction. The two updates reuse shared prepared statements, acquiring one per call and
 * releasing it in finally. Reads either return a LiveData that reruns its query when the observed
 * table changes, or do a one-shot suspend lookup of a single row by date. Every SQL text, table
 * name and column name comes from StringDecoder.decrypt at the point of use.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.DayLearnIdiomPoemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DayLearnIdiomPoemDaoImpl implements DayLearnDao {
  /**
   * The database that every statement and transaction here runs against; the constructor binds the
   * adapter and both shared statements to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert2 call; it prepares the insert statement and binds one
   * entity per insert.
   */
  private final EntityInsertionAdapter<DayLearnIdiomPoemEntity> __insertionAdapterOfDayLearnIdiomPoemEntity;

  /**
   * Shared compiled statement for updateCounts; acquire hands out the cached statement and release
   * returns it, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCounts;

  /**
   * Follows the same acquire/release contract and is used only by updateLearnTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLearnTime;

  public DayLearnIdiomPoemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 5 in bind must match the column order of the insert SQL returned
    // by createQuery.
    this.__insertionAdapterOfDayLearnIdiomPoemEntity = new EntityInsertionAdapter<DayLearnIdiomPoemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayLearnIdiomPoemEntity value) {
        // Binds id, dayLearnLong, dayLearnPoem, dayLearnIdiom and date in that order, all as
        // longs, so none of them can be bound as NULL here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayLearnLong());
        stmt.bindLong(3, value.getDayLearnPoem());
        stmt.bindLong(4, value.getDayLearnIdiom());
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfUpdateCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decrypt("");
        // The shared statement calls createQuery only when it needs to compile the statement, not
        // in this constructor.
        final String _query = StringDecoder.decrypt("");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearnTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decrypt("");
        final String _query = StringDecoder.decrypt("");
        return _query;
      }
    };
  }

  @Override
  public Object insert2(final DayLearnIdiomPoemEntity entity,
      final Continuation<? super Unit> arg1) {
    // Passing true runs the callable on Room's transaction executor; the result is handed back
    // through the continuation, and the Object return type also lets the call suspend.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert gets its own transaction. setTransactionSuccessful is reached only if insert
        // returns without throwing; otherwise endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayLearnIdiomPoemEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateLearnTime(final long min, final long max,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The values are bound before the transaction begins: min fills the first placeholder and
        // max the second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, min);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, max);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement is handed back only after the
          // transaction closes, both on success and on an exception.
          __db.endTransaction();
          __preparedStmtOfUpdateLearnTime.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateCounts(final long min, final long max, final long offset,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders are filled in the order max, min, offset, which differs from the parameter
        // order; the placeholder order in the SQL text must stay in step with this.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounts.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, max);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, min);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, offset);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so callers learn only whether the update threw.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCounts.release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public LiveData<List<DayLearnIdiomPoemEntity>> getLastSevenDays(final long sinceTime) {
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    // One bind slot is reserved because the query has a single placeholder, which is filled with
    // sinceTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTime);
    // While it has active observers, the LiveData reruns the callable after each change to the
    // named table. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decrypt("")}, false, new Callable<List<DayLearnIdiomPoemEntity>>() {
      @Override
      public List<DayLearnIdiomPoemEntity> call() throws Exception {
        // Each rerun opens a new cursor on the same bound statement, which is why the statement is
        // not released after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, so a schema mismatch
          // surfaces as an exception rather than as wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          // The list is sized from the row count so rows append without resizing; an empty result
          // gives an empty list, not null.
          final List<DayLearnIdiomPoemEntity> _result = new ArrayList<DayLearnIdiomPoemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DayLearnIdiomPoemEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement must outlive any single query because the callable can rerun at any time,
        // so it is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByDate(final long date,
      final Continuation<? super DayLearnIdiomPoemEntity> arg5) {
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DayLearnIdiomPoemEntity>() {
      @Override
      public DayLearnIdiomPoemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
          final DayLearnIdiomPoemEntity _result;
          // Only the first row is read and any further matches are ignored; when no row matches,
          // the result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released right after its cursor is
          // closed.
          _statement.release();
        }
      }
    }, arg5);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field maps directly to a long column.
    return Collections.emptyList();
  }
}
