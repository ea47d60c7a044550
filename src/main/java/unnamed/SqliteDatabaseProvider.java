package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.database.DatabaseProvider;

/**
 * A {@link DatabaseProvider} that provides instances obtained from a {@link SQLiteOpenHelper}.
 */
public final class SqliteDatabaseProvider implements DatabaseProvider {

  private final SQLiteOpenHelper openHelper;

  /**
   * @param openHelper The {@link SQLiteOpenHelper} from which to obtain instances.
   */
  public SqliteDatabaseProvider(SQLiteOpenHelper openHelper) {
    // Every database request goes through this helper.
    this.openHelper = openHelper;
  }

  // DatabaseProvider implementation.

  @Override
  public SQLiteDatabase getWritableDatabase() {
    // The helper opens or creates the database on first use, running its create or upgrade
    // callbacks.
    return openHelper.getWritableDatabase();
  }

  @Override
  public SQLiteDatabase getReadableDatabase() {
    // The helper may return a writable instance here too, unless opening for writing fails.
    return openHelper.getReadableDatabase();
  }

}
