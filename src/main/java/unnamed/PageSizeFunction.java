package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Applies the stored page size to the database it is given.
 */
public final class PageSizeFunction implements Function {
    public final long pageSize;

    /**
     * The value is passed unchanged to the database call.
     */
    public PageSizeFunction(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final Object apply(Object o) {
        // The argument must be a SupportSQLiteDatabase or the cast throws; the result is always
        // null.
        ((SupportSQLiteDatabase) o).setPageSize(pageSize);
        return null;
    }
}
