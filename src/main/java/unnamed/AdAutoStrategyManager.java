/*
 * Loads ad auto-strategy data over the network and tracks whether the ad strategy request has
 * produced a result. A single lazily created instance wires a request repository, a strategy cache
 * and a file loader that wraps that same cache. fetchProtoStrategy is the only call that moves
 * state from idle to success or failed, and it then flushes the queued ready callbacks on the main
 * thread. The file and JSON fetches build a Catalog by merging directly parsed groups with groups
 * the cache returns through a callback, and they leave state alone. Ready callbacks added after a
 * result are answered at once.
 */
package unnamed;

import com.android.volley.Response;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告自动策略管理器
 */
public class AdAutoStrategyManager {
    public static final boolean DEBUG_ENABLED = false;

    /* 广告策略成功状态 */
    public static final int STATE_SUCCESS = 1;

    /* 广告策略初始状态 */
    public static final int STATE_IDLE = 0;

    /* 广告策略失败状态 */
    public static final int STATE_FAILED = 2;

    private static final String TAG = CipherUtil2.decrypt("");

    /* 广告策略请求器 */
    private final AdStrategyRepository strategyRequester;

    /* 广告就绪回调 */
    private final List<BooleanProducer<Boolean>> pendingCallbacks = new ArrayList<>();

    /* 广告策略仓库 */
    private final StrategyCacheManager strategyCache;

    /* 广告策略加载器 */
    private final FileDownloadCache strategyLoader;

    /* 广告策略状态 */
    private int state;

    /**
     * 初始化广告自动策略
     */
    public AdAutoStrategyManager() {
        // State starts idle; only the outcome of fetchProtoStrategy changes it.
        this.state = STATE_IDLE;
        this.strategyRequester = new AdStrategyRepository(MainSdk.getApp());
        this.strategyCache = StrategyCacheManager.getInstance();
        // The cache gets this manager as its listener before the loader is built, so the shared
        // cache instance holds a reference to the manager.
        this.strategyCache.setListener(this);
        // The loader wraps the same cache instance, so files it fetches and pairs saved by
        // fetchStrategy end up in one store.
        this.strategyLoader = new FileDownloadCache(strategyCache);
    }

