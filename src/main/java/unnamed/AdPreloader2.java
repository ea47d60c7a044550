/*
 * Takes an ad's eCPM and, if it clears a threshold, fetches remote per-platform risk settings and
 * uses them to pick cached ad loaders to request again. preloadAds checks the static running flag
 * and reads the threshold, then calls fetchRiskPlatforms. The network result reaches
 * handleRiskApiResult, which passes a list or null to a callback in preloadAds. That callback keys
 * the settings by lowercase platform name and runs collectEligibleLoaders over four cache groups
 * into one shared map. loadEligibleLoaders then filters that map through isLoaderUsable and calls
 * startLoad for each loader that passes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告预加载器
 * 按风险平台配置筛选缓存池中的广告并重新加载
 */
public class AdPreloader2 {
    public static final String LOG_TAG = CipherUtil2.decrypt("");
    
    static { LogConfig.register(CipherUtil2.decrypt(""), 2); }
    /**
     * Shared by all calls. It is set when a preload starts and cleared when an early check stops
     * the run or the network callback finishes, so a second preloadAds call while a request is in
     * flight returns at once.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Adds a loader to result only if it passes every rule of its platform's setting; null pools,
     * entries and loaders are skipped. Result is keyed by position id, or by platform when the id
     * is empty, so a later match with the same key replaces an earlier one. This includes matches
     * from earlier calls that shared the same result map.
     */
    private static void collectEligibleLoaders(Collection<? extends SortedSet<LoaderEntry>> pools, ArrayMap<String, AbnormalParamResp.AbnormalParam> targetPlatforms, ArrayMap<String, AdLoader> result, String stage) {
        long SYS_BASE = System.currentTimeMillis();if (pools == null || pools.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return;
        }
        
        for (SortedSet<LoaderEntry> pool : pools) {
            if (pool == null) continue;
            for (LoaderEntry entry : pool) {
                if (entry == null) continue;
                AdLoader loader = entry.loader;
                if (loader == null) continue;
                
                if (LogHelper.isEnabled()) {
                    LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt("") + entry.toString());
                }
                
                // When the loader has no statistics object, a fixed fallback name is used, so the
                // lookup below never sees a null id.
                String platformId = loader.getStatistics() != null 
                    ? loader.getStatistics().getPlatformName() 
                    : CipherUtil2.decrypt("");
                
                // Both sides are lowercased: toPlatformMap lowercases its keys, so a loader
                // reporting "Foo" matches a setting named "FOO".
                if (!targetPlatforms.containsKey(platformId.toLowerCase())) {
                    if (LogHelper.isEnabled()) {
                        LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + targetPlatforms.keySet().toString());
                    }
                    continue;
                }
                
                AbnormalParamResp.AbnormalParam config = targetPlatforms.get(platformId.toLowerCase());
                if (config == null) continue;
                
                // One special entry in the ad-id list admits every ad id; without it, the loader's
                // own ad id must be listed.
                if (!config.getAdIds().contains(CipherUtil2.decrypt("")) && !config.getAdIds().contains(loader.getAdId())) {
                    LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt("") + loader.getAdId());
                    continue;
                }
                
