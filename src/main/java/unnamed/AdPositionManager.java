/*
 * Keeps a lazily created singleton that maps position keys to ad position IDs and holds the ad
 * configuration state. Two maps share one read-write lock: a remote map filled by
 * loadPositionList, and a fallback map filled from the local cache or a bundled asset by
 * initPositionCache; lookups use the remote map whenever it has entries. applyConfig copies an
 * AdConfig3 into instance fields (sampling rate, lists, price rates, per-type strategies) and
 * posts a ConfigEvent; fetchConfig and refreshFromCache decide whether that config is fresh or
 * cached. A separate strategy fetch, requestConfig, is guarded by the requesting flag and timed by
 * lastRequestTime, and shouldShow triggers both refresh paths from elapsed-time stamps.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import unnamed.AdConfig3.ExpireConfig;
import unnamed.AdConfig3.RiskConfig;
import unnamed.AdConfig3.AdReqFreqConfig;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位管理器
 */
public class AdPositionManager {

    /**
     * Static, so it is shared process-wide; keys are added in requestPositionKey and never removed
     * here, so each key can force at most one request per process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Write lock is taken by both loaders during bulk puts, read lock by containsPosition and
     * getPositionId; strategyMap and the config fields are not covered by it.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Entries are only put, never cleared here, so a later load overwrites matching keys but keeps
     * keys absent from the new list.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    // 配置
    public List<String> preferredList;
    /**
     * Copied from clientBid in applyConfig; isInAllowList falls back to it when no
     * clientBidPlatforms list is cached.
     */
    @Deprecated private boolean legacyFlag;
    /**
     * Keyed by ExpireConfig.adType; a later config with the same adType replaces the entry, others
     * are kept.
     */
    private final Map<Integer, ExpireConfig> strategyMap = new HashMap<>();
    /**
     * Fallback mapping; cleared once the remote map has entries, so from then on lookups see only
     * the remote map.
     */
    private final Map<String, String> assetPositionMap = new HashMap<>();
    /**
     * Compared in shouldShow against a random value from 0 to 98, so at 100 every call passes and
     * at 0 none do.
     */
    public int sampleRate = 100; // 采样率
    /**
     * getRetryCount substitutes 3 when this drops below 1, for example when a config sets
     * bidCacheLimit to 0.
     */
    public int retryCount = 3;  // 出价缓存次数，默认 3 次
    /**
     * Filled from unusedSharePoolPositionList; isPreferred consults it.
     */
    private List<String> allowList;
    /**
     * Null until loadBidType finds a source config; getBidType reports 1 while it stays null.
     */
    private Integer bidType;      // 聚合出价方式
    /**
     * Set only by disable(); once true, isBlocked returns true for the life of the instance.
     */
    private boolean disabled;
    private String sourceId;        // projectId
    /**
     * Parsed from newVersionWinPrice in applyConfig; getFloorRate substitutes 1 while it is null.
     */
    private BigDecimal floorRate;
    private BigDecimal ceilRate;
    /**
     * Set by init when the position load must wait; runPendingInit consumes it once.
     */
    private boolean pendingInit = false;
    
    // 刷新
    private long lastLoadTime = -1L;  // SystemClock.elapsedRealtime()
    /**
     * Elapsed-realtime stamp of the last strategy result: -1 means never requested and blocks
     * refreshIfStale, 0 means the last request failed and makes refreshIfStale request on the next
     * call.
     */
    private long lastRequestTime = -1L;
    /**
     * 43,200,000 ms = 12 h; shared by the config refetch in shouldShow and by refreshIfStale.
     */
    private static final long refreshIntervalMs = 43200000L;  // 刷新间隔 12h
    private static final long fiveMinutesMs = 300000L;
    
