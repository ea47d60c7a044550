/*
 * Keeps load counters held in three records loaded lazily from AdCacheManager3: per label, per
 * loader type (today, today without one excluded source, and all-time), and per source together
 * with an aggregate key. Every counter access goes through getKeyCounts, getIdCache or
 * getStringCache. These load the record on first use and, when ServerTimeSync.isSameCycle says the
 * stored creation time belongs to another cycle, stamp the current time and replace the
 * cycle-scoped maps with empty ones. The record methods increment counts and write the whole
 * record back through AdCacheManager3, while the get methods only read and return 0 for an unseen
 * key. One shared instance is handed out through InstanceHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Load counters per label, per loader type and per source, reset whenever a new cycle starts.
 */

public class LoadStatistics {
    /**
     * Per-source record; its sourceShowCounts map also holds the aggregate total under the fixed
     * key that getTotalCount reads.
     */
    private AdCacheManager3.SourceShowCountRecord stringCache;

    /**
     * Per-loader-type record with today, today-without-excluded-source and all-time maps; only the
     * two today maps are cleared on a new cycle.
     */
    private AdCacheManager3.TypeShowCountRecord idCache;

    /**
     * Per-label record; like the other two it stays null until first use and is then loaded from
     * AdCacheManager3.
     */
    private AdCacheManager3.PositionShowCountRecord keyCache = null;

    /**
     * Private so that the only instance is the one created by InstanceHolder.
     */
    private LoadStatistics() {

    }

