/*
 * Keeps the ad configuration, per-position configs, strategy data and daily show-count records in
 * MMKV stores as fastjson JSON, with in-memory layers in front of them. Reads check memory first:
 * volatile fields for the ad config and the high-eCPM config, a 20-entry LRU for position configs,
 * and a plain map as a last fallback. On a miss they decode from MMKV, and several readers report
 * parse failures as a CacheErrorEvent through AdSessionManager. Show-count and position-config
 * writes run on a ThreadHelper background thread, so a read made right after such a save can still
 * see the older stored value. Strategy calls go straight to TaskCache, and every method times
 * itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存管理器
 * 统一管理广告相关的所有本地缓存操作，使用 MMKV 作为底层存储
 */
public class AdCacheManager3 {

    /**
     * Filled by initDeviceInfo from AdSessionManager.getSessionId() only while empty, so it stays
     * null until refreshDeviceInfo first runs.
     */
    private static String cachedDeviceInfo;

    /**
     * Store names and keys are resolved once, at class initialisation. positionStoreName holds one
     * JSON entry per position id. adCacheStoreName holds the ad config, its save time, the
     * source-id list, the high-eCPM config and the three show-count records.
     */
    private static final String positionStoreName = CipherUtil2.decrypt("");
    private static final String adCacheStoreName = CipherUtil2.decrypt("");
    private static final String adConfigKey = CipherUtil2.decrypt("");
    private static final String adConfigTimeKey = CipherUtil2.decrypt("");
    private static final String stringMapKey = CipherUtil2.decrypt("");
    private static final String sourceIdConfigKey = CipherUtil2.decrypt("");
    private static final String highEcpmConfigKey = CipherUtil2.decrypt("");
    private static final String positionShowCountKey = CipherUtil2.decrypt("");
    private static final String typeShowCountKey = CipherUtil2.decrypt("");
    private static final String sourceShowCountKey = CipherUtil2.decrypt("");

    public static final String sharedStoreKey = CipherUtil2.decrypt("");

    /**
     * Positions are only added here and never removed, so once marked a position stays marked for
     * the life of the process.
     */
    private static final Set<String> loadedPositionIds = new HashSet<>();
    /**
     * Used by findPositionConfig only when neither the LRU nor the position store has an entry.
     * Filled by cacheMemoryPositionConfig and never written to disk.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();
    /**
     * Set by saveAdConfig and by loadAdConfig. getAdConfig reads it but never fills it.
     */
    private static volatile AdConfig3 adConfigCache = null;
    /**
     * Set by saveHighEcpmConfig as soon as the write is scheduled, and by getHighEcpmConfig after
     * a disk read.
     */
    private static volatile HighEcpmPositionConfigBean highEcpmConfigCache = null;

    // LRU 缓存，最多缓存20个广告位配置
    private static volatile LruCache<String, PositionConfigBean> positionConfigLruCache = new LruCache<>(20);

