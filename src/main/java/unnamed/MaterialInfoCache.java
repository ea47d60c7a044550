/*
 * Tracks which ad materials have been recorded, keeping an in-memory map for fast lookups and a
 * Room database, named after the current process, for persistence. The add methods put a
 * MaterialInfo in the map synchronously and schedule its database insert on a background thread
 * through ThreadHelper. loadTodayMaterials fills the map with the database rows for the current
 * server day, and purgeExpiredMaterials drops entries for any other day from both the map and the
 * database. The single instance is created lazily through getInstance, and the static DAO
 * accessors also go through it, so any DAO use creates the singleton.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialInfoCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile MaterialInfoCache instance;
    private final MaterialInfoDatabase database;
    /**
     * Keyed by each MaterialInfo's unique id; a concurrent map lets the add, load, purge and
     * lookup methods use it from different threads without extra locking.
     */
    private final Map<String, MaterialInfo> cache = new ConcurrentHashMap<>();

    private MaterialInfoCache() {
        // The application Context comes from the registered AppConfig2 component; the process name
        // falls back to the package name when it cannot be resolved.
        Context appContext = ComponentRegistry3.getInstance(AppConfig2.class).getContext();
        String processName = AppHelper.getProcessName(appContext);
        if (processName == null) {
            processName = appContext.getPackageName();
        }
        // The process name goes through two regex replacements and then forms the middle of the
        // database name, so the database file name depends on the process name.
        processName = processName.replaceAll(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                .replaceAll(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        database = Room.databaseBuilder(appContext, MaterialInfoDatabase.class,
                CipherUtil2.decrypt("") + processName + CipherUtil2.decrypt("")).build();
    }

    public static MaterialInfoCache getInstance() {
        // Each method here times itself with currentTimeMillis and prints the elapsed milliseconds
        // only when they exceed the fixed threshold constant; the returned value is unaffected.
        long start = System.currentTimeMillis();
        // The unlocked null check keeps later calls lock-free; the second check inside the lock
        // stops two threads from both constructing.
        if (instance == null) {
            synchronized (MaterialInfoCache.class) {
                try {
                    if (instance == null) {
                        instance = new MaterialInfoCache();
                    }
                } catch (Throwable e) {
                    long consume = System.currentTimeMillis() - start;
                    if (consume > 1763548727142L) {
                        System.out.println(consume + "");
                    }
                    // A failing constructor leaves instance null, so the error is rethrown after
                    // the timing print and the next call tries construction again.
                    throw e;
                }
            }
        }
        MaterialInfoCache materialInfoCache = instance;
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
        return materialInfoCache;
    }

    /**
     * The three insert helpers have identical bodies; each runs insertToDatabase on the background
     * thread scheduled by its add method.
     */
    private void insertMaterial(MaterialInfo info) {
        long start = System.currentTimeMillis();
        insertToDatabase(info);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    private void insertMaterialWithTime(MaterialInfo info) {
        long start = System.currentTimeMillis();
        insertToDatabase(info);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    private void insertMaterialInDay(MaterialInfo info) {
        long start = System.currentTimeMillis();
        insertToDatabase(info);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    private static MaterialInfoDatabase getDatabase() {
        long start = System.currentTimeMillis();
        // Going through getInstance means the first DAO access anywhere builds the singleton and
        // its database.
        MaterialInfoDatabase materialInfoDatabase = getInstance().database;
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
        return materialInfoDatabase;
    }

    @Deprecated
    public static MaterialInfoDao getDao() {
        long start = System.currentTimeMillis();
        MaterialInfoDao materialInfoDao = getDatabase().getMaterialInfoDao();
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
        return materialInfoDao;
    }

    @WorkerThread
    private void insertToDatabase(MaterialInfo info) {
        long start = System.currentTimeMillis();
        try {
            // Any exception is printed and swallowed, so a failed write leaves the entry in the
            // map but not in the database.
            getDao().insert(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    public void addMaterial(String adUnitId, String adId, String materialUrl) {
        long start = System.currentTimeMillis();
        MaterialInfo info = MaterialInfo.createInstance(adUnitId, materialUrl, adId);
        // The map is updated before the background write is queued, so containsMaterial sees the
        // entry immediately even if the database insert later fails.
        cache.put(info.getUniqueId(), info);
        ThreadHelper.runInBackground(() -> insertMaterial(info));
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    @WorkerThread
    public void loadTodayMaterials() {
        long start = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ServerTimeSync.getServerTimeMillis());
        // The day is derived from server time but read in the device's default time zone; a server
        // time on 1 February gives DAY_OF_YEAR 32.
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        List<MaterialInfo> todayMaterials = getInstance().getMaterialsForDay(today);
        // getMaterialsForDay returns null when the query throws; the loop is then skipped and the
        // map keeps its current entries.
        if (todayMaterials != null) {
            for (MaterialInfo material : todayMaterials) {
                cache.put(material.getUniqueId(), material);
            }
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
    }

    @WorkerThread
    public List<MaterialInfo> getMaterialsForDay(int dayInYear) {
        long start = System.currentTimeMillis();
        try {
            List<MaterialInfo> materialInfoList = getDao().getByDay(dayInYear);
            long consume = System.currentTimeMillis() - start;
            if (consume > 1763548727142L) {
                System.out.println(consume + "");
            }
            return materialInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
        // Null rather than an empty list is what callers see when the query failed.
        return null;
    }

    public void addMaterialWithTime(String adUnitId, String adId, String materialUrl, long averageOpenTime) {
        long start = System.currentTimeMillis();
        MaterialInfo info = MaterialInfo.createInstance(adUnitId, materialUrl, adId, averageOpenTime);
        cache.put(info.getUniqueId(), info);
        ThreadHelper.runInBackground(() -> insertMaterialWithTime(info));
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
    }

    public void addMaterialForDay(String adUnitId, String adId, String materialUrl, int dayInYear) {
        long start = System.currentTimeMillis();
        MaterialInfo info = MaterialInfo.createInstance(adUnitId, materialUrl, adId);
        // Set before the object goes into the map and to the background insert, so both hold the
        // same day.
        info.insertDayInYear = dayInYear;
        cache.put(info.getUniqueId(), info);
        ThreadHelper.runInBackground(() -> insertMaterialInDay(info));
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727142L) {
            System.out.println(consume + "");
        }
    }

    @WorkerThread
    public int purgeExpiredMaterials() {
        long start = System.currentTimeMillis();
        int deleteCount = 0;
        long currentTime = ServerTimeSync.getServerTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        // The map is pruned before the database delete, so the in-memory view is purged even when
        // that delete throws.
        Iterator<Map.Entry<String, MaterialInfo>> iterator = cache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MaterialInfo> entry = iterator.next();
            MaterialInfo info = entry.getValue();
            // With currentDay 32, entries stamped 31 or 33 are removed and entries stamped 32
            // stay.
            if (info.insertDayInYear != currentDay) {
                iterator.remove();
            }
        }

        try {
            // deleteCount stays 0 if the delete throws, so callers cannot tell a failure from an
            // empty purge.
            deleteCount = getDao().deleteNotInDay(currentDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
        return deleteCount;
    }

    public boolean containsMaterial(String adId, String adUnitId) {
        long start = System.currentTimeMillis();
        // The key takes adUnitId first, the reverse of this method's parameter order; only the map
        // is checked, so stored rows count only once loadTodayMaterials has loaded them.
        String uniqueId = MaterialInfo.getSessionId(adUnitId, adId);
        boolean containsKey = cache.containsKey(uniqueId);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1763548727143L) {
            System.out.println(consume + "");
        }
        return containsKey;
    }
}