    /**
     * 获取单例实例
     */
    public static AdAutoStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialised on the first call, and JVM class initialisation
        // guarantees one instance even when several threads call this at once.
        AdAutoStrategyManager instance = InstanceHolder.getInstance();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726904L) {
            System.out.println(currentTimeMillis + "");
        }
        return instance;
    }

    /**
     * Static accessor that the anonymous callback in fetchStrategy uses to reach the outer
     * instance's cache.
     */
    public static StrategyCacheManager getStrategyCache(AdAutoStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        StrategyCacheManager cache = manager.strategyCache;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
        return cache;
    }

    /**
     * 提交事件
     */
    public void submitEvent(String event, String strategyId, ResultCallback4<String> callback) {
        long startTime = System.currentTimeMillis();
        // The caller's callback is passed straight through; unlike fetchStrategy, nothing is saved
        // to the cache on success.
        strategyLoader.fetchFile(event, strategyId, callback);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 获取策略文件
     */
    public void fetchFileStrategy(Response.Listener<Catalog> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The file response is mapped and merged in handleProtoResponse before successListener
        // sees it; errors go directly to errorListener, and state is not touched.
        strategyRequester.requestStrategyFile(response -> handleProtoResponse(successListener, response), errorListener);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 获取 proto 策略
     */
    public void fetchProtoStrategy(ResultCallback4<Catalog> callback) {
        long startTime = System.currentTimeMillis();
        // Success sets state to SUCCESS and error sets FAILED only if still idle; both paths flush
        // the pending ready callbacks.
        strategyRequester.requestAdStrategy(
            response -> onStrategySuccess(callback, response),
            e -> onStrategyError(callback, e));
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726904L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 获取当前 Json 策略
     */
    public void fetchJsonStrategy(Response.Listener<Catalog> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // JSON variant of the catalog fetch; like the file fetch it does not change state.
        strategyRequester.requestStrategyJson(
            object -> handleJsonResponse(successListener, object),
            errorListener);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 请求策略
     */
    public void fetchStrategy(String event, String strategyId) {
        long startTime = System.currentTimeMillis();
        // The fetched string itself is never used: success only records the event and strategyId
        // pair in the cache, and failure is dropped with no action.
        strategyLoader.fetchFile(event, strategyId, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String result) {
                long startTime = System.currentTimeMillis();
                saveResult(result);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1763548726904L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override
            public void onFail(String message) {
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1763548726904L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            public void saveResult(String result) {
                // 处理请求成功
                long startTime = System.currentTimeMillis();
                getStrategyCache(AdAutoStrategyManager.this).saveStrategy(event, strategyId);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1763548726904L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        });
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 记录事件
     */
    public void recordEvent(String event, String content) {
        long startTime = System.currentTimeMillis();
        // Forwards to the loader's prefetch with no callback, so the caller gets no result or
        // error.
        strategyLoader.prefetch(event, content);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 添加准备回调
     */
    public void addReadyCallback(BooleanProducer<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // State is read once so that the check and the value passed to the callback agree; while
        // idle the callback is queued for notifyCallbacks, otherwise it runs right away on the
        // calling thread with true only for SUCCESS, so FAILED yields false.
        int currentState = this.state;
        if (currentState == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                LogHelper.warn(null, CipherUtil2.decrypt(""));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(currentState == STATE_SUCCESS);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726904L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 移除广告准备完成回调
     */
    public void removeCallback(BooleanProducer<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Removing a callback that is absent, for example one already flushed and cleared by
            // notifyCallbacks, changes nothing.
            pendingCallbacks.remove(callback);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 处理 json 请求响应
     */
    private void handleJsonResponse(Response.Listener<Catalog> successListener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The extra groups come from two arrays: the first is parsed directly by fastjson into
        // Group2 objects, and the second goes to the cache, which hands back its parsed strategies
        // through a callback.
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Group2> defaultGroups = new ArrayList<>();
        catalog.setExtraGroups(defaultGroups);

        defaultGroups.addAll(JSON.parseArray(
            response.optJSONArray(CipherUtil2.decrypt("")).toString(),
            Catalog.Group2.class));

        JSONArray jsonArray = response.optJSONArray(CipherUtil2.decrypt(""));
        // The listener is called only inside this callback, after the cache's strategies are
        // appended behind the directly parsed ones.
        strategyCache.parseAndCache(jsonArray, strategies -> {
            long innerStart = System.currentTimeMillis();
            defaultGroups.addAll(strategies);

            // 回调监听器
            if (successListener != null) {
                successListener.onResponse(catalog);
            }
            long innerTimeMillis = System.currentTimeMillis() - innerStart;
            if (innerTimeMillis > 1763548726905L) {
                System.out.println(innerTimeMillis + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 处理 proto 请求响应
     */
    private void handleProtoResponse(Response.Listener<Catalog> successListener,
                                     AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        // 解析请求响应
        Catalog catalog = AutoStrategyMapper.parseResponse(response);

        // 合并广告策略
        ArrayList<Catalog.Group2> combinedStrategies = new ArrayList<>();
        List<Catalog.Group2> strategiesFromApi = catalog.getGroups();
        // API groups are copied first so they lead the merged list; with 2 API groups and 3
        // processed extras, the combined list holds 5 entries, the 2 API groups first.
        combinedStrategies.addAll(strategiesFromApi);

        // 缓存广告策略
        for (Catalog.Group2 strategy : strategiesFromApi) {
            // Each API group is cached on its own before the extra groups are processed.
            strategyCache.cacheStrategy(strategy);
        }

        // 合并扩展策略
        strategyCache.processStrategies(catalog.getExtraGroups(), strategies -> {
            long innerStart = System.currentTimeMillis();
            combinedStrategies.addAll(strategies);
            // The original extras are replaced by the combined list, while getGroups still returns
            // the API groups, so those groups appear in both lists.
            catalog.setExtraGroups(combinedStrategies);
            // 回调监听器
            if (successListener != null) {
                successListener.onResponse(catalog);
            }
            long innerTimeMillis = System.currentTimeMillis() - innerStart;
            if (innerTimeMillis > 1763548726905L) {
                System.out.println(innerTimeMillis + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 策略请求成功
     */
    private void onStrategySuccess(ResultCallback4 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // State is set before the caller's callback runs, so code in that callback sees SUCCESS
        // through isLoaded or addReadyCallback; this also overrides an earlier FAILED.
        state = STATE_SUCCESS;
        // The callback parameter is a raw type, so the converted result is passed without a
        // generic type check.
        callback.onSuccess(AutoStrategyMapper.convert(response));
        notifyCallbacks(true);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 通知所有回调
     */
    private void notifyCallbacks(boolean success) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // The warning is logged only when at least one queued callback is about to be flushed.
            if (pendingCallbacks.size() > 0) {
                LogHelper.warn(null, CipherUtil2.decrypt(""));
            }
            for (BooleanProducer<Boolean> callback : pendingCallbacks) {
                // Each callback is posted to the main thread instead of being run under the lock,
                // and each lambda holds its own callback, so clearing the list afterwards does not
                // cancel posted calls; each queued callback is notified once.
                ThreadHelper.runOnMainThread(() -> {
                    long innerStart = System.currentTimeMillis();
                    callback.onResult(success); // 调用回调方法
                    long innerTimeMillis = System.currentTimeMillis() - innerStart;
                    if (innerTimeMillis > 1763548726905L) {
                        System.out.println(innerTimeMillis + "");
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 策略请求错误
     */
    private void onStrategyError(ResultCallback4 callback, VolleyError e) {
        long startTime = System.currentTimeMillis();
        // The caller learns of the failure before state changes or pending callbacks are flushed.
        callback.onFail(e.getMessage());
        // Only an idle state becomes FAILED; after an earlier success, state stays SUCCESS and
        // later ready callbacks still get true.
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }
        notifyCallbacks(false);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * 是否已准备好
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // True after success and after failure alike, so it means that a result arrived, not that
        // the request succeeded.
        boolean isLoaded = state != STATE_IDLE;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548726905L) {
            System.out.println(currentTimeMillis + "");
        }
        return isLoaded;
    }

    /**
     * 单例 Holder
     */
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, which happens on the first getInstance
         * call.
         */
        private static final AdAutoStrategyManager INSTANCE = new AdAutoStrategyManager();
        private InstanceHolder() {
        }

        public static AdAutoStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdAutoStrategyManager manager = INSTANCE;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1763548726904L) {
                System.out.println(currentTimeMillis + "");
            }
            return manager;
        }
    }
}