    /**
     * Saves only when positionAdTypeConfigs is non-empty, so a null config, a null map or an empty
     * map leaves both memory and disk unchanged. On success the memory cache, the JSON and the
     * current time (read back by getAdConfigTime) are updated together, on the caller's thread.
     */
    public static void saveAdConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        if (config != null && config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = MmkvManager.INSTANCE.getInstance(adCacheStoreName);
                // Serialising before the cache assignment means a toJSONString failure leaves
                // adConfigCache holding the previous config.
                String json = JSON.toJSONString(config);
                adConfigCache = config;
                mmkv.encode(adConfigKey, json);
                mmkv.encode(adConfigTimeKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
        }

        // Elapsed milliseconds are printed only when they exceed the fixed threshold. The same
        // check closes every method below and every background task.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    @NonNull
    public static PositionShowCountRecord getPositionShowCount() {
        long startTime = System.currentTimeMillis();
        PositionShowCountRecord record = null;
        String value = null;
        try {
            value = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(positionShowCountKey);
            // The empty check skips parsing, so an absent key gives a fresh record without raising
            // a CacheErrorEvent.
            if (!TextUtils.isEmpty(value)) {
                record = JSON.parseObject(value, PositionShowCountRecord.class);
            }
        } catch (Exception e) {
            CacheErrorEvent event = new CacheErrorEvent();
            event.rawValue = value;
            event.category = CipherUtil2.decrypt("");
            AdSessionManager.reportObject(event);
        }

        if (record == null) {
            record = new PositionShowCountRecord();
            record.creationTime = System.currentTimeMillis();
            record.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        // Stored JSON that lacks the map field parses to a record with a null map, which is
        // replaced here so callers can always count into it.
        if (record.adPositionShowCounts == null) {
            record.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

    /**
     * Returns the millisecond time written by saveAdConfig. MMKV's decodeLong gives 0 when that
     * key has never been written.
     */
    public static long getAdConfigTime() {
        long startTime = System.currentTimeMillis();
        long configTime = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeLong(adConfigTimeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return configTime;
    }

    /**
     * Parses the JSON array written by saveEncodedSourceIds and keys it by upper-cased platform.
     * Entries with a null platform are dropped, and a later duplicate replaces an earlier one. For
     * example, platforms "abc" then "ABC" leave one entry under "ABC" holding the second config.
     * Any failure returns the empty map, never null.
     */
    public static Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        try {
            List<AdSourceIDConfig> list = JSON.parseArray(MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(sourceIdConfigKey),
                    AdSourceIDConfig.class);
            // A null list, which is what parsing a missing value gives, is skipped and leaves the
            // map empty.
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String platform = config.platform;
                    if (platform != null) {
                        configs.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return configs;
    }

    /**
     * The same key is used as both the MMKV store name and the entry key, matching saveStringMap.
     * Unlike the show-count readers, this can return null: when nothing is stored, and when
     * parsing fails, which is also reported.
     */
    public static Map<String, String> getStringMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> map = null;
        String value = null;
        try {
            value = MmkvManager.INSTANCE.getInstance(stringMapKey).decodeString(stringMapKey, null);
            map = JSON.parseObject(value, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorEvent event = new CacheErrorEvent();
            event.rawValue = value;
            event.category = CipherUtil2.decrypt("");
            AdSessionManager.reportObject(event);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * The record is serialised only when the background task runs, so changes made to it after
     * this call returns, but before the task starts, are written too. Write failures are ignored.
     */
    public static void saveTypeShowCount(TypeShowCountRecord record) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MmkvManager.INSTANCE.getInstance(adCacheStoreName).encode(typeShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1763548727122L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stgId only when the position has a config and its limitStg is empty. For
     * example, a config with limitStg "x" and any stgId yields null, as does an unknown position.
     */
    public static String getStgId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = getPositionConfig(positionId);
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String stgId = bean.getStgId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727122L) {
                System.out.println(elapsed + "");
            }
            return stgId;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * The JSON is built on a background thread, and the MMKV write is then posted to the main
     * thread. The outer try only covers scheduling, so an exception inside either lambda is not
     * caught here.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            ThreadHelper.runInBackground(() -> {
                long taskStart = System.currentTimeMillis();
                String json = JSON.toJSONString(config);
                // The encode itself runs on the main thread after serialisation finishes in the
                // background.
                ThreadHelper.runOnMainThread(() -> {
                    long writeStart = System.currentTimeMillis();
                    MmkvManager.INSTANCE.getInstance(adCacheStoreName).encode(highEcpmConfigKey, json);
                    long writeElapsed = System.currentTimeMillis() - writeStart;
                    if (writeElapsed > 1763548727122L) {
                        System.out.println(writeElapsed + "");
                    }
                });
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1763548727122L) {
                    System.out.println(taskElapsed + "");
                }
            });
            // Assigned right after scheduling, so getHighEcpmConfig returns the new config before
            // the disk write lands. If scheduling throws, this line is skipped and the previous
            // config stays cached.
            highEcpmConfigCache = config;
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checks membership in the in-memory set only. Nothing here is persisted, so the set starts
     * empty in each process.
     */
    public static boolean containsLoadedPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean contains = loadedPositionIds.contains(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return contains;
    }

    public static void addLoadedPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        loadedPositionIds.add(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls initDeviceInfo, which only fills an empty value, so repeated calls keep the first
     * session id rather than fetching a new one.
     */
    public static void refreshDeviceInfo() {
        long startTime = System.currentTimeMillis();
        initDeviceInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports whether TaskCache holds stored tasks; no separate flag is kept.
     */
    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();
        boolean switchOn = TaskCache.hasStoredTasks();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return switchOn;
    }

    /**
     * Decodes the raw payload with ConfigCodec and stores the decoded text for getSourceIdConfigs
     * to parse. Null or empty input is ignored, and a decode or write failure leaves the
     * previously stored value in place.
     */
    public static void saveEncodedSourceIds(String rawData) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(rawData)) {
            try {
                MMKV mmkv = MmkvManager.INSTANCE.getInstance(adCacheStoreName);
                String decoded = ConfigCodec.decrypt(rawData);
                mmkv.encode(sourceIdConfigKey, decoded);
            } catch (Exception e) {
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does not store what it parses, so until saveAdConfig or loadAdConfig fills the cache, each
     * call re-reads and re-parses the stored JSON. Parse errors are only printed and logged when
     * LogHelper is enabled; no CacheErrorEvent is sent.
     */
    public static AdConfig3 getAdConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = null;
        if (adConfigCache != null) {
            config = adConfigCache;
        } else {
            try {
                config = JSON.parseObject(MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(adConfigKey, null), AdConfig3.class);
            } catch (Exception e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                    LogHelper.warn(CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + e.getMessage());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Delegates to TaskCache.updateTask with the single group.
     */
    public static void saveStrategyCache(Catalog.Group2 group) {
        long startTime = System.currentTimeMillis();
        TaskCache.updateTask(group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fills adConfigCache from disk on the first successful parse. A null result, such as nothing
     * stored, leaves the cache empty, so the next call reads the store again. Parse failures are
     * reported with the raw value.
     */
    public static AdConfig3 loadAdConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config;
        if (adConfigCache != null) {
            config = adConfigCache;
        } else {
            String value = null;
            config = null;
            try {
                value = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(adConfigKey, null);
                config = JSON.parseObject(value, AdConfig3.class);
                adConfigCache = config;
            } catch (Exception e) {
                CacheErrorEvent event = new CacheErrorEvent();
                event.rawValue = value;
                event.category = CipherUtil2.decrypt("");
                AdSessionManager.reportObject(event);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Serialised and written on a background thread, with failures ignored, the same way as the
     * other show-count saves.
     */
    public static void saveSourceShowCount(SourceShowCountRecord record) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MmkvManager.INSTANCE.getInstance(adCacheStoreName).encode(sourceShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1763548727122L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Replaces the whole strategy through TaskCache.putTaskList. saveStrategyDetail and
     * saveStrategyCache pass single groups instead.
     */
    public static void saveAdStrategy(Catalog strategy) {
        long startTime = System.currentTimeMillis();
        TaskCache.putTaskList(strategy);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to TaskCache.saveTask, whereas saveStrategyCache uses TaskCache.updateTask for a
     * group.
     */
    public static void saveStrategyDetail(Catalog.Group2 group) {
        long startTime = System.currentTimeMillis();
        TaskCache.saveTask(group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fetches the session id only while the cached value is null or empty. Either branch logs at
     * level 2, and only the first branch includes the value.
     */
    private static void initDeviceInfo() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cachedDeviceInfo)) {
            cachedDeviceInfo = AdSessionManager.getSessionId();
            LogHelper.infoLevel(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + cachedDeviceInfo,
                    2);
        } else {
            LogHelper.infoLevel(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""), 2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes synchronously on the caller's thread, unlike the show-count and position saves. The
     * same key serves as both the store name and the entry key.
     */
    public static void saveStringMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvManager.INSTANCE.getInstance(stringMapKey).encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks in the LRU first, then in the position store under the position id. Any hit, including
     * an instance just placed by cachePositionConfig, is marked as from cache, given the id, and
     * put back into the LRU to refresh its recency. A miss returns null and adds nothing to the
     * LRU, so each later lookup of an unknown id reads MMKV again.
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = positionConfigLruCache.get(adPositionId);
        if (bean == null) {
            String value = null;
            try {
                value = MmkvManager.INSTANCE.getInstance(positionStoreName).decodeString(adPositionId, null);
                // A missing entry is returned as null without parsing and without a
                // CacheErrorEvent.
                if (value != null) {
                    bean = JSON.parseObject(value, PositionConfigBean.class);
                }
            } catch (Exception e) {
                CacheErrorEvent event = new CacheErrorEvent();
                event.key = adPositionId;
                event.rawValue = value;
                event.category = CipherUtil2.decrypt("");
                AdSessionManager.reportObject(event);
            }
        }

        if (bean != null) {
            // This changes the shared instance, so any caller already holding this bean sees the
            // flag and the id as well.
            bean.setConfigFromCache(true);
            bean.setAdPosId(adPositionId);
            positionConfigLruCache.put(adPositionId, bean);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return bean;
    }

    /**
     * The record is serialised and written later on a background thread. Failures are ignored, so
     * the stored counts can stay one save behind.
     */
    public static void savePositionShowCount(PositionShowCountRecord record) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MmkvManager.INSTANCE.getInstance(adCacheStoreName).encode(positionShowCountKey, JSON.toJSONString(record));
            } catch (Exception e) {
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1763548727122L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the strategy straight from TaskCache, with no caching at this layer.
     */
    public static Catalog getStrategy() {
        long startTime = System.currentTimeMillis();
        Catalog strategy = TaskCache.getTaskList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return strategy;
    }

    /**
     * Falls back to memoryPositionConfigs only when getPositionConfig returns null. A bean found
     * on disk therefore takes precedence over one set through cacheMemoryPositionConfig.
     */
    public static PositionConfigBean findPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = getPositionConfig(positionId);
        if (bean != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727122L) {
                System.out.println(elapsed + "");
            }
            return bean;
        }

        PositionConfigBean memoryBean = memoryPositionConfigs.get(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return memoryBean;
    }

    /**
     * The LRU is updated on the caller's thread, so an immediate getPositionConfig sees this bean.
     * The JSON is logged at debug level 2 and persisted later in the background.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        positionConfigLruCache.put(positionId, configBean);
        ThreadHelper.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvManager.INSTANCE.getInstance(positionStoreName);
                String json = JSON.toJSONString(configBean);
                LogHelper.debugLevel(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + json, 2);
                mmkv.encode(positionId, json);
            } catch (Exception e) {
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1763548727122L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes only to MMKV and leaves the LRU alone. A position already in the LRU keeps returning
     * its older bean until it is evicted or replaced through cachePositionConfig.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean configBean, Runnable onSaveComplete) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MmkvManager.INSTANCE.getInstance(positionStoreName).encode(positionId, JSON.toJSONString(configBean));
            } catch (Exception e) {
            } finally {
                // Posted from finally, so onSaveComplete runs on the main thread even when
                // serialisation or the write fails.
                ThreadHelper.runOnMainThread(onSaveComplete);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1763548727122L) {
                    System.out.println(taskElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * With no empty-string check, an absent key parses to null and takes the fresh-record path
     * below. Only a real parse error is reported. The method never returns null.
     */
    public static SourceShowCountRecord getSourceShowCount() {
        long startTime = System.currentTimeMillis();
        SourceShowCountRecord record = null;
        String value = null;
        try {
            value = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(sourceShowCountKey);
            record = JSON.parseObject(value, SourceShowCountRecord.class);
        } catch (Exception e) {
            CacheErrorEvent event = new CacheErrorEvent();
            event.rawValue = value;
            event.category = CipherUtil2.decrypt("");
            AdSessionManager.reportObject(event);
        }

        if (record == null) {
            record = new SourceShowCountRecord();
            record.creationTime = System.currentTimeMillis();
            record.sourceShowCounts = new ConcurrentHashMap<>();
        }

        if (record.sourceShowCounts == null) {
            record.sourceShowCounts = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

    /**
     * Only the in-memory fallback map is updated. The entry is lost when the process ends, and the
     * LRU and the store are untouched.
     */
    public static void cacheMemoryPositionConfig(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        memoryPositionConfigs.put(positionId, configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each of the three maps is null-checked on its own. Stored JSON with, say, only the total map
     * keeps those counts and gains two empty daily maps. The method never returns null.
     */
    public static TypeShowCountRecord getTypeShowCount() {
        long startTime = System.currentTimeMillis();
        TypeShowCountRecord record = null;
        String value = null;
        try {
            value = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(typeShowCountKey);
            record = JSON.parseObject(value, TypeShowCountRecord.class);
        } catch (Exception e) {
            CacheErrorEvent event = new CacheErrorEvent();
            event.rawValue = value;
            event.category = CipherUtil2.decrypt("");
            AdSessionManager.reportObject(event);
        }

        if (record == null) {
            record = new TypeShowCountRecord();
            record.creationTime = System.currentTimeMillis();
            record.todayTypeShowCounts = new ConcurrentHashMap<>();
            record.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            record.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (record.todayTypeShowCounts == null) {
            record.todayTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (record.totalTypeShowCounts == null) {
            record.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (record.todayTypeShowCountsExcludeBingomobi == null) {
            record.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return record;
    }

    /**
     * Fills highEcpmConfigCache from disk on a successful parse. As with loadAdConfig, a null
     * result leaves the cache empty, so the store is read again next time.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config;
        if (highEcpmConfigCache != null) {
            config = highEcpmConfigCache;
        } else {
            String value = null;
            config = null;
            try {
                value = MmkvManager.INSTANCE.getInstance(adCacheStoreName).decodeString(highEcpmConfigKey, null);
                config = JSON.parseObject(value, HighEcpmPositionConfigBean.class);
                highEcpmConfigCache = config;
            } catch (Exception e) {
                CacheErrorEvent event = new CacheErrorEvent();
                event.rawValue = value;
                event.category = CipherUtil2.decrypt("");
                AdSessionManager.reportObject(event);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Returns the value set by initDeviceInfo, or null if refreshDeviceInfo has not run yet.
     */
    public static String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        String deviceInfo = cachedDeviceInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727122L) {
            System.out.println(elapsed + "");
        }
        return deviceInfo;
    }

    /**
     * The JSONField names fix the stored keys. Java fields can be renamed without effect, but
     * changing an annotation name stops existing records from being read back.
     */
    public static class SourceShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * The stored key differs from the field name, so JSON written with the field name would
         * not fill this map.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
    }

    /**
     * The type map keys are integers. Daily and total counts are kept in separate maps, and all
     * three are restored by getTypeShowCount.
     */
    public static class TypeShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Counts are keyed by position id under the stored name given below, with the creation time
     * set when a fresh record is built.
     */
    public static class PositionShowCountRecord {
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
    }
}