    /**
     * Reads the all-time map, which getIdCache never clears, so unlike getLoadCount this count
     * carries over into a new cycle; an unseen id gives 0.
     */
    public int getLoaderCount(int id) {
        long nowTime = System.currentTimeMillis();
        AdCacheManager3.TypeShowCountRecord mloaderIdCache = getIdCache();
        ConcurrentHashMap<Integer, Integer> loaderIds = mloaderIdCache.totalTypeShowCounts;
        if (!loaderIds.isEmpty() && loaderIds.containsKey(id)) {
            Integer currentCount = loaderIds.get(id);
            if (currentCount != null) {
                long imeConsuming = System.currentTimeMillis() - nowTime;
                if (imeConsuming > 1763548727093L) {
                    System.out.println(imeConsuming + "");
                }
                return currentCount;
            }
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return 0;
    }

    /*
     * Current load count of the given label
     * */
    public int getKeyCount(String labelName) {
        long nowTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> labelNames = getKeyCounts();
        if (!labelNames.isEmpty() && labelNames.containsKey(labelName)) {
            Integer currentCount = labelNames.get(labelName);
            if (currentCount != null) {
                long imeConsuming = System.currentTimeMillis() - nowTime;
                if (imeConsuming > 1763548727093L) {
                    System.out.println(imeConsuming + "");
                }
                return currentCount;
            }
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return 0;
    }

    /**
     * Loads the label record on first call, starts a fresh map if the stored creation time is
     * outside the current cycle, and also replaces a null map, so callers get a map they can read
     * and write directly.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getKeyCounts() {
        long nowTime = System.currentTimeMillis();
        if (keyCache == null) {
            keyCache = AdCacheManager3.getPositionShowCount();
        }
        long saveTime = keyCache.creationTime;
        if (!ServerTimeSync.isSameCycle(System.currentTimeMillis(), saveTime)) {
            keyCache.creationTime = System.currentTimeMillis();
            keyCache.adPositionShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        // Covers a record whose map is null even within the current cycle, so the non-null return
        // contract holds.
        if (keyCache.adPositionShowCounts == null) {
            keyCache.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> keyCacheCurrentValues = keyCache.adPositionShowCounts;
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return keyCacheCurrentValues;
    }

    /**
     * Builds one text block of this cycle's label counts, each entry being the label, a separator
     * from CipherUtil2.decrypt, the count and two newline characters, in the map's iteration
     * order.
     */
    public String dump() {
        long nowTime = System.currentTimeMillis();
        StringBuilder currentDumpLog = new StringBuilder();
        ConcurrentHashMap<String, Integer> labelNames = getKeyCounts();
        Set<String> labelKeys = labelNames.keySet();
        for (String labelName : labelKeys) {
            Integer currentCount = labelNames.get(labelName);
            // ConcurrentHashMap holds no null values, so null here only means the key was removed
            // after the key set was taken.
            if (currentCount != null) {
                currentDumpLog.append(labelName);
                currentDumpLog.append(CipherUtil2.decrypt(""));
                currentDumpLog.append(currentCount);
                currentDumpLog.append("\n");
                currentDumpLog.append("\n");
            }
        }

        String logResult = currentDumpLog.toString();
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return logResult;
    }

    /*
     * Current load count of a single source
     * */
    public int getStringCount(String sourceId) {
        long nowTime = System.currentTimeMillis();
        AdCacheManager3.SourceShowCountRecord aloaderStringCache = getStringCache();
        ConcurrentHashMap<String, Integer> strings = aloaderStringCache.sourceShowCounts;
        if (!strings.isEmpty() && strings.containsKey(sourceId)) {
            Integer currentCount = strings.get(sourceId);
            if (currentCount != null) {
                long imeConsuming = System.currentTimeMillis() - nowTime;
                if (imeConsuming > 1763548727093L) {
                    System.out.println(imeConsuming + "");
                }
                return currentCount;
            }
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return 0;
    }

    /**
     * Returns today's count for a loader type, from the map that recordLoad increments on every
     * load and getIdCache clears on a new cycle.
     */
    public int getLoadCount(int loaderId) {
        long nowTime = System.currentTimeMillis();
        AdCacheManager3.TypeShowCountRecord mloaderIdCache = getIdCache();
        ConcurrentHashMap<Integer, Integer> loaderIds = mloaderIdCache.todayTypeShowCounts;
        if (!loaderIds.isEmpty() && loaderIds.containsKey(loaderId)) {
            Integer currentCount = loaderIds.get(loaderId);
            if (currentCount != null) {
                long imeConsuming = System.currentTimeMillis() - nowTime;
                if (imeConsuming > 1763548727093L) {
                    System.out.println(imeConsuming + "");
                }
                return currentCount;
            }
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return 0;
    }

    /**
     * Increase the number of loads of the loader's type and source
     *
     * @param loader loader whose type and source are counted
     */
    public void recordLoad(AdLoader loader) {
        long nowTime = System.currentTimeMillis();
        // The loader's position type is the key in all three type maps.
        int loaderId = loader.getPositionType();
        AdCacheManager3.TypeShowCountRecord mloaderIdCache = getIdCache();

        ConcurrentHashMap<Integer, Integer> loaderIds = mloaderIdCache.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> loaderIds2 = mloaderIdCache.todayTypeShowCountsExcludeBingomobi;
        Integer currentCount = null;
        int currentLoadCount = 1;
        // Read, increment, put: an absent key starts at 1, so a type seen 4 times today becomes 5
        // and a new type becomes 1.
        if (!loaderIds.isEmpty() && loaderIds.containsKey(loaderId)) {
            currentCount = loaderIds.get(loaderId);
            if (currentCount != null) {
                currentLoadCount = currentCount + 1;
            }
        }
        loaderIds.put(loaderId, currentLoadCount);
        // Kept for the log line, because currentLoadCount is reused for the counters below.
        int todayLoadCount = currentLoadCount;
        // Loads whose source task name equals the excluded key still count in today's map above,
        // but are left out of this second map, which getSlotCount reads.
        if (!CipherUtil2.decrypt("").equals(loader.getSource().getTaskName())) {
            currentCount = null;
            currentLoadCount = 1;
            if (!loaderIds2.isEmpty() && loaderIds2.containsKey(loaderId)) {
                currentCount = loaderIds2.get(loaderId);
                if (currentCount != null) {
                    currentLoadCount = currentCount + 1;
                }
            }
            loaderIds2.put(loaderId, currentLoadCount);
        }
        // The all-time map is incremented the same way and is not cleared by a cycle change.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = mloaderIdCache.totalTypeShowCounts;
        currentCount = null;
        currentLoadCount = 1;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(loaderId)) {
            currentCount = totalTypeShowCounts.get(loaderId);
            if (currentCount != null) {
                currentLoadCount = currentCount + 1;
            }
        }
        totalTypeShowCounts.put(loaderId, currentLoadCount);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loaderId + CipherUtil2.decrypt("") + todayLoadCount);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loaderId + CipherUtil2.decrypt("") + currentLoadCount);
        // Saves the whole type record, including any maps the cycle check just replaced.
        AdCacheManager3.saveTypeShowCount(mloaderIdCache);
        String sourceId = null;
        currentCount = null;
        currentLoadCount = 1;
        int totalLoadCount = 1;
        BaseDownloadHelper downloadHelper = loader.getSource();
        // With no source, the source counters are neither changed nor saved.
        if (downloadHelper != null) {
            sourceId = downloadHelper.getTaskName();
            AdCacheManager3.SourceShowCountRecord aloaderStringCache = getStringCache();
            ConcurrentHashMap<String, Integer> sourceShowCounts = aloaderStringCache.sourceShowCounts;

            // When the map is empty, both the source count and the aggregate stay at 1 for the
            // first load of the cycle.
            if (!sourceShowCounts.isEmpty()) {
                if (sourceShowCounts.containsKey(sourceId)) {
                    currentCount = sourceShowCounts.get(sourceId);
                    if (currentCount != null) {
                        currentLoadCount = currentCount + 1;
                    }
                }
                if (sourceShowCounts.containsKey(CipherUtil2.decrypt(""))) {
                    currentCount = sourceShowCounts.get(CipherUtil2.decrypt(""));
                    if (currentCount != null) {
                        totalLoadCount = currentCount + 1;
                    }
                }
            }
            // The aggregate key gets one increment per load whatever the source, so after loads
            // from sources A, A and B it holds 3 while A holds 2 and B holds 1.
            sourceShowCounts.put(CipherUtil2.decrypt(""), totalLoadCount);
            sourceShowCounts.put(sourceId, currentLoadCount);

            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + totalLoadCount);
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + sourceId + CipherUtil2.decrypt("") + currentLoadCount);
            AdCacheManager3.saveSourceShowCount(aloaderStringCache);
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
    }