    /**
     * Fetches the remote product-to-position mapping and reports timing on an AdPositionConfig
     * event: uptime at start, uptime at end, and a revision of 0 on success or -1 on failure.
     */
    private void loadPositionList() {
        AdPositionConfig event = new AdPositionConfig();
        event.setBytesOffset(SystemClock.uptimeMillis());   // 开始时间
        
        PositionConfigRepository.getInstance(MainSdk.getApp()).fetchAdProdIdMappings(new ResultCallback4<List<AdProdID2PosAdIDBean>>() {
            
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                handlePositionList(data);
            }
            
            @Override
            public void onFail(String error) {
                // 上报
                event.setRevisionNumber(-1);
                event.setUpdatedTime(SystemClock.uptimeMillis());
                // 上报
                AdSessionManager.reportAdMinimal(event);
            }
            
            // An empty list returns before reporting, so an empty success sends no event and
            // leaves both maps unchanged.
            public void handlePositionList(List<AdProdID2PosAdIDBean> data) {
                if (data.isEmpty()) {
                    return;
                }
                // 上报
                event.setUpdatedTime(SystemClock.uptimeMillis());
                
                event.setRevisionNumber(0);
                // 上报
                AdSessionManager.reportAdMinimal(event);
                // 将配置数据填充至缓存Map（需要加锁）
                try {
                    cacheLock.writeLock().lock();
                    // 全量加载
                    for (int i = 0; i < data.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = data.get(i);
                        // Duplicate productIDs in one list keep the last positionId.
                        positionMap.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                    
                    // Only runs when the remote map has entries, so the fallback is never dropped
                    // while remote data is missing; the saved map is what initPositionCache reads
                    // back on the next start.
                    if (!positionMap.isEmpty()) {
                        assetPositionMap.clear();
                        
                        // 缓存
                        AdCacheManager3.saveStringMap(positionMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        });
    }
    /**
     * Static entry used by runPendingInit's Runnable to start the remote load.
     */
    public static void triggerPositionLoad(AdPositionManager manager) {
        
        manager.loadPositionList();
    }
    
    /**
     * Returns shareEcpm from the cached config, or null when there is no cache or no frequency
     * config.
     */
    public static Double getRatio() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        if (cached != null && cached.adReqFreqConfigDto != null) {
            return cached.adReqFreqConfigDto.shareEcpm; // 可能为null
        }
        return null;
    }
    
    /**
     * These accessors return the live internal maps and lock; callers reading the maps should hold
     * getCacheLock's read lock as the lookups here do.
     */
    public static Map getAssetPositionMap(AdPositionManager manager) {
        return manager.assetPositionMap;
    }
    
    public static Map getPositionMap(AdPositionManager manager) {
        return manager.positionMap;
    }
    
    public static ReadWriteLock getCacheLock(AdPositionManager manager) {
        return manager.cacheLock;
    }
    
    public static void applyConfigTo(AdPositionManager manager, AdConfig3 config) {
        manager.applyConfig(config);
    }
    
    /**
     * Returns the value it wrote, so a caller can use it in the same expression.
     */
    public static long setLastLoadTime(AdPositionManager manager, long time) {
        manager.lastLoadTime = time;
        return time;
    }
    
    // 从 assets 加载本地广告位数据
    private void loadAssetPositions() {
        
        // A null read skips everything; a parse exception leaves list null, so the fallback map
        // stays as it was.
        String json = ResourceUtils.readAssets2String(CipherUtil2.decrypt(""));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            if (list != null) {
                
                try {
                    cacheLock.writeLock().lock();
                    // 全量加载
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // Merged with put, so existing fallback entries with other keys survive
                        // and duplicate keys keep the last asset value.
                        assetPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }
    
    
    /**
     * 获取单例
     */
    public static AdPositionManager getInstance() {
        
        // The holder's static field is created when the holder class first initializes, which the
        // JVM does once and thread-safely on the first call.
        return SingletonHolder.getInstance();
    }
    
    
    /**
     * 单例持有类，实现延迟加载
     */
    public static class SingletonHolder {
        
        private final static AdPositionManager instance = new AdPositionManager();
        private SingletonHolder() {
        }
        
        public static AdPositionManager getInstance() {
            
            return SingletonHolder.instance;
        }
    }
    
    /**
     * 构造函数私有，防止外部直接实例化
     */
    private AdPositionManager() {
        
    }
    
    /**
     * 初始化广告位缓存
     */
    private void initPositionCache() {
        // 读取本地缓存
        Map<String, String> cached = AdCacheManager3.getStringMap();
        // A non-empty cached mapping becomes the fallback and the asset read is skipped; only an
        // empty or missing cache loads the asset, on a background thread.
        if (cached != null && !cached.isEmpty()) {
            assetPositionMap.putAll(cached);
            return;
        }
        // 加载内置广告资源
        ThreadHelper.runInBackground(this::loadAssetPositions);
    }
    
    /**
     * 应用配置 将加密后的广告源配置保存到本地 并发送配置加载完成事件
     *
     * @param config 广告配置信息
     */
    private void applyConfig(final AdConfig3 config) {
        // With a null config only preferredList and sampleRate are reset; every other field keeps
        // its prior value, and the ConfigEvent is still posted with null.
        if (config != null) {
            preferredList = config.uploadMissPositions;
            // A missing uploadRate means 100, so every position passes sampling.
            sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfigDto != null) {
                allowList = config.adReqFreqConfigDto.unusedSharePoolPositionList;
                legacyFlag = config.adReqFreqConfigDto.clientBid;
            }
            // If newVersionWinPrice does not parse, neither rate changes; if only faPrice fails,
            // floorRate is updated and ceilRate keeps its old value.
            try {
                floorRate = new BigDecimal(config.newVersionWinPrice);
                ceilRate = new BigDecimal(config.faPrice);
            } catch (Exception ignore) {
            }
            
            String gson = config.appSourceConfig;   // 密文
            sourceId = config.projectId; // 可能为空
            
            // Order is save ciphertext, reset old source configs, register sources, then reread
            // bidType; an exception in registration skips loadBidType, so bidType keeps its
            // previous value.
            if (!TextUtils.isEmpty(gson)) {
                // 保存密文
                AdCacheManager3.saveEncodedSourceIds(gson);
                // 清除旧配置
                AdSourceIdConfigManager.reset();
                try {
                    // 注册新配置
                    AdSourceManager.getInstance().registerSources();
                    // 设置子类型
                    loadBidType();
                } catch (Exception ignore) {
                }
            }
            // Strategies are merged by adType; types missing from the new config keep their old
            // entry.
            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (ExpireConfig cfg : config.positionAdTypeConfigs) {
                    strategyMap.put(cfg.adType, cfg);
                }
            }
            
            AdCacheManager.loadConfig(config);
            // Copied as is; values below 1 are replaced by 3 in getRetryCount.
            retryCount = config.bidCacheLimit; // 出价缓存次数限制
        } else {
            preferredList = new ArrayList<>();
            sampleRate = 100;
        }
        // 发布配置事件,传递 AdConfig 对象
        EventBus.getDefault().post(new ConfigEvent(config));
    }
    
    /** 读取缓存配置中的共享状态 */
    public static boolean isAdEnabled() {
        // Returns false when nothing is cached or the frequency config is missing.
        AdConfig3 cached = AdCacheManager3.loadAdConfig();   // cache为本地缓存变量
        if (cached != null && cached.adReqFreqConfigDto != null) {
            return cached.adReqFreqConfigDto.shareStatus;
        }
        return false;
    }
    
    /**
     * Success path of requestConfig: clearing requesting lets the next fetch start, and stamping
     * lastRequestTime makes refreshIfStale wait another 12 h.
     */
    private void saveConfigResult(Catalog cfg) {
        if (LogHelper.isEnabled()) {
            LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + AutoStrategyMapper.encodeStrategies(cfg), 2);
        }
        requesting.set(false);
        AdCacheManager3.saveAdStrategy(cfg);
        lastRequestTime = SystemClock.elapsedRealtime();
    }
    /**
     * Setting lastRequestTime to 0 makes refreshIfStale retry on the next shouldShow call.
     */
    private void onConfigError(VolleyError error) {
        LogHelper.warnLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + error.getMessage(), 2);
        requesting.set(false);
        lastRequestTime = 0;
    }
    
    /**
     * bidType is only overwritten when a config is found, so a missing config keeps the previous
     * value.
     */
    private void loadBidType() {
        AdSourceIDConfig poId = AdSourceIdConfigManager.getInstance().getConfig(CipherUtil2.decrypt(""));
        if (poId != null) {
            bidType = poId.bidType;
        }
    }
    
    /** 强制拉取配置*/
    public synchronized void requestPositionKey(String positionKey) {
        // The checks run in order: excluded key, already-requested key, request in flight, no
        // network; the key is recorded only when a request is about to start, so a key turned away
        // for no network can try again later.
        if (CipherUtil2.decrypt("").equals(positionKey)) {
            return;
        }
        if (requestedKeys.contains(positionKey)) {
            return; // 同一批次已请求过
        }
        if (requesting.get()) {
            return; // 已有请求在执行
        }
        if (!DeviceInfo.isNetworkConnected(MainSdk.getApp())) {
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt(""));
            return; // 网络不可用
        }
        LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt(""));
        requestedKeys.add(positionKey);
        requestConfig();
    }
    
    /**
     * requesting is true from requestConfig's successful compare-and-set until saveConfigResult or
     * onConfigError clears it; refreshing is set only while refreshFromCache runs.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    
    /** 拉取配置*/
    public void fetchConfig() {
        // 拉取远程配置,传入一个回调函数
        ConfigManager.getInstance(MainSdk.getApp()).loadConfig(new ResultCallback4<AdConfig3>() {
            // Applies the config, caches it, then stamps lastLoadTime so shouldShow waits 12 h
            // before fetching again.
            @Override
            public void onSuccess(AdConfig3 cfg) {
                // 应用配置更新广告管理器
                applyConfigTo(AdPositionManager.this, cfg);
                // 配置加入缓存
                AdCacheManager3.saveAdConfig(cfg);
                // 记录上一次的加载时间
                setLastLoadTime(AdPositionManager.this, SystemClock.elapsedRealtime());
                // 上报
                if (cfg.adReqFreqConfigDto != null) {
                    AdReqFreqConfig freqCfg = cfg.adReqFreqConfigDto;
                    // Reports the four frequency fields as strings; String.valueOf turns a null
                    // field into "null".
                    AdSessionManager.reportFourFields(String.valueOf(freqCfg.freqTime), String.valueOf(freqCfg.freqAdIdCeil), String.valueOf(freqCfg.fillSkipRate), String.valueOf(freqCfg.fillAudience));
                }
            }
            
            // Applies the cached config, or the null-config defaults if nothing is cached;
            // lastLoadTime 0 makes shouldShow refetch once elapsed realtime since boot exceeds 12
            // h.
            @Override
            public void onFail(String error) {
                // 如果加载失败，从缓存中加载之前保存的配置
                AdConfig3 cached = AdCacheManager3.loadAdConfig();
                // 使用缓存的配置初始化广告位管理器
                applyConfigTo(AdPositionManager.this, cached);
                // 重置上一次的加载时间
                setLastLoadTime(AdPositionManager.this, 0L);
            }
        });
    }
    
    /** 初始化配置 */
    public void init() {
        
        // Source ID configs are reloaded before the position cache is prepared.
        AdSourceIdConfigManager.reload();
        
        // 1、本地缓存 或 assets
        initPositionCache();
        
        boolean scheduleEnabled = MainSdk.getConfig().isScheduleEnabled();

        // 2、触发广告位加载
        if (scheduleEnabled) {
            // While the SDK is still initializing without deferred init, the remote load runs 3000
            // ms later on the main thread; otherwise it waits in pendingInit for runPendingInit.
            // With scheduling off, no remote load is started here.
            if (MainSdk.isInitializing() && !MainSdk.getConfig().isDeferredInit()) {
                ThreadHelper.postDelayedOnMainThread(this::loadPositionList, 3000L);
            } else {    // !MainSdk.isInitializing() || MainSdk.getConfig().isDeferredInit()
                pendingInit = true;
            }
        }
    }
    
    
    /** 获取指定广告类型的 策略 */
    public ExpireConfig getStrategy(int adType) {
        // Unknown types get a new default from createDefault, which is not stored in the map.
        if (strategyMap.containsKey(adType)) {
            return strategyMap.get(adType);
        }
        return ExpireConfig.createDefault();
    }
    
    /** 广告请求拦截 */
    public boolean isBlocked() {
        // disabled wins; otherwise the cached bidCacheStatus decides, and with no cache the
        // request is not blocked.
        if (disabled) {
            LogHelper.info(AdSessionManager.logTag, CipherUtil2.decrypt(""));
            return true;
        }
        
        AdConfig3 cached = AdCacheManager3.loadAdConfig(); // cache为本地缓存变量
        if (cached != null && cached.adReqFreqConfigDto != null) {
            return cached.adReqFreqConfigDto.bidCacheStatus;
        }
        return false; // 默认：不屏蔽
    }
    
    
    /** 获取出价类型 */
    public int getBidType() {
        // While bidType is null, each call retries the lookup; 1 is returned if it still finds
        // nothing.
        if (null == bidType) {
            loadBidType();
        }
        return bidType == null ? 1 : bidType;
    }
    
    
    public boolean isLegacyFlag() {
        return legacyFlag;
    }
    
    /** 读取缓存配置中的 replaceToMeteor 开关 */
    public boolean isSwitchEnabled() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig(); // cache为本地缓存变量
        if (cached != null && cached.adReqFreqConfigDto != null) {
            return cached.adReqFreqConfigDto.replaceToMeteor;
        }
        return false; // 默认：关闭
    }
    
    
    /** 获取 IP */
    public String getConfigKey() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        // Empty string when nothing is cached; a cached config may still carry a null ip.
        return (cached != null) ? cached.ip : "";
    }
    
    /** 获取 媒体ID */
    public String getConfigName() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        return (cached != null) ? cached.ksMediaId : "";
    }
    
    /** 禁用广告 */
    public void disable() {
        disabled = true;
    }
    
    /**
     * Once set to 1 here, the value stays until a later applyConfig parses a new rate.
     */
    public BigDecimal getFloorRate() {
        if (floorRate == null) {
            floorRate = BigDecimal.valueOf(1);
        }
        return floorRate;
    }
    
    public int getRetryCount() {
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }
    
    /** 检查广告位 */
    public boolean containsPosition(String positionKey) {
        // Same selection rule as getPositionId: the remote map if it has entries, otherwise the
        // fallback.
        try {
            cacheLock.readLock().lock();
            Map<String, String> currentPositionMap;
            // 优先使用远程配置数据,如果远程配置为空,则使用本地配置
            if (null != positionMap && !positionMap.isEmpty()) {
                currentPositionMap = positionMap;
            } else {
                currentPositionMap = assetPositionMap;
            }
            if (null != currentPositionMap) {
                return currentPositionMap.containsKey(positionKey);
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return false;
    }
    
    public void warmUp() {
    }
    
    /** 从缓存刷新 */
    public void refreshFromCache() {
        // The cached config is used only when the app is not debuggable and it was saved less than
        // 30 minutes ago by wall clock, e.g. 20 minutes ago applies it and stamps lastLoadTime,
        // while 40 minutes ago or a save time of 0 falls through to fetchConfig.
        refreshing.set(true);
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        if (cached != null && !MainSdk.isDebuggable()) {
            long cacheTime = AdCacheManager3.getAdConfigTime();
            if (cacheTime > 0L) {
                boolean isCacheValid = System.currentTimeMillis() - cacheTime < 30 * 60 * 1000L; // 半个小时
                if (isCacheValid) {
                    refreshing.set(false);
                    // 使用缓存的配置初始化广告位管理器
                    applyConfig(cached);
                    lastLoadTime = SystemClock.elapsedRealtime();
                    LogHelper.debug(null, CipherUtil2.decrypt(""));
                    return;
                }
            }
        }
        
        refreshing.set(false);
        // 拉取远程配置
        fetchConfig();
    }
    
    /** 执行 自动广告 配置刷新 */
    public void scheduleRefresh() {
        // With the switch off or in a debuggable build, the midnight and two-hour throttles are
        // bypassed.
        if (!AdCacheManager3.isSwitchOn() || MainSdk.isDebuggable()) {
            requestConfig();
            return;
        }
        
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // 时间在0点到0点10分之间
        boolean skipAtMidnight = (android.text.TextUtils.isEmpty(android.os.Build.MANUFACTURER)) && (hour == 0 && minute >= 0 && minute <= 10);
        if (skipAtMidnight) {
            LogHelper.debug(null, CipherUtil2.decrypt(""));
            lastRequestTime = SystemClock.elapsedRealtime();
            return;
        }
        
        // This local variable holds the wall-clock time of the previous request read from MMKV,
        // and this.lastRequestTime below is the field; e.g. 90 minutes ago skips, 3 hours ago
        // requests.
        long lastRequestTime = MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt("")).decodeLong(CipherUtil2.decrypt(""));
        boolean isLastRequestRecent = (lastRequestTime > 0) && (System.currentTimeMillis() - lastRequestTime < 2 * 60 * 60 * 1000L);
        if (isLastRequestRecent) {
            LogHelper.debug(null, CipherUtil2.decrypt(""));
            this.lastRequestTime = SystemClock.elapsedRealtime();
            return;
        }
        
        requestConfig();
    }
    /** 拉取配置 */
    public void requestConfig() {
        // The compare-and-set lets only one strategy fetch run; concurrent callers return at once,
        // and either callback clears the flag.
        if (requesting.compareAndSet(false, true)) {
            AdAutoStrategyManager.getInstance().fetchFileStrategy(cfg -> saveConfigResult(cfg), error -> onConfigError(error));
        }
    }
    
    public BigDecimal getCeilRate() {
        if (ceilRate == null) {
            ceilRate = BigDecimal.valueOf(1);
        }
        return ceilRate;
    }
    
    public String getSourceId() {
        return sourceId;
    }
    
    
    /**
     * Falls back to the key itself when the chosen map has no entry or an empty ID, e.g. an
     * unmapped key "a" returns "a".
     */
    public String getPositionId(String positionKey) {
        
        try {
            cacheLock.readLock().lock();
            Map<String, String> currentPositionMap;
            // 优先使用远程配置数据,如果远程配置为空,则使用本地配置
            if (null != positionMap && !positionMap.isEmpty()) {
                currentPositionMap = positionMap;
            } else {
                currentPositionMap = assetPositionMap;
            }
            if (null != currentPositionMap) {
                if (currentPositionMap.containsKey(positionKey)) {
                    String positionId = currentPositionMap.get(positionKey);
                    if (!TextUtils.isEmpty(positionId)) {
                        return positionId;
                    }
                }
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return positionKey;
    }
    
    /**
     * 检查来源是否在配置的 clientBidPlatforms 列表中
     */
    public boolean isInAllowList(String source) {
        // With no clientBidPlatforms configured the local legacyFlag decides; otherwise the source
        // must match an entry ignoring case.
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        List<String> sourceIds = null;
        if (cached != null && cached.adReqFreqConfigDto != null) {
            sourceIds = cached.adReqFreqConfigDto.clientBidPlatforms;    // 可能为空
        }
        
        if (sourceIds == null) { // 没有配置，使用本地标记
            return legacyFlag;
        }
        
        for (String sourceId : sourceIds) {
            if (sourceId.equalsIgnoreCase(source)) {
                return true;
            }
        }
        return false;
    }
    /** 读取缓存配置中的合并状态 */
    public boolean isAutoLoad() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig();   // cache为本地缓存变量
        if (cached != null && cached.adReqFreqConfigDto != null) {
            // Returns false when nothing is cached or the frequency config is missing.
            return cached.adReqFreqConfigDto.mergeStatus;
        }
        return false;
    }
    
    /** 
     根据采样等规则决定广告是否应该显示
     @param positionKey 广告位key
     @return 是否需要显示，则返回true；不需要显示，则返回false。
     */
    public boolean shouldShow(String positionKey) {
        // 距上次加载超过12小时,则重新拉取配置
        if (lastLoadTime >= 0 && (SystemClock.elapsedRealtime() - lastLoadTime) > refreshIntervalMs) {
            // A lastLoadTime of -1 (no load yet) skips this refetch.
            fetchConfig();
        }
        
        // 如果需要，执行刷新
        refreshIfStale();
        
        // Positions in preferredList pass without sampling.
        if (preferredList != null && preferredList.contains(positionKey)) {
            LogHelper.debug(AdSessionManager.logTag, positionKey + (CipherUtil2.decrypt("")));
            return true;
        }
        //  执行采样计算
        int rate = new Random().nextInt(99);
        System.out.println(rate);
        if (sampleRate != 100) {
            LogHelper.debug(AdSessionManager.logTag, positionKey + (CipherUtil2.decrypt("")) + sampleRate);
        }
        if (rate < sampleRate) {
            if (sampleRate != 100) {
                LogHelper.debug(AdSessionManager.logTag, positionKey + (CipherUtil2.decrypt("")));
            }
            return true;
        } else {
            if (sampleRate != 100) {
                LogHelper.debug(AdSessionManager.logTag, positionKey + (CipherUtil2.decrypt("")));
            }
            return false;
        }
    }
    
    /** 检查是否 预先模式 */
    public boolean isPreferred(String positionKey) {
        // 如果传入的广告位标识符为空,直接返回false
        if (TextUtils.isEmpty(positionKey)) {
            return false;
        }
        // A null or empty allowList means no position is preferred.
        if (allowList != null && allowList.size() > 0) {
            // 如果广告位允许列表中包含该广告位标识符,则返回true,否则返回false
            boolean isAllowed = allowList.contains(positionKey);
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + isAllowed);
            return isAllowed;
        }
        return false;
    }
    
    
    public RiskConfig getExtraConfig() {
        AdConfig3 cached = AdCacheManager3.loadAdConfig();
        // Returns riskShowEcpm from the cached config, or null when nothing is cached.
        return cached != null ? cached.riskShowEcpm : null;
    }
    
    // region 自动刷新
    
    /** 刷新 */
    private void refreshIfStale() {
        // 0 (after an error) requests immediately, -1 never requests, and a positive stamp
        // requests once it is more than 12 h old.
        long last = lastRequestTime;
        if (last == 0 || (last > 0 && SystemClock.elapsedRealtime() - lastRequestTime > refreshIntervalMs)) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            requestConfig();
        }
    }
    
    /**
     * 触发延迟的广告位加载
     */
    public void runPendingInit() {
        // The flag is cleared before posting, so repeated calls start only one load.
        if (pendingInit) {
            pendingInit = false;
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // 触发广告位加载
                    triggerPositionLoad(AdPositionManager.this);
                }
            });
        }
    }
    // endregion
}
