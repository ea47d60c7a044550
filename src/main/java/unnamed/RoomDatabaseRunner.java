/*
 * Adapts a RoomDatabase to a Function: apply hands its argument, cast to SupportSQLiteDatabase, to
 * useDatabase and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDatabaseRunner implements Function {
    public final RoomDatabase database;

    public RoomDatabaseRunner(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument of another type throws ClassCastException before the database sees it.
        database.useDatabase((SupportSQLiteDatabase)obj);
        return null;
    }
}
