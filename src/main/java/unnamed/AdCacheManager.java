/*
 * Caches ad expiry settings and per-position load times in two static maps that every caller
 * shares. loadConfig rebuilds the config map from an AdConfig3, indexed first by group key and
 * then by item key. recordLoadTime stamps a loader's position id with the current elapsed-realtime
 * clock. isCacheValid reads that stamp and compares the time since then with the expiry that
 * getExpireSeconds finds for the loader. isCacheValid returns false unless recordLoadTime has run
 * first for that position id, and it uses a zero expiry until loadConfig has supplied a matching
 * entry.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {

    private static final String TAG = StringDecoder.decrypt("");

    //记录加载的时间
    private static final Map<String, Long> loadTimes = new HashMap<>();

    //缓存广告配置。分组key-广告配置key-配置
    private static final Map<String, Map<String, AdConfig3.AdConfigItem>> configs = new HashMap<>();

    /**
     * True only when no group at all is loaded; a group with no items still makes this false, and
     * getExpireSeconds catches that case in its group check.
     */
    private static boolean isCacheEmpty() {
        long startMillis = System.currentTimeMillis();
        boolean toReturn = configs.size() == 0;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
        return toReturn;
    }

    //记录广告加载时间
    public static void recordLoadTime(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        String key = adLoader.getPositionId();
        // elapsedRealtime counts from boot, including deep sleep, so changing the wall clock does
        // not shift expiry; a later call for the same position id replaces the earlier stamp.
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
    }

    public static boolean hasConfig(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        // Passes debug as false, so this check writes no log lines; it is true only when
        // getExpireSeconds finds a usable entry.
        boolean toReturn = getExpireSeconds(adLoader, false) != null;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
        return toReturn;
    }

    /**
     * Finds the expiry in two steps: the group is the scene ad id as a string, for example 7
     * becomes "7", and the key inside it is the source's task name; null means empty cache,
     * unknown group, unknown key, or a disabled entry that is rejected.
     */
    public static Integer getExpireSeconds(AdLoader adLoader, boolean debug) {
        long startMillis = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (debug) {
                LogHelper.debug(TAG, StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId());
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1763548727094L) {
                System.out.println(costMillis + "");
            }
            return null;
        }
        String group = String.valueOf(adLoader.getSceneAdId());
        String key = adLoader.getSource().getTaskName();

        // Controls whether the enabled flag matters: a disabled entry is rejected only for a
        // loader whose isCached() is true, and otherwise its expiry is still returned.
        boolean 凡是需要检查广告配置 = adLoader.isCached() || adLoader.isCached();

        Map<String, AdConfig3.AdConfigItem> groupCfgs = configs.get(group);
        if (groupCfgs == null || groupCfgs.size() == 0) {
            if (debug) {
                LogHelper.debug(TAG, StringDecoder.decrypt("") + group + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId());
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1763548727094L) {
                System.out.println(costMillis + "");
            }
            return null;
        }

        AdConfig3.AdConfigItem cfg = groupCfgs.get(key);
        if (cfg == null) {
            if (debug) {
                LogHelper.debug(TAG, StringDecoder.decrypt("") + group + StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId());
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1763548727094L) {
                System.out.println(costMillis + "");
            }
            return null;
        }
        if (!cfg.enabled && 凡是需要检查广告配置) {
            if (debug) {
                LogHelper.debug(TAG, StringDecoder.decrypt("") + group + StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId());
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1763548727094L) {
                System.out.println(costMillis + "");
            }
            return null;
        }
        if (debug) {
            LogHelper.debugLevel(TAG, StringDecoder.decrypt("") + group + StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + cfg.expireSeconds + StringDecoder.decrypt("") + adLoader.getSourceName(), 1);
        }
        Integer expireSeconds = cfg.expireSeconds;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
        return expireSeconds;
    }

    public static void loadConfig(AdConfig3 adConfig) {
        long startMillis = System.currentTimeMillis();
        LogHelper.debug(TAG, StringDecoder.decrypt(""));

        // Clearing first means groups missing from the new config disappear, and a null config or
        // null group list leaves the cache empty; a repeated group key or item key keeps the last
        // one read.
        configs.clear();
        if (adConfig != null) {
            List<AdConfig3.AdConfigGroup> groups = adConfig.groups;
            if (groups != null) {
                for (AdConfig3.AdConfigGroup group : groups) {
                    Map<String, AdConfig3.AdConfigItem> groupCfgs = new HashMap<>();
                    for (AdConfig3.AdConfigItem cfg : group.items) {
                        groupCfgs.put(cfg.key, cfg);
                    }
                    LogHelper.debug(TAG, StringDecoder.decrypt("") + group.key);
                    configs.put(group.key, groupCfgs);
                }
            }
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
    }

    public static boolean isCacheValid(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        // No stamp means the ad was never recorded as loaded, so the cache counts as invalid
        // whatever the config says.
        Long startTime = loadTimes.get(adLoader.getPositionId());
        if (startTime == null) {
            LogHelper.debug(TAG, StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getSceneAdId() + StringDecoder.decrypt(""));
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1763548727094L) {
                System.out.println(costMillis + "");
            }
            return false;
        }
        // Passing true logs the reason each time the lookup fails.
        Integer expireSeconds = getExpireSeconds(adLoader, true);
        // Converts seconds to milliseconds; with no config the limit is 0, so the cache is valid
        // only if no time has passed at all.
        long expireSeconds2 = expireSeconds != null ? 0x3e8L * expireSeconds : 0x0L;
        long diff = SystemClock.elapsedRealtime() - startTime;
        // The limit is inclusive: with 30 seconds the limit is 30000, so a load 12000 ms ago is
        // valid, 30000 ms is still valid, and 30001 ms is not.
        boolean valid = diff <= expireSeconds2;

        LogHelper.debug(TAG,
                StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getSceneAdId() + StringDecoder.decrypt("") + diff + StringDecoder.decrypt("") + expireSeconds2 + StringDecoder.decrypt("") + valid);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1763548727094L) {
            System.out.println(costMillis + "");
        }
        return valid;
    }
}
