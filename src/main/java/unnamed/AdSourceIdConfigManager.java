/*
 * Holds one shared map from key to AdSourceIDConfig, filled from AdCacheManager3 by initialize or
 * reload. getInstance throws until one of them has run at least once, and reset clears the current
 * map before reloading.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceIdConfigManager {
    private static AdSourceIdConfigManager instance;
    public static final String TAG = CipherUtil2.decrypt("");

    /**
     * Each reload replaces this reference rather than merging into it. The null checks in
     * getConfig and getConfigs cover the cache call handing back null.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    private AdSourceIdConfigManager() {
    }


    public static void reset() {
        if (instance != null) {
            // Empties the old map in place before reload assigns a new one, so callers still
            // holding the map from getConfigs see it empty.
            instance.adSourceConfigs.clear();
        }
        reload();
    }

    public static AdSourceIdConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(CipherUtil2.decrypt(""));
        }
        return instance;
    }


    public static void reload() {
        // initialize ignores its Context argument, so passing null is fine.
        initialize(null);
    }

    /**
     * @deprecated 使用 {@link #reload } 代替
     */
    @Deprecated
    public static void initialize(Context context) {
        if (instance == null) {
            instance = new AdSourceIdConfigManager();
        }
        instance.adSourceConfigs = AdCacheManager3.getSourceIdConfigs();
        if (LogHelper.isEnabled()) {
            LogHelper.debugLevel(TAG, CipherUtil2.decrypt("") + instance.adSourceConfigs.toString(), 2);
        }
    }

    public AdSourceIDConfig getConfig(String key) {
        if (adSourceConfigs == null) {
            return null;
        }
        if (!adSourceConfigs.containsKey(key)) {
            return null;
        }
        return adSourceConfigs.get(key);
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        if (adSourceConfigs == null) {
            return new HashMap<>();
        }
        // Returns the live map, not a copy; the fresh map from the null branch above is not
        // stored, so adding to it has no effect.
        return adSourceConfigs;
    }
}
