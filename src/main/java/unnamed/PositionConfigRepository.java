/*
 * Loads ad position configuration through AdConfigFetcher and hands the parsed beans to callbacks,
 * falling back to a cached or preset config when a position request fails. requestPositionConfig
 * is the main path: it either delivers a preset bean at once or sends a request whose success goes
 * to loadPositionConfig and whose failure goes to handleRequestError. Both of those end in
 * deliverConfig, which copies bean-level fields onto every config item through fillItemsFromBean
 * before it notifies the listener. checkFreshFetchAllowed then decides whether a delivered bean is
 * stored with cachePositionConfig or only with cacheMemoryPositionConfig. All callers share one
 * instance obtained from getInstance.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigRepository {
    private static final String LOG_TAG = CipherUtil2.decrypt("");
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed instance.
     */
    private static volatile PositionConfigRepository instance;

    private final Context appContext;
    private final AdConfigFetcher configApi;
    private final BottomAdPoolConfigLoader loadTracker;

    /**
     * The application context is kept instead of the passed one, so the long-lived singleton does
     * not hold on to a shorter-lived context such as an Activity; configApi is built from it.
     */
    private PositionConfigRepository(Context context) {
        this.appContext = context.getApplicationContext();
        configApi = new AdConfigFetcher(appContext);
        this.loadTracker = new BottomAdPoolConfigLoader();
    }

    /**
     * Static bridge to the private checkFreshFetchAllowed, called from the anonymous listener in
     * loadPositionConfig.
     */
    public static boolean shouldFetchFresh(
            PositionConfigRepository positionConfigRepository, Settings2 settings2,
            PositionConfigBean positionConfigBean)
    {
        return positionConfigRepository.checkFreshFetchAllowed(settings2, positionConfigBean);
    }

    /**
     * The unsynchronized null check skips locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance. Any
     * context passed after the first call is ignored.
     */
    public static PositionConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigRepository.class) {
                if (instance == null) {
                    instance = new PositionConfigRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Extracts a single array from the fetched config JSON and parses it into AdProdID2PosAdIDBean
     * objects. A missing array and any network error both call onFail(null), so callers cannot
     * tell them apart. Unlike the other fetch methods, parsing runs on the thread that delivers
     * the response.
     */
    public void fetchAdProdIdMappings(
            final ResultCallback4<List<AdProdID2PosAdIDBean>> callback)
    {
        this.configApi.fetchConfigJson(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                // optJSONArray returns null when the key is absent or its value is not an array,
                // and that case is handled next.
                JSONArray optJSONArray = jSONObject.optJSONArray(CipherUtil2.decrypt(""));

                if (optJSONArray == null) {
                    callback.onFail(null);
                } else {
                    callback.onSuccess(JSON.parseArray(optJSONArray.toString(), AdProdID2PosAdIDBean.class));
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onFail(null);
                    }
                }
        );
    }

    /**
     * fastjson parsing runs on a background thread, and the result is posted back to the main
     * thread, so the callback always runs there. A null parse result is reported through onFail,
     * not onSuccess.
     */
    public void fetchPreLoadConfig(final ResultCallback4<PreLoadBean> callback) {
        this.configApi.fetchLegacyConfig(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject jSONObject) {
                        ThreadHelper.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                final PreLoadBean preLoadBean = JSON.parseObject(jSONObject.toString(), PreLoadBean.class);
                                ThreadHelper.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (preLoadBean != null) {
                                            callback.onSuccess(preLoadBean);
                                        } else {
                                            callback.onFail(CipherUtil2.decrypt(""));
                                        }
                                    }
                                });
                            }
                        });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network failures skip the thread hops and pass Volley's message, which
                        // may be null, straight to the callback.
                        callback.onFail(volleyError.getMessage());
                    }
                }
        );
    }

    /**
     * The response of postOperationStats is treated as the high-eCPM position config and handed to
     * dispatchHighEcpmConfig. Errors report only the Volley message.
     */
    public void fetchHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback) {
        this.configApi.postOperationStats(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jSONObject) {
                        PositionConfigRepository.this.dispatchHighEcpmConfig(callback, jSONObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onFail(volleyError.getMessage());
                    }
                }
        );
    }

    /**
     * Moves parsing and pool preparation off the thread that received the response.
     */
    private void dispatchHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback, final JSONObject jSONObject) {
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                PositionConfigRepository.this.parseHighEcpmConfig(jSONObject, callback);
            }
        });
    }

    /**
     * Parses the JSON, then normalizes both pool lists so that every item carries its pool's
     * identifiers, and finally posts the bean to the main thread. A null parse result still
     * reaches onSuccess, never onFail.
     */
    private void parseHighEcpmConfig(
            final JSONObject jSONObject,
            final ResultCallback4<HighEcpmPositionConfigBean> callback)
    {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(jSONObject.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmPositionConfigBean != null) {
            prepareAdPools(highEcpmPositionConfigBean.bottomAdPoolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.bottomAdPoolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        }
        final HighEcpmPositionConfigBean highEcpmPositionConfigBean1 = highEcpmPositionConfigBean;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(highEcpmPositionConfigBean1);
            }
        });
    }

    /**
     * Each pool bean's pool id becomes both its CP and V position id, and its pool name becomes
     * its position name. These are set before fillItemsFromBean copies them onto the pool's ad and
     * bid items. A null list is skipped.
     */
    private void prepareAdPools(List<? extends PositionConfigBean> list) {
        if (list != null) {
            for (PositionConfigBean positionConfigBean : list) {
                positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                // Pools have no owning Settings2, so the product id is null and the pool id takes
                // the place of the position id.
                fillItemsFromBean(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
                fillItemsFromBean(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
            }
        }
    }

    /**
     * Both listeners are built before the preset check because the preset path also reuses
     * successListener.
     */
    public void requestPositionConfig(final Settings2 settings2) {
        Response.Listener<PositionConfigBean> successListener = new Response.Listener<PositionConfigBean>() {
            @Override
            public void onResponse(PositionConfigBean positionConfigBean) {
                PositionConfigRepository.this.loadPositionConfig(settings2, positionConfigBean);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PositionConfigRepository.this.handleRequestError(settings2, volleyError);
            }
        };
        // The store returns a handle whose available flag and preset config decide whether a
        // network request is needed at all.
        AdHandle handle = PositionConfigStore.getInstance().createAd(settings2.getTitle(), settings2.isEnabled());
        PositionConfigBean presetBean;
        // A usable preset config is delivered directly instead of requesting it from the server
        if (handle.available && (presetBean = handle.getPresetConfig()) != null) {
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle() + CipherUtil2.decrypt(""));
            // Marking the bean with usePresetCache makes checkFreshFetchAllowed return false
            // later, so a preset bean is kept only in the memory cache.
            presetBean.setUseLocalStgReason(CipherUtil2.decrypt(""));
            presetBean.setUsePresetCache(true);
            // Calling the listener directly runs loadPositionConfig synchronously on the caller's
            // thread, with no network round trip.
            successListener.onResponse(presetBean);
        } else {
            // Outcomes are routed to loadPositionConfig on success or to handleRequestError on
            // failure.
            this.configApi.requestPositionConfig(settings2, successListener, errorListener);
        }
    }

    /**
     * Records the title as loaded, and records the position type only when it is positive. If the
     * bean asks for the previous strategy (isUsePreStg), the cached config for the title replaces
     * it when one exists; otherwise the received bean itself is delivered.
     */
    private void loadPositionConfig(final Settings2 settings2, PositionConfigBean positionConfigBean) {
        AdCacheManager3.addLoadedPosition(settings2.getTitle());
        if (positionConfigBean.getAdPositionType() > 0) {
            AdPositionStats.recordPositionType(positionConfigBean.getAdPositionType());
        }
        PositionConfigBean bean = null;
        // Marks the received bean as not coming from the local fallback, in contrast to
        // handleRequestError, which sets the flag to true. When a cached bean replaces it, the
        // flag is not reset on that cached bean.
        positionConfigBean.setLocalCacheConfig(false);
        if (positionConfigBean.isUsePreStg()) {
            LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle(), 2);
            bean = AdCacheManager3.getPositionConfig(settings2.getTitle());
            if (bean != null) {
                if (MainSdk.isDebuggable()) {
                    LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + JSON.toJSONString(bean), 2);
                }
                bean.setUseLocalStgReason(CipherUtil2.decrypt(""));
            }
        }
        // This wrapping listener caches the delivered bean before forwarding it to the settings'
        // source. Errors are only forwarded, and nothing is cached for them.
        deliverConfig(settings2, new ProgressListener4() {
            @Override
            public void onError(int errorCode, String str) {
                if (settings2.getSource() != null) {
                    settings2.getSource().onError(errorCode, str);
                }
            }

            @Override
            public void onPositionLoaded(PositionConfigBean positionConfigBean) {
                if (positionConfigBean != null) {
                    // The check runs on the bean actually delivered, which may be the cached one.
                    // Beans flagged for the previous strategy, bid beans without values, and
                    // preset beans go only to the memory cache.
                    if (PositionConfigRepository.shouldFetchFresh(PositionConfigRepository.this, settings2, positionConfigBean)) {
                        LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle() + CipherUtil2.decrypt(""), 2);
                        AdCacheManager3.cachePositionConfig(settings2.getTitle(), positionConfigBean);
                    } else {
                        AdCacheManager3.cacheMemoryPositionConfig(settings2.getTitle(), positionConfigBean);
                    }
                }
                if (settings2.getSource() != null) {
                    settings2.getSource().onPositionLoaded(positionConfigBean);
                }
            }
        }, bean != null ? bean : positionConfigBean);
    }

    /**
     * Falls back in this order. A NoConnectionError gets no fallback. Settings with values only
     * log a warning. Otherwise the cached config for the title is tried, then the store's preset
     * config. A found bean is sent to the source directly, bypassing loadPositionConfig's caching
     * listener, and then memory-cached. With no bean, the source gets onError with the code and
     * message from buildErrorInfo.
     */
    private void handleRequestError(final Settings2 settings2, VolleyError volleyError) {
        PositionConfigBean bean = null;
        // Without a connection no local fallback is used
        if (!(volleyError instanceof NoConnectionError)) {
            if (!settings2.hasValues()) {
                bean = AdCacheManager3.getPositionConfig(settings2.getTitle());
                if (bean == null) {
                    LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + volleyError.getClass().getSimpleName());
                    bean = PositionConfigStore.getInstance().getAd(settings2.getTitle(), 0).getPresetConfig();
                    if (bean == null) {
                        LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle() + CipherUtil2.decrypt(""));
                    }
                } else {
                    LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                }
            } else {
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + volleyError);
            }
        }
        Pair<Integer, String> buildErrorInfo = buildErrorInfo(volleyError);
        if (bean != null) {
            bean.setLocalCacheConfig(true);
            // The reason starts with the numeric code; for example, a TimeoutError puts 500 first.
            bean.setUseLocalStgReason(((Integer) buildErrorInfo.first).intValue() + CipherUtil2.decrypt("") + ((String) buildErrorInfo.second));
            deliverConfig(settings2, settings2.getSource(), bean);
            AdCacheManager3.cacheMemoryPositionConfig(settings2.getTitle(), bean);
        } else if (settings2.getSource() != null) {
            settings2.getSource().onError(((Integer) buildErrorInfo.first).intValue(), (String) buildErrorInfo.second);
        }
    }

    /**
     * Maps the error type to a code and message. YGServerError takes the server's error code with
     * a prefixed message. ParseError keeps -500 and appends every stack frame. TimeoutError gives
     * 500, and NoConnectionError gives -500, each with a fixed message. Any other type gives -1
     * with its class name and message; for example, a plain VolleyError yields -1.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError volleyError) {
        String message = volleyError.getClass().getSimpleName() + CipherUtil2.decrypt("") + volleyError.getMessage();
        int code = -500;
        if (volleyError instanceof YGServerError) {
            message = CipherUtil2.decrypt("") + message;
            code = ((YGServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StackTraceElement[] stackTrace = volleyError.getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append(CipherUtil2.decrypt(""));
            for (StackTraceElement stackTraceElement : stackTrace) {
                sb.append(CipherUtil2.decrypt(""));
                sb.append(stackTraceElement.toString());
            }
            message = message + sb.toString();
        } else if (volleyError instanceof TimeoutError) {
            code = 500;
            message = CipherUtil2.decrypt("");
        } else if (volleyError instanceof NoConnectionError) {
            message = CipherUtil2.decrypt("");
        } else {
            code = -1;
        }
        return new Pair<>(Integer.valueOf(code), message);
    }

    private void deliverConfig(Settings2 settings2, ProgressListener4 listener,
            PositionConfigBean positionConfigBean)
    {
        // The algorithm-strategy refresh happens before the listener null check, so it runs even
        // when nobody will be notified.
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            AlgStrategyManager.getInstance().refresh();
        }
        if (listener == null) {
            return;
        }
        // Both null and empty beans are reported as error -1, so the listener never receives an
        // unusable config.
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            listener.onError(-1, CipherUtil2.decrypt(""));
            return;
        }
        // The ip must be filled in before fillItemsFromBean runs, because the items copy the
        // bean's ip.
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(AdPositionManager.getInstance().getConfigKey());
        }
        // Items receive the settings' label as their product id and the settings' title as their
        // position id.
        fillItemsFromBean(settings2.getLabel(), settings2.getTitle(), positionConfigBean, positionConfigBean.getAdConfig());
        fillItemsFromBean(settings2.getLabel(), settings2.getTitle(), positionConfigBean, positionConfigBean.getBidConfigs());
        listener.onPositionLoaded(positionConfigBean);
    }

    /**
     * Returns true only when the bean is not flagged for the previous strategy, is not a preset,
     * and is not a bid-strategy bean whose settings values are null or empty. For example, a
     * bid-strategy bean with a values list of size 0 sets bidWithoutValues to 1 and returns false.
     * Only the first two reasons are logged.
     */
    private boolean checkFreshFetchAllowed(Settings2 settings2, PositionConfigBean positionConfigBean) {
        int bidWithoutValues = (!positionConfigBean.isBidStrategy() || (settings2.getValues() != null && settings2.getValues().size() != 0)) ? 0 : 1;
        boolean isUsePreStg = positionConfigBean.isUsePreStg();
        boolean isUsePresetCache = positionConfigBean.isUsePresetCache();
        boolean allowed = true;
        if (isUsePreStg || bidWithoutValues != 0 || isUsePresetCache) {
            allowed = false;
        }
        if (LogHelper.isEnabled() && !allowed) {
            if (isUsePreStg) {
                LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle() + CipherUtil2.decrypt(""));
            } else if (bidWithoutValues != 0) {
                LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + settings2.getTitle() + CipherUtil2.decrypt(""));
            }
        }
        return allowed;
    }

    /**
     * Copies the bean's shared fields onto each item, with str as the product id and str2 as the
     * position id. Existing item values are overwritten even when the source value is null. A null
     * list is a no-op.
     */
    private void fillItemsFromBean(String str, String str2,
            PositionConfigBean positionConfigBean,
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList)
    {
        if (arrayList == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : arrayList) {
            positionConfigItem.setVAdPosId(positionConfigBean.getVAdPosId());
            positionConfigItem.setVadPosName(positionConfigBean.getVadPosName());
            positionConfigItem.setAdProductID(str);
            positionConfigItem.setAdPositionID(str2);
            positionConfigItem.setStgId(positionConfigBean.getStgId());
            positionConfigItem.setStgName(positionConfigBean.getStgName());
            positionConfigItem.setCrowdId(positionConfigBean.getCrowdId());
            positionConfigItem.setModuleId(positionConfigBean.getModuleId());
            positionConfigItem.setModuleName(positionConfigBean.getModuleName());
            positionConfigItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
            positionConfigItem.setAdPosName(positionConfigBean.getAdPosName());
            positionConfigItem.setAdPositionType(positionConfigBean.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            // The bean's show limit becomes the item's maximum show count.
            positionConfigItem.setMaxShowCount(positionConfigBean.getShowLimit());
            positionConfigItem.setEcpmLimit(positionConfigBean.getEcpmLimit());
            positionConfigItem.setMuted(positionConfigBean.getMuted());
            positionConfigItem.setIp(positionConfigBean.getIp());
            positionConfigItem.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            positionConfigItem.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            positionConfigItem.setBidStrategyType(positionConfigBean.getBidStrategyType());
            positionConfigItem.setUsePresetCache(positionConfigBean.isUsePresetCache());
            positionConfigItem.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        }
    }

}
