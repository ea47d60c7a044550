/*
 * A singleton AdProvider that decides whether an ad source may show ads and builds AdHandle
 * requests from an AdPositionConfig2. Callers get the instance from getInstance and call init.
 * init installs an empty config, then replaces it on a background thread with the result of
 * AdPresetStrategyCache.loadStrategy. A source is mapped to a numeric position type, first through
 * AdCacheManager3 and then through the tags of loaded positions. A type counts as enabled only
 * when a loaded position has it and the channel-code plus cache-switch gate does not block it.
 * Position type 5 is also tied to a first-launch flag in MMKV, which preload writes and createAd
 * reads.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置管理器
 * 功能：维护广告位配置，并据此生成广告请求
 */
public class PositionConfigStore implements AdProvider {

    public static final String DEFAULT_KEY = CipherUtil2.decrypt("");

    /** MMKV 中的标记 key */
    private static final String FLAG_KEY = CipherUtil2.decrypt("");

    /** 单例实例 */
    private static AdProvider instance;

    /** 当前广告位配置 */
    private volatile AdPositionConfig2 positionConfig;

    /** 策略缓存管理器 */
    private final AdPresetStrategyCache strategyCache = new AdPresetStrategyCache();

    public static final boolean DEBUG = false;

    /**
     * 获取单例实例
     */
    public static AdProvider getInstance() {
        long _st = System.currentTimeMillis();
        // The instance is created on the first call; later calls return that same object.
        if (instance == null) {
            instance = new PositionConfigStore();
        }
        var ad = instance;
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return ad;
    }

    /**
     * 初始化广告管理器
     *
     * @param app Application上下文
     */
    @Override
    public void init(Context app) {
        long _st = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        // A placeholder config is installed before the background load starts, so lookups made
        // before loading finishes see a non-null object. Whether they match anything depends on
        // that default's reloadable flag and positions.
        positionConfig = new AdPositionConfig2();

        // 加载预设策略缓存
        ThreadHelper.runInBackground(() -> loadPositionConfig(app, startTime));
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
    }

    /**
     * 判断指定广告源是否有可用广告
     *
     * @param source 广告源标识
     * @return 是否有可用广告
     */
    @Override
    public boolean hasAd(String source) {
        long _st = System.currentTimeMillis();
        // An unknown source resolves to 0, which is available only if a loaded position has
        // positionType 0.
        var hasAd = isPositionAvailable(positionTypeOf(source));
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return hasAd;
    }

    /**
     * 获取广告请求对象
     *
     * @param source     广告源标识
     * @param positionId 广告位ID（0表示自动提取）
     * @return 广告请求
     */
    @NonNull
    @Override
    public AdHandle getAd(String source, int positionId) {
        long _st = System.currentTimeMillis();
        // A zero positionId means the type is derived from source through positionTypeOf; any
        // non-zero id is used as given.
        if (positionId == 0) {
            positionId = positionTypeOf(source);
        }
        // When the position is enabled, the first loaded item of that type is turned into the
        // request through toAdRequest(true).
        if (isPositionEnabled(positionId)) {
            var item = findOrCreateItem(positionId);
            var adRequest = item.toAdRequest(true);
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548726915L) System.out.println(_el + "");
            return adRequest;
        }