                // The same rule applies to position types, with -99 as the catch-all. A list [-99]
                // admits any type, while [1, 3] admits only loaders whose position type is 1 or 3.
                if (!config.getAdPosTypes().contains(-99) && !config.getAdPosTypes().contains(loader.getPositionType())) {
                    LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt("") + loader.getPositionType());
                    continue;
                }
                
                // Only loaders whose eCPM is strictly above the configured value go on. With a
                // configured 300, a loader at 300 is skipped and one at 300.01 is kept.
                if (config.getEcpm() >= loader.getEcpm()) {
                    LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("") + config.getEcpm());
                    continue;
                }
                
                // Bidding loaders pass only when the setting includes bidding; non-bidding loaders
                // are unaffected by this flag.
                if (!config.isIncludeBid() && (loader.isBidLoader() || loader.isBidLoader())) {
                    LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt(""));
                    continue;
                }
                
                // The map key prefers the position id and falls back to the platform, so loaders
                // on the same platform with empty position ids collapse into one entry.
                String key = TextUtils.isEmpty(loader.getPositionId()) 
                    ? loader.getPlatform() 
                    : loader.getPositionId();
                
                LogHelper.infoLevel(LOG_TAG, 
                        CipherUtil2.decrypt("") + stage + CipherUtil2.decrypt("") + key, 1);
                // Ready and status 2 are set here, when the loader enters the result, before
                // isLoaderUsable runs. A loader that later fails that check keeps these values.
                loader.setReady(true);
                loader.setStatus(2);
                result.put(key, loader);
            }
        }long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}}

    /**
     * Does nothing for a null or empty map. Otherwise it walks the keys and starts a load only for
     * loaders that isLoaderUsable accepts, so one rejection does not stop the rest.
     */
    private static void loadEligibleLoaders(Context context, ArrayMap<String, AdLoader> eligibleLoaders) {
        long SYS_BASE = System.currentTimeMillis();if (eligibleLoaders == null || eligibleLoaders.isEmpty()) {long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return;
        }
        
        for (String key : eligibleLoaders.keySet()) {
            AdLoader loader = eligibleLoaders.get(key);
            if (loader != null && isLoaderUsable(loader)) {
                startLoad(context, loader);
            }
        }long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}}

    /**
     * Chooses one of two base URLs depending on whether the app config value is 0, signs it, and
     * sends a request with method code 1. On success the parsed list goes to the callback; on
     * error the callback receives null, so callers must treat null as "no settings".
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long SYS_BASE = System.currentTimeMillis();int configValue = ComponentRegistry3.getInstance(AppConfig2.class).getConfigValue();
        String baseUrl = CipherUtil2.decrypt(configValue == 0 ? "" : "");
        String url = DeviceReportBuilder.buildSignString(baseUrl, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                .setUrl(url)
                .setListener(result -> handleRiskApiResult(callback, result))
                .setNestedBuilder(error -> {
                    long errorBase = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorBase;if (errorElapsed > 1763548727112L) {System.out.println(errorElapsed + "");}})
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build2();
        request.execute();long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}}
    
    /**
     * Parses the JSON body with fastjson into AbnormalParamResp and forwards its risk platform
     * list. A null body or a null parse result gives the callback null rather than skipping it.
     */
    private static void handleRiskApiResult(Observer<List<AbnormalParamResp.AbnormalParam>> callback, JSONObject result) {
        long SYS_BASE = System.currentTimeMillis();
        List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
        if (result != null) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + result.toString());
            }
            AbnormalParamResp response = JSON.parseObject(result.toString(), AbnormalParamResp.class);
            if (response != null) {
                riskPlatforms = response.getRiskPlatforms();
            }
        }
        if (callback != null) {
            callback.onChanged(riskPlatforms);
        }long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727113L) {System.out.println(elapsed + "");}}

    /**
     * 预加载广告
     * 
     * @param context 上下文
     * @param ecpm 当前广告ecpm值
     */
    public static void preloadAds(Context context, double ecpm) {
        // A run already in progress makes this call log and return without waiting or queuing.
        long SYS_BASE = System.currentTimeMillis();if (running.get()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return;
        }
        
        running.set(true);
        LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
        
        // The default threshold of 500 applies only when no extra risk config exists. With the
        // default, an eCPM of 499.9 stops the run here, while 500 continues.
        double minEcpm = 500.0;
        AdConfig3.RiskConfig riskConfig = AdPositionManager.getInstance().getExtraConfig();
        if (riskConfig != null) {
            minEcpm = riskConfig.riskEcpm;
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + minEcpm);
        }
        
        // The running flag is cleared on this early return so a later call with a higher eCPM can
        // proceed.
        if (ecpm < minEcpm) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + ecpm + CipherUtil2.decrypt("") + minEcpm);
            running.set(false);long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return;
        }
        
        // Everything below runs later in the network callback. preloadAds returns before any
        // loader is collected, and running stays set until the callback clears it.
        fetchRiskPlatforms(result -> {
            long callbackBase = System.currentTimeMillis();
            // A request error or unparsable body (null) and an empty list both end the run without
            // touching any cache.
            if (result == null || result.size() < 1) {
                LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
                running.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackBase;if (callbackElapsed > 1763548727113L) {System.out.println(callbackElapsed + "");}
                return;
            }
            
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = toPlatformMap(result);
            
            if (MainSdk.isDebuggable()) {
                LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + JSON.toJSONString(platformMap));
            }
            
            // One map collects matches from all four groups, keyed as described in
            // collectEligibleLoaders.
            ArrayMap<String, AdLoader> eligibleLoaders = new ArrayMap<>();
            
            // The four groups are scanned in this order. When two groups yield the same key, the
            // later group's loader wins.
            collectEligibleLoaders(AdLoaderCache.defaultConfig().getSortedGroups(), platformMap, eligibleLoaders, CipherUtil2.decrypt(""));
            
            collectEligibleLoaders(AdLoaderCache.getCollector().getSortedGroups(), platformMap, eligibleLoaders, CipherUtil2.decrypt(""));
            
            collectEligibleLoaders(AdLoaderCache.getMetrics().getSortedGroups(), platformMap, eligibleLoaders, CipherUtil2.decrypt(""));
            
            collectEligibleLoaders(AdLoaderCache.getLogger().getSortedGroups(), platformMap, eligibleLoaders, CipherUtil2.decrypt(""));
            
            // Loading happens only after all four groups are scanned, so each key is requested at
            // most once per run.
            loadEligibleLoaders(context, eligibleLoaders);
            
            // The flag is cleared only after loading has been started, which blocks overlapping
            // runs for the whole pass.
            running.set(false);
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));long callbackElapsed = System.currentTimeMillis() - callbackBase;if (callbackElapsed > 1763548727113L) {System.out.println(callbackElapsed + "");}});long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}}
    
    /**
     * Keys each setting by its lowercase platform name. If the list names a platform twice, the
     * last setting replaces the earlier one. The caller has already rejected null and empty lists.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> platforms) {
        long SYS_BASE = System.currentTimeMillis();ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam platform : platforms) {
            map.put(platform.getPlatform().toLowerCase(), platform);
        }long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return map;}

    /**
     * Returns false at the first failing check: no request config; any of the three state flags
     * set; or an existing entry for this request in one of the four caches. Only when every check
     * passes does the loader count as usable.
     */
    private static boolean isLoaderUsable(AdLoader loader) {
        long SYS_BASE = System.currentTimeMillis();if (loader == null || loader.getRequestConfig() == null) {long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        AdRequestManager2 manager = loader.getRequestConfig();if (manager.isFlag64Set()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        if (manager.hasStateBit1024()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        if (manager.isFlag256Set()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        // A loader already present in the default cache for this position is not requested again.
        if (AdLoaderCache.defaultConfig().findLoader(manager.getPositionId()) != null) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") 
                    + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        // The collector lookup runs only for non-bidding requests. When the listener reports
        // bidding, this check is skipped and the later ones still apply.
        boolean isBidding = manager.getListener() != null && manager.getListener().isBidding();
        if (!isBidding) {
            if (AdLoaderCache.getCollector().obtainLoader(manager.getLoadCountText(), true) != null) {
                LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") 
                        + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
            }
        }
        
        // The metrics cache is looked up by show count, second position id and request id
        // together, so all three must match for a hit.
        if (AdLoaderCache.getMetrics().fetchLoader(manager.getShowCountString(), 
                manager.getPositionId2(), manager.getRequestId(), true) != null) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") 
                    + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }
        
        if (AdLoaderCache.getLogger().getLoader(manager.getStateFlagsString()) != null) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") 
                    + loader.getPlatform() + CipherUtil2.decrypt("") + loader.getAdId() + CipherUtil2.decrypt(""));long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return false;
        }long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return true;}

    /**
     * Null context or loader returns without action. Otherwise a fresh AdRequestManager2 is built
     * from the loader's platform wrapped in a TextHolder, and markAdShown is called on it. Only
     * the platform name reaches that new manager, not the loader itself.
     */
    private static void startLoad(Context context, AdLoader loader) {
        long SYS_BASE = System.currentTimeMillis();if (context == null || loader == null) {long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}return;
        }
        
        LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") 
                + loader.getPlatform() + CipherUtil2.decrypt(""));
        
        TextHolder identity = new TextHolder(loader.getPlatform());
        new AdRequestManager2(context, identity).markAdShown();long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548727112L) {System.out.println(elapsed + "");}}
}
