/*
 * Base for typed SQLite tables, where subclasses supply the row mapping and the column
 * definitions. insert writes one mapped row and logs failures instead of throwing. createTable
 * builds its statement from the column map after a fixed autoincrement "_id" key.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.utils.n;

import java.util.HashMap;

public abstract class DbTable<T> {
    /**
     * This matches the "_id" primary key that createTable hard-codes.
     */
    public final String idColumn = "_id";
    public final String tableName;
    public abstract ContentValues toContentValues(T value);

    public DbTable(String tableName){
        this.tableName=tableName;
    }

    public void insert(SQLiteDatabase database, T t) {
        // A null database or value makes insert a silent no-op.
        if (database==null||t==null)
            return;
        try {
            database.insert(tableName, null, toContentValues(t));
        }catch (Exception e){
            NpthErrorLogger.logCaughtError(e);
        }
    }

    public abstract HashMap<String,String> getColumns();

    public void createTable(SQLiteDatabase database) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CREATE TABLE ");
            stringBuilder.append(tableName);
            stringBuilder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            final HashMap<String, String> columnMap = getColumns();
            // With a null map, no statement runs and no table is created.
            if (columnMap != null ){
                for (String key : columnMap.keySet()) {
                    // Column order follows HashMap iteration, not insertion. For example, {name:
                    // TEXT} yields "CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, name
                    // TEXT)".
                    stringBuilder.append(key).append(" ").append(columnMap.get(key)).append(",");
                }
                // This drops the trailing comma left by the last column.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                stringBuilder.append(")");
                database.execSQL(stringBuilder.toString());
            }
        } catch (Exception e) {
            // Any failure while building or executing the statement goes to n.vf and is not
            // rethrown.
            n.vf(e);
        }
    }
}