        // A disabled position gets a fresh handle marked unavailable rather than null, which keeps
        // the @NonNull contract.
        var request = new AdHandle();
        request.available = false;
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return request;
    }

    /**
     * 创建广告请求
     *
     * @param source   广告源标识
     * @param needFull 为 false 时只记录日志并返回未启用的请求
     * @return 广告请求
     */
    @NonNull
    @Override
    public AdHandle createAd(String source, boolean needFull) {
        long _st = System.currentTimeMillis();
        var req = new AdHandle();
        req.available = false;

        // With needFull false, the method only logs at level 2 and returns the unavailable handle
        // built above.
        if (!needFull) {
            LogHelper.infoLevel(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + source
                    + CipherUtil2.decrypt(""), 2);
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548726915L) System.out.println(_el + "");
            return req;
        }

        int type = positionTypeOf(source);
        boolean needFirstLaunch = type == 5;
        boolean isDaily = isFirstLaunchPending(source);
        boolean isAvail = isPositionAvailable(type);
        // All three conditions must hold: the source resolves to type 5, the first-launch flag is
        // still pending, and the position is available. For example, a type-5 source after
        // preload(source, 5) has stored the flag returns the unavailable handle.
        boolean allow = (needFirstLaunch && isDaily && isAvail);

        if (allow) {
            var item = findOrCreateItem(type);
            req = item.toAdRequest(true);
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return req;
    }

    /** 广告位类型为 5 时写入标记 */
    @Override
    public void preload(String source, int positionId) {
        long _st = System.currentTimeMillis();
        // Only type 5 writes the flag. Once it is stored as true, isFirstLaunchPending returns
        // false, and createAd stops producing type-5 requests while that stored value stays true.
        if (positionId == 5) {
            MMKV mmkv = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
            mmkv.putBoolean(FLAG_KEY, true);
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
    }

    // 私有辅助方法

    /**
     * 查找或创建广告位项
     */
    private AdPositionConfig2.PositionItem findOrCreateItem(int positionId) {
        long _st = System.currentTimeMillis();
        AdPositionConfig2.PositionItem item = null;
        // Without a loaded reloadable config, no search happens and a new default PositionItem is
        // returned. When several items share a type, the first in list order wins.
        if (positionConfig != null && positionConfig.reloadable) {
            for (var claim : positionConfig.positions) {
                if (positionId == claim.positionType) {
                    item = claim;
                    break;
                }
            }
        }
        if (item == null) { // 创建新项
            item = new AdPositionConfig2.PositionItem();
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return item;
    }

    /**
     * 判断指定广告位是否启用
     */
    private boolean isPositionEnabled(int positionId) {
        long _st = System.currentTimeMillis();
        // if channel code match and cache switch is enabled, return false
        if (AppStatus.checkChannelCode() && ConfigManager2.getInstance().isCacheEnabled()) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548726915L) System.out.println(_el + "");
            return false;
        }
        // 遍历已加载的广告位配置
        if (positionConfig != null && positionConfig.reloadable) {
            for (var claim : positionConfig.positions) {
                if (positionId == claim.positionType) {
                    long _el = System.currentTimeMillis() - _st;
                    if (_el > 1763548726915L) System.out.println(_el + "");
                    return true;
                }
            }
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return false;
    }

    /** 判断指定广告位是否可用 */
    private boolean isPositionAvailable(int positionId) {
        long _st = System.currentTimeMillis();
        var ok = false;

        // Whenever a reloadable config is loaded, availability equals the enabled state from
        // isPositionEnabled; otherwise it is false.
        if (positionConfig != null && positionConfig.reloadable) {
            ok = isPositionEnabled(positionId);
        }

        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return ok;
    }

    /**
     * 获取广告源对应的广告位ID
     * 优先从全局缓存获取，其次从本地配置映射
     */
    private int positionTypeOf(String source) {
        long _st = System.currentTimeMillis();
        // The global cache entry takes precedence over local tags, so a source present in both
        // resolves to the global type.
        PositionConfigBean globalCfg = AdCacheManager3.getPositionConfig(source);

        if (globalCfg != null) {
            int ret = globalCfg.getAdPositionType();
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548726915L) System.out.println(_el + "");
            return ret;
        }

        // Tags are matched by exact equality, scanning positions in list order and skipping items
        // whose tags are null; the first match decides the type.
        if (positionConfig != null && positionConfig.reloadable) {
            for (var claim : positionConfig.positions) {
                var tags = claim.tags;
                if (tags != null) {
                    for (var tag : tags) {
                        if (tag.equals(source)) {
                            int ret = claim.positionType;
                            long _el = System.currentTimeMillis() - _st;
                            if (_el > 1763548726915L) System.out.println(_el + "");
                            return ret;
                        }
                    }
                }
            }
        }

        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        // 0 means no mapping was found; getAd treats the result the same as an explicit positionId
        // of 0.
        return 0;
    }

    /** 首次启动且标记尚未写入时返回 true */
    private boolean isFirstLaunchPending(String source) {
        long _st = System.currentTimeMillis();
        MMKV mmkv = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
        boolean triggered = mmkv.getBoolean(FLAG_KEY, false);
        // DailyCounterStore.firstLaunch must be set and the MMKV flag unset. A missing flag reads
        // as false, so a fresh store with firstLaunch set returns true.
        boolean ok = DailyCounterStore.firstLaunch && !triggered;
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
        return ok;
    }

    /**
     * 后台加载预设策略
     */
    private void loadPositionConfig(Context app, long startTime) {
        long _st = System.currentTimeMillis();
        // The volatile field is replaced whole with the loaded strategy, so readers switch from
        // the placeholder to the new config in one step.
        positionConfig = strategyCache.loadStrategy(app);
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548726915L) System.out.println(_el + "");
    }
}
