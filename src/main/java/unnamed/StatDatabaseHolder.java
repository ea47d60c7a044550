/*
 * Lazily builds one Room StatDatabase, named from a decoded prefix plus the current process name,
 * and hands out its StatDao. getDatabase creates the holder on first use, and getDao goes through
 * it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.StatCacheManager;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        AppConfig2 globalConfig = ComponentRegistry3.getInstance(AppConfig2.class);
        // The Context comes from the registered AppConfig2 when one exists, otherwise from
        // StatCacheManager.
        Context context = globalConfig != null ? globalConfig.getContext() : StatCacheManager.getContext();

        // When AppHelper returns no process name, the package name is used; the name then passes
        // through two replaceAll calls before it forms the database name.
        String processName = AppHelper.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        processName = processName.replaceAll(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                .replaceAll(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        String dbName = StringDecoder.decrypt("") + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }


    public static StatDao getDao() {
        long startTime = System.currentTimeMillis();
        StatDao dao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548717293L) {
            System.out.println(elapsed + "");
        }
        return dao;
    }

    /**
     * Creates the holder under a class lock on the first call; the volatile field lets other
     * threads see the finished instance.
     */
    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        StatDatabase result = instance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548717293L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