    /**
     * Record labels and increase the number of loads
     *
     * @param labelName Label name
     */
    public void recordKey(String labelName) {
        long nowTime = System.currentTimeMillis();
        // A null label is ignored, since ConcurrentHashMap rejects null keys.
        if (labelName == null) {
            long imeConsuming = System.currentTimeMillis() - nowTime;
            if (imeConsuming > 1763548727093L) {
                System.out.println(imeConsuming + "");
            }
            return;
        }
        Integer currentCount = null;
        int currentLoadCount = 1;
        // getKeyCounts also sets keyCache, which the save call below writes back as a whole
        // record.
        ConcurrentHashMap<String, Integer> keyCacheCurrentValues = getKeyCounts();
        if (!keyCacheCurrentValues.isEmpty()) {
            if (keyCacheCurrentValues.containsKey(labelName)) {
                currentCount = keyCacheCurrentValues.get(labelName);
                if (currentCount != null) {
                    currentLoadCount = currentCount + 1;
                }
            }
        }
        keyCacheCurrentValues.put(labelName, currentLoadCount);
        LogHelper.info(CipherUtil2.decrypt(""), labelName + CipherUtil2.decrypt("") + currentLoadCount);
        AdCacheManager3.savePositionShowCount(keyCache);
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when the holder class is first initialized by a
     * call to get.
     */
    public static class InstanceHolder {
        private static final LoadStatistics INSTANCE = new LoadStatistics();

        private InstanceHolder() {
        }

        public static LoadStatistics get() {
            long nowTime = System.currentTimeMillis();
            LoadStatistics rt = InstanceHolder.INSTANCE;
            long imeConsuming = System.currentTimeMillis() - nowTime;
            if (imeConsuming > 1763548727093L) {
                System.out.println(imeConsuming + "");
            }
            return rt;
        }
    }

    /*
     * Current load count of a loader type, not counting the excluded source
     * */
    public int getSlotCount(int loaderId) {
        long nowTime = System.currentTimeMillis();
        AdCacheManager3.TypeShowCountRecord mloaderIdCache = getIdCache();
        ConcurrentHashMap<Integer, Integer> newLoaderIds = mloaderIdCache.todayTypeShowCountsExcludeBingomobi;
        if (!newLoaderIds.isEmpty() && newLoaderIds.containsKey(loaderId)) {
            Integer currentCount = newLoaderIds.get(loaderId);
            if (currentCount != null) {
                long imeConsuming = System.currentTimeMillis() - nowTime;
                if (imeConsuming > 1763548727093L) {
                    System.out.println(imeConsuming + "");
                }
                return currentCount;
            }
        }
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return 0;
    }

    /**
     * Loads the type record once, then checks the cycle on each call; a new cycle stamps the
     * current time and empties both today maps while leaving totalTypeShowCounts as it is. No save
     * happens here, only in recordLoad.
     */
    private AdCacheManager3.TypeShowCountRecord getIdCache() {
        long nowTime = System.currentTimeMillis();
        if (idCache == null) {
            idCache = AdCacheManager3.getTypeShowCount();
        }
        long saveTime = idCache.creationTime;
        // Reset the counts once the saved time falls outside the current cycle
        boolean isValid = ServerTimeSync.isSameCycle(System.currentTimeMillis(), saveTime);
        if (!isValid) {
            idCache.creationTime = System.currentTimeMillis();
            idCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            idCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        AdCacheManager3.TypeShowCountRecord result = idCache;
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return result;
    }

    /**
     * Same lazy load and cycle check for the source record; a new cycle empties sourceShowCounts,
     * aggregate key included, and nothing is saved here.
     */
    private AdCacheManager3.SourceShowCountRecord getStringCache() {
        long nowTime = System.currentTimeMillis();
        if (stringCache == null) {
            stringCache = AdCacheManager3.getSourceShowCount();
        }
        long saveTime = stringCache.creationTime;
        // Reset the counts once the saved time falls outside the current cycle
        boolean isValid = ServerTimeSync.isSameCycle(System.currentTimeMillis(), saveTime);
        if (!isValid) {
            stringCache.creationTime = System.currentTimeMillis();
            stringCache.sourceShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        AdCacheManager3.SourceShowCountRecord result = stringCache;
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return result;
    }

    /*
     * Load count stored under the aggregate source key
     * */
    public int getTotalCount() {
        long nowTime = System.currentTimeMillis();
        int rt = getStringCount(CipherUtil2.decrypt(""));
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return rt;
    }

    /**
     * Returns the same instance as InstanceHolder.get().
     */
    public static LoadStatistics getInstance() {
        long nowTime = System.currentTimeMillis();
        LoadStatistics rt = LoadStatistics.InstanceHolder.get();
        long imeConsuming = System.currentTimeMillis() - nowTime;
        if (imeConsuming > 1763548727093L) {
            System.out.println(imeConsuming + "");
        }
        return rt;
    }

}
