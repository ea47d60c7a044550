package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A {@link DatabaseProvider2} that provides instances obtained from a {@link SQLiteOpenHelper}.
 */
public final class SqliteDatabaseProvider implements DatabaseProvider2 {

  private final SQLiteOpenHelper openHelper;

  /**
   * @param openHelper The {@link SQLiteOpenHelper} from which to obtain instances.
   */
  public SqliteDatabaseProvider(SQLiteOpenHelper openHelper) {
    // Every database request goes through this helper.
    this.openHelper = openHelper;
  }

  // DatabaseProvider2 implementation.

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
