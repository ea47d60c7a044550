/*
 * Data access for Stat rows on a Room database. Inserts go through one insertion adapter that
 * binds seven columns per row, two reads turn a cursor into a count or a list of Stat, three
 * updates take a list of ids and build SQL with one placeholder per id, and two reusable shared
 * statements take no arguments. Every write runs inside a transaction on the shared database and
 * ends it in a finally block. All SQL and column names come from StringDecoder.decrypt at run
 * time. Each method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
  /**
   * Database that compiles every statement here and whose transactions wrap every write.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its insert SQL once from createQuery, then fills it through bind for each Stat handed
   * to insert.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Reusable statement with no arguments; callers must pair acquire with release so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUploaded;

  /**
   * Same acquire and release contract as the statement above, with its own SQL text.
   */
  private final SharedSQLiteStatement __preparedStmtOfReset;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // Elapsed time is measured around the lookup of the query text and printed only when it
        // exceeds the constant.
        final long encStart=System.currentTimeMillis();
        String en_result_str=StringDecoder.decrypt("");
        final long encEndTime=System.currentTimeMillis()-encStart;
        if(encEndTime>1763548717291L){
          System.out.println(encEndTime+"");
        }
        return en_result_str;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {final long encStart=System.currentTimeMillis();
        bindStat(stmt,value);
        final long encEndTime=System.currentTimeMillis()-encStart;
        if(encEndTime>1763548717291L){
          System.out.println(encEndTime+"");
        }
      }

      // Binds parameters 1 to 7 in this order: id, sessionId, eventName, content, statCacheTime,
      // uploadEnable, uploadSuccess. The order must match the placeholders in the insert SQL.
      public void bindStat(
          SupportSQLiteStatement stmt, Stat value) {final long encStart=System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        // A null string is bound with bindNull instead of bindString, so the column receives SQL
        // NULL.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        // Booleans are stored as integers. For example, uploadEnable true and uploadSuccess false
        // bind 1 and 0.
        stmt.bindLong(6, (long)(value.uploadEnable?1:0));
        stmt.bindLong(7, (long)(value.uploadSuccess?1:0));final long encEndTime=System.currentTimeMillis()-encStart;
        if(encEndTime>1763548717291L){
          System.out.println(encEndTime+"");
        }
      }
    };
    this.__preparedStmtOfClearUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long encStart=System.currentTimeMillis();
        // The result of this first decrypt call is discarded, and only the second call's result
        // becomes the query.
        StringDecoder.decrypt("");
        String en_result_str=StringDecoder.decrypt("");final long encEndTime=System.currentTimeMillis()-encStart;
        if(encEndTime>1763548717292L){
          System.out.println(encEndTime+"");
        }
        return en_result_str;
      }
    };
    this.__preparedStmtOfReset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long encStart=System.currentTimeMillis();
        StringDecoder.decrypt("");
        String en_result_str=StringDecoder.decrypt("");final long encEndTime=System.currentTimeMillis()-encStart;
        if(encEndTime>1763548717292L){
          System.out.println(encEndTime+"");
        }
        return en_result_str;
      }
    };
  }

  public static List<Class<?>> getEntityClasses() {
    final long encStart=System.currentTimeMillis();
    // Returns an empty immutable list, so no extra entity classes are reported.
    List<Class<?>> en_result_list= Collections.emptyList();final long encEndTime=System.currentTimeMillis()-encStart;
    if(encEndTime>1763548717293L){
      System.out.println(encEndTime+"");
    }
    return en_result_list;
  }

  @Override
  public void insert(final Stat stat) {
    final long fin_before_time=System.currentTimeMillis();

    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only if insert returns normally. If insert throws,
    // endTransaction in finally rolls the row back.
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717292L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. A failure on any element rolls back the
      // elements already inserted in this call.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717292L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public int countNotUploaded() {
    final long fin_before_time=System.currentTimeMillis();
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    // Zero bind arguments. The query is released in finally so it goes back to Room's pool even
    // when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first column of the first row is read. An empty cursor yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();

      final long fin_after_time=System.currentTimeMillis()-fin_before_time;
      if(fin_after_time>1763548717292L){
        System.out.println(fin_after_time+"");
      }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    final long fin_before_time=System.currentTimeMillis();
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once by name before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      // Capacity is taken from the row count. With no rows the method returns an empty list, not
      // null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpStatCacheTime;
        _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.statCacheTime = _tmpStatCacheTime;
        final boolean _tmpUploadEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value counts as true. For example, a stored 2 becomes true and 0
        // becomes false.
        _tmpUploadEnable = (_tmp != 0);
        _item.uploadEnable = _tmpUploadEnable;
        final boolean _tmpUploadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _tmpUploadSuccess = (_tmp_1 != 0);
        _item.uploadSuccess = _tmpUploadSuccess;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();

      final long fin_after_time=System.currentTimeMillis()-fin_before_time;
      if(fin_after_time>1763548717292L){
        System.out.println(fin_after_time+"");
      }
    }
  }

  @Override
  public void markUploading(final List<String> ids) {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    // The SQL is built as a decrypted prefix, then one placeholder per id, then a decrypted
    // suffix. For three ids that gives ?,?,? between the two parts.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameter indexes start at 1, so the ids bind to 1 through ids.size() in list order.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as SQL NULL rather than passed to bindString.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only its execution runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717293L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public void markUploaded(final List<String> ids) {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    // Same placeholder-per-id construction and binding as markUploading, but with this method's
    // own decrypted prefix and suffix.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only executeUpdateDelete runs inside the transaction, so its changes are committed or rolled
    // back together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717293L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public void revertUploading(final List<String> ids) {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    // Same construction as the other id-list updates. For an empty list no placeholders are
    // appended and no ids are bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717292L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public void deleteUploaded() {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction. This
    // returns the shared statement even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUploaded.release(_stmt);

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717292L){
        System.out.println(fin_before_after+"");
      }
    }
  }

  @Override
  public void resetUploading() {
    final long fin_before_time=System.currentTimeMillis();

    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transact and release order as deleteUploaded, using the other
    // shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReset.release(_stmt);

      final long fin_before_after=System.currentTimeMillis()-fin_before_time;
      if(fin_before_after>1763548717292L){
        System.out.println(fin_before_after+"");
      }
    }
  }
}
