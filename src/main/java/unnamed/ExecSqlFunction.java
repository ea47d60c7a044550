/*
 * Wraps one SQL statement and its bind arguments as a Function that runs them on whatever
 * SupportSQLiteDatabase is passed to apply.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function {
    public final String sql;
    public final Object[] bindArgs;

    public ExecSqlFunction(String str, Object[] objArr) {
        this.sql = str;
        this.bindArgs = objArr;
    }

    @Override
    public final Object apply(Object obj) {
        ((SupportSQLiteDatabase) obj).execSQL(this.sql, this.bindArgs);
        // The statement is run only for its effect on the database, so apply always returns null.
        return null;
    }
}
