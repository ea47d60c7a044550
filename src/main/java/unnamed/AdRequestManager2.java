/*
 * Drives one ad position from request to display. Each public mode setter zeroes the bit field
 * requestCount, sets one or two mode bits and calls notifyStateChanged. That method checks SDK and
 * close-list state, then starts the matching work on a background thread. Loading goes through
 * loadAdInternal or AdLoadCallback.onPositionLoaded, which either reuse a cached loader whose eCPM
 * clears the config floor or build a new AdChain through AdLoaderHelper2. Showing goes through
 * requestAd and showAdInternal, which take the best loader from getLoaders. Per-key TaskRecords
 * gather timing and report fields that handleLoadResult sends once per key, and after
 * destroyInternal the destroyed flag stops further work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import android.widget.Toast;
import org.json.JSONObject;

public class AdRequestManager2 {
    // Bit flags, tested against requestCount by hasFlag
    private static final int LOAD_REQUEST_FLAG_PRELOAD = 32;
    private static final int LOAD_REQUEST_FLAG_SERVICE = 128;
    private static final int LOAD_REQUEST_FLAG_PRELOAD_ADVANCE = 64;
    
    private static final int MANAGER_FLAG_SPLASH_ADVANCE = 1;
    private static final int MANAGER_FLAG_ENABLE_PRELOAD = 8;
    
    private static final int MANAGER_FLAG_USE_CACHE = 256;
    private static final int LOAD_REQUEST_FLAG_RETRY = 2;
    private static final int LOAD_REQUEST_FLAG_REQUEST = 512;
    private static final int FLAG_4 = 4;
    private static final int FLAG_16 = 16;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;

    @Deprecated
    public static final String LEGACY_VALUE = CipherUtil2.decrypt("");
    /**
     * Window in milliseconds for isTimeout; it is public, static and mutable, so a change applies
     * to every instance at once.
     */
    public static long TIMEOUT_MS = 5000;
    /**
     * One static store shared by all instances; putCacheFlag, putCacheValue, recordEvent and
     * storeSharedKey write to it, and ControllerFacade reads it through getSharedStore.
     */
    private static final SettingsStore SYNC_LOCK = new SettingsStore();
    /**
     * Set to null by destroyInternal; passThrough then falls back to the application context when
     * it builds a new manager from this one.
     */
    private Context context;
    /**
     * Created per instance for positionKey in the constructor; it receives markStart,
     * startRequest, reset and the load result callbacks for this request.
     */
    private final AdPositionManager3 reporter;
    /**
     * Bound to the main looper; markLoadCancelled removes every callback and message posted to it,
     * because it passes a null token.
     */
    private final Handler mainHandler;
    /**
     * Resolved position id: the mapped id when the constructor got a known page name, otherwise
     * the holder's value exactly as given.
     */
    private final String positionKey;
    /**
     * Page name passed to the constructor, or null when the holder's value was already a position
     * id.
     */
    private final String adPosition;
    private TextHolder adConfig;
    private AdContainer adConfig2;
    /**
     * Current ad chain; runInScene, startAdTask and buildAdChain replace it, and countNodes,
     * reportChainResult and areAllLoadersReady walk it through getParent.
     */
    private AdChain listener;
    /**
     * Extra listeners handed to the AdEventAdapter built by attachListener; addListener appends
     * here, and as a copy-on-write list an append never disturbs an iteration already in progress.
     */
    private List<AdListener2> pendingLoaders = new CopyOnWriteArrayList<>();
    private AdEventAdapter adListener;
    /**
     * Holds the config's VAdPosId; getPositionId prefers it over positionKey whenever it is
     * non-empty.
     */
    private String requestId;

    /**
     * Set once by destroyInternal and not cleared by any method here; isInProgress and isDestroyed
     * both read it.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * The id handed to loadAdInternal; scheduleConfigUpdate takes it from
     * AdSessionManager.getSessionId, and reports use it as the slot id.
     */
    private String adPositionId;
    /**
     * Despite its name it stores the config's ad position type; its text form is the key into the
     * collector and metrics pools.
     */
    private int retryCount;
    /**
     * Uptime of the last loadAdInternal; loadAd(String, ...) sends the time elapsed since then as
     * the request timeout.
     */
    private long lastLoadTime;
    /**
     * Bit field of mode flags, not a count: each mode setter zeroes it through cancelPending and
     * ORs in its own bits, and requestAd and showAdInternal refuse to run while it is zero.
     */
    private int requestCount = 0;

    /**
     * Loader supplied by setCurrentLoader; in mode 8 it seeds startAdTask instead of a
     * config-driven chain build.
     */
    private AdLoader currentLoader;
    /**
     * Set by setHighEcpmItem; reports use it as the update time when bit 64 is set.
     */
    private long itemTimestamp;

    private long mLastRequestTime;

    /**
     * Installed by requestAd when no position config is cached; AdLoadCallback.onPositionLoaded
     * forwards each loaded config to it before anything else.
     */
    private ProgressListener4 fallbackConfig;
    /**
     * Created lazily by getRequestParams and then kept, so bits set later do not change which
     * registry kind this request uses.
     */
    private AdLoaderRegistry loaderFactory;
    private AdCacheManager cacheManager;

    /**
     * Per-key TaskRecords created on demand by getCounter; callers key them by session id, random
     * UUID, source name or positionKey.
     */
    private final Map<String, TaskRecord> counters = new ConcurrentHashMap<>();

    /**
     * Stored by onLoadResult together with bit 4; getEcpm and the bit-4 timing fields in
     * handleLoadResult read it.
     */
    private TimeTracker loadResult;
    /**
     * Run guard for loadAdInternal's bit-1 path: taken by compare-and-set there and released by
     * finishRunning and markLoadCancelled.
     */
    private final AtomicBoolean isRunning;
    /**
     * Prefix for log lines; logMessage overwrites it, so loadFromResponse and handleHighEcpmResult
     * replace the tag built in the constructor.
     */
    private String logTag;
    /**
     * Debug trace built by appendLog and returned by getLog; the builder is created on first use
     * by either method.
     */
    private StringBuilder logBuilder;
    /**
     * Set when a loader is shown; it lets findLoader fall back to getLoaders once the chain has
     * nothing usable, and notifyStateChanged resets it.
     */
    private boolean autoLoad = false;
    /**
     * Set when the ad is closed and read back by isClosed; loadAd(String, ...) clears it before it
     * destroys the old chain.
     */
    private boolean isLoading;
    /**
     * Loader last handed to show; applyCachedAd gives it the current chain, and handleLoadResult
     * may prefer it over findLoader's result.
     */
    private AdLoader cachedLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long mLastRequestTime1;
    public String mTraceId;
    /**
     * Set by the adapter's onAdFailed for one particular error text and reset by
     * notifyStateChanged; isCanceled returns it.
     */
    public volatile boolean released;
    /**
     * Set by markLoadCancelled and setPreloading; while true, showAdInternal shows an existing
     * loader at once, requestAd fails fast without a config and finishRunning skips the preloader.
     */
    private boolean isLoading2;
    private boolean cacheApplied;
    private String adPosId;

    public AdRequestManager2(
            Context context,
            @NonNull TextHolder adConfig
    ) {
        this(context, adConfig, null, null);
    }

    /**
     * Releases the run guard so loadAdInternal's compare-and-set can succeed again, and passes
     * this manager to AdPreloader3.takeEntriesOf unless isLoading2 is set.
     */
    private void finishRunning() {
        long startTime = System.currentTimeMillis();
        isRunning.compareAndSet(true, false);
        if (!isLoading2) {
            AdPreloader3.takeEntriesOf(AdPreloader3.getInstance(), this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    /**
     * True only when every bit of flag is set in requestCount; for example, with requestCount 544
     * (512|32) hasFlag(32) and hasFlag(512) are true and hasFlag(2) is false.
     */
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (requestCount & flag) == flag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727174L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Highest-eCPM loader from getLoaders; findLoader uses it as the fallback after a show.
     */
    private AdLoader getPendingLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = getLoaders();
        AdLoader result = loaders[0];
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * A null loader is ignored; otherwise its state is reset before it is bound to this manager,
     * so onClose can put a cached loader back in service for this request.
     */
    private void bindLoader(
            AdLoader loader
    ) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        loader.resetState();
        loader.setRequestConfig(this);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    public static String getLogTag(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Sends a failure to the reporter along with whatever loader findLoader returns now, which may
     * be null; postResult runs it on the main thread.
     */
    private void deliverResult(
            ResultBean failure
    ) {
        long startTime = System.currentTimeMillis();
        reporter.onLoadError(this, findLoader(), failure);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Lets the nested AdLoadCallback reach the private loadAd(String, PositionConfigBean,
     * Runnable) that starts a chain build.
     */
    public static void loadAdOf(AdRequestManager2 instance, String adType, PositionConfigBean response, Runnable onSuccess) {
        long startTime = System.currentTimeMillis();
        instance.loadAd(adType, response, onSuccess);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    private void showAdInternal(Activity activity, int showFrom, PositionConfigBean response) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + (listener != null) + CipherUtil2.decrypt("") + isLoading2 + CipherUtil2.decrypt("") + this);
        // A destroyed manager, a zeroed mode field or a missing config ends the call without any
        // listener callback.
        if (isInProgress() || requestCount == 0 || response == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        // After markLoadCancelled, a loader already in the chain is shown directly: showAd posts
        // requestAd to the main thread, which re-enters this method with autoLoad now set when the
        // config is still cached.
        AdLoader adLoader = findLoader();
        if (isLoading2 && adLoader != null) {
            autoLoad = true;
            cachedLoader = adLoader;
            showAd(activity, showFrom);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        // The ids and position type are copied from this config before loader selection, and the
        // failure report and later reports read them.
        requestId = response.getVAdPosId();
        retryCount = response.getAdPositionType();
        adPosId = response.getAdPositionTypeName();
        AdLoader[] loaders = getLoaders();
        AdLoader loader = loaders[0];
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loader);
        // No loader, a loader that is not ready, or one under the config's bid eCPM floor all end
        // in the same code-701 failure report and onAdError callback.
        if (loader == null
                || !loader.isReady()
                || isEcpmBelowLimit(response, loader)) {
            reportFailureEvent(response, showFrom);
            if (adListener != null) {
                ResultBean failure = new ResultBean();
                failure.setCode(701);
                failure.setMessage(CipherUtil2.decrypt(""));
                adListener.onAdError(failure);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("") + loader.getAdType() + CipherUtil2.decrypt("") + loader.isCached() + CipherUtil2.decrypt("") + loader.isCached() + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("") + loader.getIndex() + CipherUtil2.decrypt("") + adPositionId);
        // A cached loader is not shown itself: createLoader builds a new loader from it, bound to
        // this manager, container and adapter, and the new loader takes the current chain.
        if (loader.isCached()) {
            AdLoader adLoader1 = loader.createLoader(activity, this, adConfig2, adPositionId, adListener);
            if (adLoader1 != null && listener != null) {
                adLoader1.setChain(listener);
            }
            loader = adLoader1;
        }
        if (loader == null) {
            reportFailureEvent(response, showFrom);
            if (adListener != null) {
                ResultBean failure = new ResultBean();
                failure.setCode(701);
                failure.setMessage(CipherUtil2.decrypt(""));
                adListener.onAdError(failure);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        // From here the show is committed; autoLoad and cachedLoader let findLoader and
        // applyCachedAd refer back to this loader.
        reporter.markStart(this, positionKey, adPositionId);
        autoLoad = true;
        cachedLoader = loader;
        // The report key is the chain's request id when a chain exists, otherwise adPositionId;
        // the same key selects the TaskRecord checked after show.
        String reportKey;
        if (listener != null) {
            reportKey = listener.getConfig().getRequestId();
        } else {
            reportKey = getRequestId2();
        }
        AdSessionManager.reportTwoFields(positionKey, reportKey);
        // For one named source, the second-ranked loader from getLoaders is passed on as a
        // fallback before show.
        if (loader.getSource() != null && CipherUtil2.decrypt("").equals(loader.getSourceName())) {
            AdLoaderHelper.showAdWithFallbacks(loader, loader, loaders[1]);
        }
        loader.show(activity, showFrom);
        // If handleLoadResult has already processed this key, its record is marked running, so the
        // chain is handed to the shown loader now instead of at the end of handleLoadResult.
        TaskRecord record = getCounter(reportKey);
        if (record != null && record.isRunning()) {
            applyCachedAd(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Builds a new manager for the same position text: the context falls back to the application
     * when this one was cleared, and the container is duplicated, but mode bits, chain, records
     * and the caller's listener are not carried over.
     */
    public static AdRequestManager2 passThrough(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        Context context = instance.context;
        if (context == null) {
            context = MainSdk.getApp();
        }
        AdContainer adConfigClone = null;
        if (instance.adConfig2 != null) {
            adConfigClone = instance.adConfig2.duplicate();
        }
        AdRequestManager2 result = new AdRequestManager2(
                context,
                instance.adConfig,
                adConfigClone
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727174L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static void startAdTaskOf(AdRequestManager2 instance, PositionConfigBean response, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        instance.startAdTask(response, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Routes an adapter error through postResult, so the reporter learns of it on the main thread.
     */
    public static void onResultDelivered(AdRequestManager2 instance, ResultBean result) {
        long startTime = System.currentTimeMillis();
        instance.postResult(result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Called through releaseLoader from both adapter outcome callbacks and from scheduleLoad:
     * drops all pending mainHandler work, releases the run guard and sets isLoading2, which
     * switches showAdInternal and requestAd to their direct paths.
     */
    private void markLoadCancelled() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        this.isRunning.compareAndSet(true, false);
        this.isLoading2 = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    public static AdChain getSceneOf(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        AdChain result = instance.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Builds a code-701 load result report from what is at hand: container fields when a container
     * is set, and config fields from the argument or, if that is null, from the cached config for
     * positionKey; with neither, the report carries no position fields.
     */
    private void reportFailureEvent(PositionConfigBean response, int showFrom) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adConfig = new AdPositionConfig();
        AdContainer adConfig2 = this.adConfig2;
        if (adConfig2 != null) {
            adConfig.setContainerId(adConfig2.getContainerId());
            adConfig.setPositionKey(positionKey);
            adConfig.setCopyright(adConfig2.getContainerId());
            adConfig.setExtraJson(adConfig2.getExtraJson());
        }
        if (response == null) {
            response = AdCacheManager3.findPositionConfig(positionKey);
        }
        if (response != null) {
            adConfig.setCpPosId(response.getCpAdPosId());
            adConfig.setVPosId(response.getVAdPosId());
            adConfig.setVPosName(response.getVadPosName());
            adConfig.setPosName(response.getAdPosName());
            adConfig.setPositionType(response.getAdPositionType());
            adConfig.setPositionTypeName(response.getAdPositionTypeName());
            adConfig.setCrowdNameTag(CipherUtil2.decrypt(""));
            // The show origin travels as text in the barcode field, for example -1 becomes "-1".
            adConfig.setBarcode(String.valueOf(showFrom));
            adConfig.setSceneId(CipherUtil2.decrypt(""));
            adConfig.setStgIdGroup(response.getStgId());
            adConfig.setDescription(response.getStgName());
            adConfig.setTitle(response.getCrowdId());
            adConfig.setAuthor(response.getModuleId());
            adConfig.setChecksum(response.getModuleName());
            adConfig.setMaxSize(response.getEcpmLimit());
            adConfig.setAdPositionId(adPositionId);
        }
        AdSessionManager.reportAdLoadResult(adConfig, getStats(), 701, CipherUtil2.decrypt(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    private void postLoadFromResponse() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::loadFromResponse);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727174L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Tells the reporter a load happened; if the run guard is still held, a code-500 result is
     * also posted to the main thread through postResult.
     */
    private void reportLoaderResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        reporter.load(this);
        if (isRunning.get()) {
            postResult(new ResultBean(500, CipherUtil2.decrypt("")));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    public static AdPositionManager3 getReporter(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        AdPositionManager3 result = instance.reporter;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static void releaseLoader(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        instance.markLoadCancelled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    public static ProgressListener4 getFallbackConfig(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        ProgressListener4 result = instance.fallbackConfig;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Shows through the chain itself rather than through one loader, reporting under the chain's
     * request id; nothing happens after destroy or without a chain.
     */
    private void showListenerAd(Activity activity, int showFrom) {
        long startTime = System.currentTimeMillis();
        if (isInProgress() || (listener == null)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        reporter.markStart(this, positionKey, listener.getConfig().getRequestId());
        AdSessionManager.reportTwoFields(positionKey, listener.getConfig().getRequestId());
        listener.show(activity, showFrom);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    public static boolean checkLoading2(AdRequestManager2 instance) {
        long startTime = System.currentTimeMillis();
        boolean result = instance.isLoading2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Maps the mode bits to a strategy level, first match wins: bit 4 gives 3, bit 64 gives 4,
     * neither 2 nor 32 gives 0; otherwise 256 gives 1, 512 or 2048 gives 2, else 0. For example
     * markFailed (256|2) yields 1, resetState (512|32) yields 2 and setErrorState (2 alone) yields
     * 0.
     */
    private void fillStrategyLevel(
            AdPositionConfig adConfig,
            HttpErrorInfo stats
    ) {
        long startTime = System.currentTimeMillis();
        adConfig.setFooter(stats.getLabel());
        if (isFlag4Set()) {
            adConfig.setStrategyLevel(3);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        } else if (isFlag64Set()) {
            adConfig.setStrategyLevel(4);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        } else if (!isFlag2Set() && !isFlag32Set()) {
            adConfig.setStrategyLevel(0);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (isFlag256Set()) {
            adConfig.setStrategyLevel(1);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (isBusy()) {
            adConfig.setStrategyLevel(2);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (isRetrying()) {
            adConfig.setStrategyLevel(2);
        } else {
            adConfig.setStrategyLevel(0);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }
    private static final int BUFFER_BYTES = 1024;
    private String sessionTag;
    private boolean started = false;
    private AdContainer adContainer;
    private final AtomicBoolean requestStarted = new AtomicBoolean();

    // Merges the selector's two loaders with the slot's loaders, keeping the two with the highest eCPM.
    private AdLoader[] getLoaders() {
        long startTime = System.currentTimeMillis();
        // The selector's result is read as a two-element array; both index 0 and index 1 are used
        // below.
        AdLoader[] loaders = AdLoaderSelector.pickLoaders(positionKey, this, null, true, false);
        if (loaders != null && loaders[0] != null) {
            LogHelper.info(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                            + loaders[0].getSourceName()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getPositionId()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getAdStyle()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getPriority()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getEcpm()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getWeight()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getStatistics()
                            + CipherUtil2.decrypt("")
                            + adPositionId);
        }
        if (loaders != null && loaders[1] != null) {
            LogHelper.info(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                            + loaders[1].getSourceName()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getPositionId()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getAdStyle()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getPriority()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getEcpm()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getWeight()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getStatistics()
                            + CipherUtil2.decrypt("")
                            + adPositionId);
        }
        AdLoader loader1 = null;
        AdLoader loader2 = null;
        // Registry loaders take part only once adType has been set by a config or a cached-loader
        // lookup; before that only the selector's pair competes.
        String slotKey = getSlotKey();
        if (slotKey != null) {
            loader1 = createLoader(slotKey, adPositionId, 0);
            if (loader1 != null) {
                LogHelper.info(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                                + loader1.getSourceName()
                                + CipherUtil2.decrypt("")
                                + loader1.getPositionId()
                                + CipherUtil2.decrypt("")
                                + loader1.getAdStyle()
                                + CipherUtil2.decrypt("")
                                + loader1.getPriority()
                                + CipherUtil2.decrypt("")
                                + loader1.getEcpm()
                                + CipherUtil2.decrypt("")
                                + loader1.getWeight()
                                + CipherUtil2.decrypt("")
                                + loader1.getStatistics()
                                + CipherUtil2.decrypt("")
                                + adPositionId);
            }
            loader2 = createLoader(slotKey, adPositionId, 1);
            if (loader2 != null) {
                LogHelper.info(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                                + loader2.getSourceName()
                                + CipherUtil2.decrypt("")
                                + loader2.getPositionId()
                                + CipherUtil2.decrypt("")
                                + loader2.getAdStyle()
                                + CipherUtil2.decrypt("")
                                + loader2.getPriority()
                                + CipherUtil2.decrypt("")
                                + loader2.getEcpm()
                                + CipherUtil2.decrypt("")
                                + loader2.getWeight()
                                + CipherUtil2.decrypt("")
                                + loader2.getStatistics()
                                + CipherUtil2.decrypt("")
                                + adPositionId);
            }
        }
        // Comparisons use >=, so ties go to the registry loaders. Example: selector A 5.0 and B
        // 3.0, registry C 4.0 and D 6.0; C loses to A but beats B, giving A then C, and D beats A,
        // giving D then A.
        AdLoader top1 = null;
        // The second slot starts as the selector's runner-up and keeps it unless a registry loader
        // beats it or pushes the first-ranked loader down.
        AdLoader top2 = loaders[1];
        AdLoader local0 = loaders[0];
        if (local0 != null) {
            if (loader1 != null) {
                if (loader1.getEcpm() >= local0.getEcpm()) {
                    top2 = local0;
                    top1 = loader1;
                } else {
                    if (top2 == null || loader1.getEcpm() >= top2.getEcpm()) {
                        top2 = loader1;
                    }
                    top1 = local0;
                }
            } else {
                top1 = local0;
            }
        } else {
            top1 = loader1;
        }
        if (top1 != null) {
            if (loader2 != null) {
                if (loader2.getEcpm() >= top1.getEcpm()) {
                    top2 = top1;
                    top1 = loader2;
                } else {
                    if (top2 == null || loader2.getEcpm() >= top2.getEcpm()) {
                        top2 = loader2;
                    }
                }
            }
        } else {
            top1 = loader2;
        }
        AdLoader[] result = new AdLoader[]{top1, top2};
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }
    public String adType;

    /**
     * Sets isLoading2 directly, with the same effect on show and request paths as
     * markLoadCancelled but without touching the handler or the run guard.
     */
    public static boolean setPreloading(AdRequestManager2 manager, boolean code) {
        long startTime = System.currentTimeMillis();
        manager.isLoading2 = code;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return code;
    }
    /**
     * Looks for an already loaded ad in three pools: the collector under the position-type text,
     * when the container is not enabled and the preloader allows bidding; the metrics pool; and
     * the default pool under getPositionId, when the config enables caching. The highest eCPM
     * wins, and unless isPreload is true the winner is marked used, so a preload check leaves it
     * available.
     */
    private AdLoader findCachedLoader(PositionConfigBean config, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        String SK1 = getPositionId();
        String SK2 = getLoadCountText();
        String SK3 = getShowCountString();
        boolean isActive = false;
        if (getListener() != null && getListener().isEnabled()) {
            isActive = true;
        }
        AdLoader loader0 = null;
        // With nothing in the collector, a preload for that key is requested, and this call goes
        // on without it.
        if (!isActive && PositionPreloader.getInstance().isBidAllowed(positionKey, config)) {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            loader0 = AdLoaderCache.getCollector().obtainLoader(SK2, false);
            if (loader0 != null) {
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader0.getPositionId());
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader0.getEcpm());
            } else {
                LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
                PositionPreloader.getInstance().preloadPosition(SK2);
            }
        } else {
            if (isActive) {
                LogHelper.info(logTag, CipherUtil2.decrypt(""));
            } else {
                LogHelper.info(logTag, CipherUtil2.decrypt(""));
            }
        }
        AdLoader loader1 = AdLoaderCache.getMetrics().fetchLoader(SK3, getPositionId2(), getRequestId(), false);
        // Whether the metrics pool holds an entry decides below whether a result found only in the
        // metrics pool counts.
        boolean f1c = AdLoaderCache.getMetrics().hasLoader(SK1, SK3);
        if (loader1 != null) {
            LogHelper.info(logTag, CipherUtil2.decrypt("") + loader1.getPositionId());
            LogHelper.info(logTag, CipherUtil2.decrypt("") + loader1.getEcpm());
        } else {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
        }
        AdLoader loader2 = null;
        if (config.isEnableCache()) {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            loader2 = AdLoaderCache.defaultConfig().pollLoader(SK1, false);
            if (loader2 != null) {
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader2.getPositionId());
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader2.getEcpm());
            } else {
                LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            }
        } else {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
        }
        // Ties keep the first argument: collector over metrics, then default pool over both.
        // Example: collector 3.0, metrics 5.0 and default 5.0 give metrics first, then the default
        // pool wins the tie.
        AdLoader top = pickHigherEcpm(loader0, loader1);
        AdLoader best = pickHigherEcpm(loader2, top);
        // With no collector or default-pool loader and no metrics entry, even a metrics loader
        // found above is dropped and null is returned.
        if (loader0 == null && loader2 == null && !f1c) {
            LogHelper.debug(logTag, CipherUtil2.decrypt(""));
            best = null;
        }
        if (best != null) {
            // When the collector's loader loses, its statistics record its own eCPM and the
            // winning eCPM.
            if (loader0 != null && best != loader0) {
                loader0.getStatistics().setOwnEcpm(loader0.getEcpm());
                double ecpm = best.getEcpm();
                loader0.getStatistics().setWinningEcpm(ecpm);
            }
            LogHelper.info(logTag, CipherUtil2.decrypt("") + best.getPositionId());
            if (!isPreload) {
                best.markUsed();
            }
            if (best.isCached()) {
                this.adType = SK2;
            }
            if (best.isCached()) {
                this.adType = SK3;
            }
            this.adType = SK1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1763548727174L) {
                System.out.println(endTime + "");
            }
            return best;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727174L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    /**
     * Static entry to reportChainResult: it labels the TaskRecord for tag by the shape of the
     * current chain.
     */
    public static void setSource(AdRequestManager2 manager, String tag) {
        long startTime = System.currentTimeMillis();
        manager.reportChainResult(tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }

    public static SettingsStore getSharedStore() {
        long startTime = System.currentTimeMillis();
        SettingsStore result = SYNC_LOCK;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Removes tag from the shared store; nothing is written.
     */
    public static void storeSharedKey(String tag) {
        long startTime = System.currentTimeMillis();
        SYNC_LOCK.remove(tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }


    public static Context getContext(AdRequestManager2 manager) {
        long startTime = System.currentTimeMillis();
        Context result = manager.context;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }
    /**
     * Reads the cached config, which may be null, and the session id on the calling thread, the
     * background thread notifyStateChanged uses, then runs loadAd on the main thread with the
     * session id as position id.
     */
    private void scheduleConfigUpdate() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = AdCacheManager3.findPositionConfig(positionKey);
        String decryptedKey = AdSessionManager.getSessionId();
        ThreadHelper.runOnMainThread(() -> loadAd(config, decryptedKey));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }
    /**
     * Posts a step to the main thread that first makes chain the current one and then runs action,
     * so the action already sees the new chain.
     */
    private void postTask(Runnable action, AdChain chain) {
        long startTime = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> runInScene(chain, action), false);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Sets isLoading, which isClosed reads; the adapter's onAdClosed calls it with true.
     */
    public static boolean setClosed(AdRequestManager2 manager, boolean flag) {
        long startTime = System.currentTimeMillis();
        manager.isLoading = flag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return flag;
    }

    private static final int LIST_CAPACITY = 512;
    private static final int MAX_PENDING_COUNT = 16;
    private static final int MAX_CACHE_SIZE = 256;
    private static final int STATE_LOADING = 0x2;
    private static final int BUFFER_CAPACITY = 32;
    private static final int FLAG_1 = 0x1;
    private static final int FLAG_8 = 0x8;
    private static final int CHUNK_SIZE = 64;
    private static final int FLAG_128 = 0x80;
    @Deprecated
    public static final String EMPTY_TEXT = CipherUtil2.decrypt("");
    private long requestTime;
    private long loadedTime;
    private ConfigResultHolder adCallback;
    private final AtomicBoolean statusFlag = new AtomicBoolean();

    /**
     * Load decision, tried in order until one path returns: under bit 1, reuse a cached loader
     * through buildAdChain; under bit 8, build from currentLoader; under bit 128, accept a cached
     * loader as loaded; otherwise request the position config with an AdLoadCallback, which
     * continues in onPositionLoaded. A bit-1 call that finds no usable cached loader falls through
     * to the later paths.
     */
    private void loadAdInternal(@Nullable PositionConfigBean bean, String positionId) {
        // every exit prints the elapsed time only past a threshold that is never reached
        long currentTimeMillis = System.currentTimeMillis();
        lastLoadTime = SystemClock.uptimeMillis();
        // Bid strategy type of the config, or 0 without one; it names the mode in the log and
        // decides whether a second config request follows a reuse.
        final int modeValue = (bean != null) ? bean.getBidStrategyType() : 0x0;
        LogHelper.debugLevel(logTag,
                CipherUtil2.decrypt("") + getPositionId2()
                        + CipherUtil2.decrypt("") + Settings2.getModeName(modeValue), 0x2);
        // Stored before any branch, so every path and every later report use this id.
        this.adPositionId = positionId;
        if (isFlag1Set()) {
            final AdPositionConfig fj = new AdPositionConfig();
            fj.setPositionKey(this.positionKey);
            fj.setSource(positionId);
            AdSessionManager.reportAdDetail(fj);
            if (bean != null) {
                requestId = bean.getVAdPosId();
                retryCount = bean.getAdPositionType();
                adPosId = bean.getAdPositionTypeName();
                this.reporter.bindPositionConfig(bean, positionId);
                adType = getPositionId();
                if (!TextUtils.isEmpty(requestId)) {
                    // If the preloader accepts this manager for the request id, the preloader
                    // takes over the load and this call ends.
                    if (AdPreloader3.getInstance().enqueue(requestId, this)) {
                        LogHelper.verbose(logTag, this.positionKey
                                + " " + this.requestId
                                + CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548727174L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    LogHelper.verbose(logTag, this.positionKey
                            + " " + this.requestId
                            + CipherUtil2.decrypt(""));
                }
            }
            // Only one bit-1 load may hold the guard; a second call while it is held ends here
            // with an error log and no listener callback.
            if (!this.isRunning.compareAndSet(false, true)) {
                LogHelper.error(logTag, CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548727174L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // When a chain node is still incomplete but a loader is found that is idle, above the
            // floor and not loadable again according to LoaderEntry, the listener is told the ad
            // is loaded instead of a new load starting.
            if (!areAllLoadersReady()) {
                final AdLoader looper = findLoader();
                if (looper != null && !looper.isLoading() && !isEcpmBelowLimit(bean, looper)
                        && !LoaderEntry.isLoadable(looper)) {
                    LogHelper.error(logTag, CipherUtil2.decrypt(""));
                    AdEventAdapter ib = this.adListener;
                    if (ib != null) {
                        ib.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548727174L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            String f28 = (this.getListener() != null) ? this.getListener().getContainerId() : null;
            this.reporter.startRequest(f28);
            if (bean != null) {
                this.requestId = bean.getVAdPosId();
                this.retryCount = bean.getAdPositionType();
                this.adPosId = bean.getAdPositionTypeName();
                // Passing false marks the found loader used, because this path builds a chain on
                // it.
                final AdLoader g52 = this.findCachedLoader(bean, false);
                if (g52 != null) {
                    if (!this.isEcpmBelowLimit(bean, g52)) {
                        this.buildAdChain(bean, g52, positionId);
                        // Unless the mode is mode one, the config is requested once more, without
                        // a callback, after the reuse.
                        if (!Settings2.isModeOne(modeValue)) {
                            final Settings2 e = Settings2.newBuilder()
                                    .setLabel(this.positionKey)
                                    .setDescription(this.positionKey)
                                    .setIndex(this.retryCount)
                                    .setTitle(positionId)
                                    .setWeight(this.getEcpm())
                                    .setCount(this.getAdState())
                                    .setMode(modeValue)
                                    .build();
                            PositionConfigRepository.getInstance(this.context).requestPositionConfig(e);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548727174L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
            }
        }
        // Bit 8 always ends the load here, even when no currentLoader was set and nothing is
        // built.
        if (isFlag8Set() && bean != null) {
            this.requestId = bean.getVAdPosId();
            this.retryCount = bean.getAdPositionType();
            this.adPosId = bean.getAdPositionTypeName();
            this.adType = getPositionId();
            if (this.currentLoader != null) {
                this.startAdTask(bean, this.currentLoader);
                LogHelper.verbose(logTag, this.positionKey
                        + " " + this.requestId
                        + CipherUtil2.decrypt(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1763548727174L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Under bit 128 a cached loader is only checked, not marked used, and the listener hears
        // onAdLoaded without a chain being built.
        if (isCacheBlocked() && bean != null) {
            this.requestId = bean.getVAdPosId();
            final AdLoader g53 = this.findCachedLoader(bean, true);
            if (g53 != null) {
                if (!isEcpmBelowLimit(bean, g53)) {
                    LogHelper.debug(logTag, this.positionKey
                            + " " + this.requestId
                            + CipherUtil2.decrypt(""));
                    this.reporter.applyAutoStrategy(bean);
                    AdEventAdapter ib = this.adListener;
                    if (ib != null) {
                        ib.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548727174L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
        }
        LogHelper.verbose(logTag, CipherUtil2.decrypt("") + this.positionKey + CipherUtil2.decrypt(""));
        // The record keyed by positionId keeps the request start; AdLoadCallback reads it back as
        // the offset of its detail report.
        this.getCounter(positionId).setDuration(SystemClock.uptimeMillis());
        if (bean != null) {
            this.retryCount = bean.getAdPositionType();
        } else {
            this.retryCount = 0x0;
        }
        // retryCount is refreshed first because setIndex reads it, and it falls back to 0 without
        // a config.
        final Settings2.SettingsBuilder g54 = Settings2.newBuilder()
                .setLabel(this.positionKey)
                .setDescription(this.positionKey).setIndex(this.retryCount)
                .setTitle(positionId)
                .setWeight(this.getEcpm())
                .setCount(this.getAdState())
                .setMode(modeValue)
                .setSource(new AdLoadCallback(this, positionId));
        AdContainer uk = this.adConfig2;
        // The config request is flagged enabled only when a container is set and reports itself
        // enabled.
        final Settings2 e4 = g54.setEnabled(uk != null && uk.isEnabled()).build();
        PositionConfigRepository.getInstance(this.context).requestPositionConfig(e4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    public static void putCacheFlag(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        SYNC_LOCK.putBoolean(key, value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadAd(PositionConfigBean bean, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAdInternal(bean, positionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAdPosition(AdRequestManager2 request) {
        long currentTimeMillis = System.currentTimeMillis();
        String position = request.adPosition;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
        return position;
    }

    public static void putCacheValue(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        SYNC_LOCK.putString(key, value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    /** The position has no ad source to ask: the request fails. */
    public void notifyFailureBean(PositionConfigBean bean) {
        if (adListener != null) {
            adListener.onAdFailed(CipherUtil2.decrypt(""));
        }
    }

    /** Puts the request's position into a report. */
    private void fillAdFields(AdPositionConfig report, HttpErrorInfo stats) {
        report.setPositionKey(positionKey);
        report.setAdSlotId(adPositionId);
        if (stats != null) {
            report.setTag(stats.getTag());
        }
    }

    /**
     * Mode-1024 path from setAdListener: a stored result is replayed through a new AdLoadCallback
     * keyed by a random UUID, as success or as error -1, so each replay gets its own TaskRecord;
     * without a stored result the listener gets onAdFailed.
     */
    private void loadFromResponse() {
        long currentTimeMillis = System.currentTimeMillis();
        logMessage(CipherUtil2.decrypt("") + positionKey);
        if (this.adCallback != null && this.adCallback.getResult() != null) {
            final String f7 = java.util.UUID.randomUUID().toString();
            final TaskRecord fm = this.getCounter(f7);
            // The start time goes on the new record so the callback's report has a start to
            // measure from.
            fm.setDuration(SystemClock.uptimeMillis());
            if (this.adCallback.getResult().isSuccess()) {
                new AdLoadCallback(this, f7).onPositionLoaded(this.adCallback.getResult());
            } else {
                new AdLoadCallback(this, f7).onError(-1, this.adCallback.getResult().errorMsg);
            }
        } else {
            AdEventAdapter ib = this.adListener;
            if (ib != null) {
                ib.onAdFailed(CipherUtil2.decrypt(""));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mode-64 path: runs scheduleLoad on the main thread, which posts releaseLoader and so ends in
     * markLoadCancelled; no config is loaded here.
     */
    private void postInitTask() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::scheduleLoad);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    public static String setAdPosId(AdRequestManager2 request, String adPosId) {
        long currentTimeMillis = System.currentTimeMillis();
        request.adPosId = adPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
        return adPosId;
    }

    /**
     * Builds the chain straight from a supplied loader for mode 8: pages is 0 for position type 0
     * and 1 otherwise, the title is the loader's source name, and the default strategy is applied
     * before prepare starts the chain.
     */
    private void startAdTask(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        final ReaderConfig cf = new ReaderConfig();
        cf.setSettings(this);
        cf.setPath(this.positionKey);
        cf.setTemplate(this.adListener);
        cf.setContext(this.context);
        cf.setHandler(this.adConfig2);
        cf.setLabel(bean.getStgId());
        cf.setHeight(bean.getAdPositionType());
        cf.setPages(loader.getPositionType() == 0x0 ? 0x0 : 0x1);
        cf.setTitle(loader.getSourceName());
        this.listener = AdSplashManager.create(cf, loader);
        this.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
        this.appendLog(CipherUtil2.decrypt("") + loader.getPositionType());
        this.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
        this.appendLog(CipherUtil2.decrypt(""));
        this.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
        this.reporter.applyDefaultStrategy(bean);
        this.listener.prepare();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns candidate only when loader is null or has a strictly lower eCPM; when both are null
     * the result is null, and on a tie loader is kept.
     */
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader candidate) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = loader;
        if (candidate != null) {
            if (loader == null) {
                result = candidate;
            } else if (loader.getEcpm() < candidate.getEcpm()) {
                result = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
    private boolean loadingFlag;
 // 高ECPM配置项
    public String extraInfo;

    /**
     * Builds and prepares a chain on a reused loader, like startAdTask, but with the title taken
     * from the id argument, pages from the loader's load type, and the loader's statistics tagged
     * first.
     */
    private void buildAdChain(PositionConfigBean bean, AdLoader loader, String configJson) {
        // 构建ReaderConfig
        ReaderConfig cf = new ReaderConfig();
        cf.setSettings(this);
        cf.setPath(positionKey);
        cf.setTemplate(adListener);
        cf.setContext(context);
        cf.setHandler(adConfig2);
        cf.setLabel(bean.getStgId());
        cf.setHeight(bean.getAdPositionType());
        cf.setTitle(configJson);
        // 加载模式为 0 时传 0，否则传 1
        cf.setPages(loader.getLoadType() == 0 ? 0 : 1);

        // The manager the loader is bound to, possibly another instance, is marked running;
        // without bits 4 and 64 there its statistics record whether the config came from local
        // cache, with bit 64 they get this config's module and position names, and with bit 4
        // alone nothing is written.
        AdRequestManager2 tk = loader.getRequestConfig();
        if (tk != null) {
            tk.loadingFlag = true;
            if (tk.isFlag4Set() || tk.isFlag64Set()) {
                if (tk.isFlag64Set()) {
                    loader.getStatistics().setModuleTag(bean.getModuleId());
                    loader.getStatistics().setModuleName(bean.getModuleName());
                    loader.getStatistics().setAdPosName(bean.getAdPosName());
                    loader.getStatistics().setAdPositionType(bean.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(bean.getAdPositionTypeName());
                }
            } else {
                // 根据是否为本地缓存配置设置文案
                if (bean.isLocalCacheConfig()) {
                    loader.getStatistics().setConfigSource(CipherUtil2.decrypt(""));
                } else {
                    loader.getStatistics().setConfigSource(CipherUtil2.decrypt(""));
                }
            }
        }

        // 根据配置创建 AdChain
        listener = AdSplashManager.create(cf, loader);

        // loadingFlag is what isRunning and ControllerFacade.isLoadingInProgress report.
        loadingFlag = true;

        // 记录调试信息
        appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
        appendLog(CipherUtil2.decrypt("") + loader.getLoadType());
        appendLog(CipherUtil2.decrypt("") + loader.getPriority());
        appendLog(CipherUtil2.decrypt(""));
        appendLog(CipherUtil2.decrypt("") + loader.getIndex());

        // The config is bound under positionKey here, while loadAdInternal's bit-1 path binds it
        // under the position id.
        reporter.bindPositionConfig(bean, positionKey);

        listener.prepare();
    }

    /**
     * Starts a new chain build: returns silently when the config has neither an ad config nor a
     * bid strategy, destroys the current chain, and hands a LoadRequest to AdLoaderHelper2 on a
     * background thread or inline, depending on the SDK's async setting.
     */
    private void loadAd(String id, PositionConfigBean bean, Runnable action) {
        // 校验广告位配置
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            return;
        }

        // 清理上一次的广告请求链
        AdChain id1 = listener;
        if (id1 != null) {
            // 构建之前检查 loader 加载状态
            if (MainSdk.isDebuggable()) {
                // Only in debuggable builds: when the chain being replaced still has an unfinished
                // loader and the ad was not closed, errors are logged and a toast is shown.
                AdLoader loader = findLoader();
                if (loader != null && !loader.finished && !isLoading) {
                    LogHelper.error(logTag,
                        CipherUtil2.decrypt(""));
                    LogHelper.error(logTag,
                        CipherUtil2.decrypt(""));
                    ToastUtils.showShort(CipherUtil2.decrypt(""));
                }
            }
            isLoading = false;
            listener.destroy();
        }

        long clockTime = SystemClock.uptimeMillis();
        // Milliseconds since the last loadAdInternal, sent as the request timeout; for example, a
        // load at uptime 10000 and this call at 10350 give 350.
        long timeDiff = clockTime - lastLoadTime;

        // Any of the bits 2, 4, 32, 64 or 1024 marks the request as bidding, so markFailed,
        // onLoadResult and setAdListener all qualify, while flushLog's bit 1 alone does not.
        boolean isBiddingMode = isFlag2Set() ||
            isFlag4Set() ||
            isFlag32Set() ||
            isFlag64Set() ||
            hasStateBit1024();

        // 使用 AdLoaderHelper 构建 LoadRequest，将参数封装进 Runnable
        AdLoaderHelper2.LoadRequest request = new AdLoaderHelper2.LoadRequest();
        request.positionKey = id;
        request.scene = adPosition;
        request.biddingMode = isBiddingMode;
        request.context = context;
        request.manager = this;
        request.config = bean;
        request.trackInfo = adConfig;
        request.timeout = timeDiff;

        // 构建异步任务
        Runnable runnable = () -> runWhenReady(request, action);

        // 根据配置决定执行方式
        if (MainSdk.getConfig().isAsyncEnabled()) {
            // Either way the action given to loadAd runs only after AdLoaderHelper2 reports the
            // new chain, and then on the main thread through postTask.
            ThreadHelper.runInBackground(runnable);
        } else {
            // 直接在当前线程执行
            runnable.run();
        }
    }

    /**
     * Walks from the current chain up through getParent, noting whether any node has fewer than
     * two loaders and whether any has two or more, and stops once both are seen; the label depends
     * on the multi-loader case and on whether the current chain is a waterfall, and is stored on
     * the record for adKey, where getLoaderName reads it.
     */
    private void reportChainResult(String adKey) {
        AdChain chain = listener;
        boolean isWaterfall = chain instanceof WaterfallAdManager;
        boolean hasSingleLoader = false;
        boolean hasMultiLoader = false;

        // 遍历广告链，统计 loader 数量
        while (chain != null) {
            int childCount = chain.countLoaders();
            if (childCount < 2) {
                if (!hasSingleLoader) {
                    hasSingleLoader = true;
                }
            } else if (!hasMultiLoader) {
                hasMultiLoader = true;
            }

            // 已找到两种情况，提前退出
            if (hasSingleLoader && hasMultiLoader) {
                break;
            }
            chain = chain.getParent();
        }

        // 判断广告类型标签
        String label;
        // With no chain at all, neither case is seen, so the single-loader branch applies with the
        // non-waterfall label.
        if (hasMultiLoader) {
            // 存在多 loader 容器
            label = isWaterfall ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        } else {
            // 仅单 loader 容器
            label = isWaterfall ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        }

        getCounter(adKey).setLabel(label);
    }

    /**
     * Gives the last shown loader the current chain and copies the chain's slot id into its
     * sceneAdId; if either the loader or the chain is missing, only a log line is written.
     */
    private void applyCachedAd(PositionConfigBean bean) {
        // 将当前广告链交给缓存的 AdLoader
        if (cachedLoader != null && listener != null) {
            cachedLoader.setChain(listener);

            if (cachedLoader.getChain() != null) {
                cachedLoader.sceneAdId = cachedLoader.getChain().getSlotId();
            } else {
                LogHelper.infoLevel(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""), 2);
            }
        } else {
            LogHelper.infoLevel(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + cachedLoader + CipherUtil2.decrypt("") + listener, 2);
        }
    }

    public static Handler getHandler(AdRequestManager2 slot) {
        return slot.mainHandler;
    }

    /**
     * ORs bits into the field and keeps the others; only cancelPending and clearStateFlags remove
     * bits.
     */
    private void addStateFlag(int flag) {
        requestCount = flag | requestCount;
    }

    public static void resetAdState(AdRequestManager2 slot) {
        slot.resetFlags();
    }

    /**
     * Static entry to findCachedLoader; the boolean is its isPreload argument, so true leaves the
     * found loader unmarked.
     */
    public static AdLoader createLoader(AdRequestManager2 slot, PositionConfigBean data, boolean isBidding) {
        return slot.findCachedLoader(data, isBidding);
    }

    public static AdEventAdapter getAdListener(AdRequestManager2 slot) {
        return slot.adListener;
    }

    public static String getAdSlotId(AdRequestManager2 slot) {
        return slot.positionKey;
    }

    public static String getRequestId(AdRequestManager2 manager) {
        return manager.requestId;
    }

    public static String setRequestId(AdRequestManager2 manager, String pageId) {
        return manager.requestId = pageId;
    }

    public static void startChain(AdRequestManager2 manager, PositionConfigBean config, AdLoader task, String configBean) {
        manager.buildAdChain(config, task, configBean);
    }

    /**
     * Zeroes every mode bit; each mode setter calls it first, so modes never combine across calls,
     * and it also clears bit 16 from markInitialized.
     */
    private void cancelPending() {
        requestCount = 0;
    }

    public static int setLoadType(AdRequestManager2 manager, int loadType) {
        return manager.retryCount = loadType;
    }

    /**
     * Shared tail of every mode setter: fails the listener when the SDK is not initialized, stops
     * quietly after destroy, resets released and autoLoad, fails when positionKey is in the
     * closed-position list, and then dispatches the mode's work to a background thread.
     */
    private void notifyStateChanged() {
        // 检查SDK初始化状态
        if (!MainSdk.isInitialized()) {
            AdEventAdapter l = adListener;
            if (l != null) {
                l.onAdFailed(CipherUtil2.decrypt(""));
            }
            return;
        }
        // 检查加载状态
        if (isInProgress()) {
            LogHelper.error(logTag, CipherUtil2.decrypt(""));
            return;
        }
        // 重置成员变量
        released = false;
        autoLoad = false;

        // 检查广告位开关列表
        AdConfig3 config = AdCacheManager3.loadAdConfig();
        List<String> closePosList = null;
        if (config != null) {
            closePosList = config.closePositionList;
        }

        // A missing or empty close list skips the check, so every position stays open.
        if (closePosList != null && closePosList.size() > 0) {
            boolean isClosed = closePosList.contains(positionKey);

            if (isClosed) {
                CipherUtil2.decrypt("");
                LogHelper.warn(logTag, CipherUtil2.decrypt(""));
                AdEventAdapter l = adListener;
                if (l != null) {
                    l.onAdFailed(CipherUtil2.decrypt(""));
                }
                return;
            }
        }

        // The reporter is reset before dispatch; bit 64 is tested before 1024, so with both set
        // the mode-64 path wins, and any other mode takes the config-update path.
        reporter.reset();

        // 根据状态分发任务
        if (isFlag64Set()) {
            LogHelper.debug(logTag,
                CipherUtil2.decrypt("") +
                    positionKey);
            ThreadHelper.runInBackground(() -> postInitTask());
        } else if (hasStateBit1024()) {
            LogHelper.debug(logTag,
                CipherUtil2.decrypt("") +
                    positionKey);
            ThreadHelper.runInBackground(() -> loadFromResponse());
        } else {
            ThreadHelper.runInBackground(() -> scheduleConfigUpdate());
        }
    }

    /**
     * Bit 16, set only by markInitialized; requestAd ends at once while it is set.
     */
    public boolean isLoadBlocked() {
        return hasFlag(1 << 4);
    }

    /**
     * Bit 128, set by updateFlagsAfterShow; it selects the check-only cached-loader path during
     * loading.
     */
    public boolean isCacheBlocked() {
        return hasFlag(1 << 7);
    }

    private boolean published;
    private long bidStartTime;

    /**
     * Clears the given bits and keeps the rest; for example, 544 with flag 32 leaves 512.
     */
    private void clearStateFlags(int flag) {
        requestCount &= (~flag);
    }

    public static void recordEvent(String key, int status) {
        SYNC_LOCK.putInt(key, status);
    }

    public static void callStartLoad(AdRequestManager2 manager, Activity activity, int index, PositionConfigBean bean) {
        manager.showAdInternal(activity, index, bean);
    }

    public static AdLoader getCurrentLoader(AdRequestManager2 manager) {
        return manager.currentLoader;
    }

    /**
     * Marking destroyed first makes isInProgress true, so notifyStateChanged, showAdInternal and
     * AdLoadCallback stop for this instance; the adapter is detached from the caller's listener, a
     * released loader goes back to the default pool when the preloader tracks this request id, and
     * context and container are dropped last.
     */
    private void destroyInternal() {
        LogHelper.debug(logTag, this + CipherUtil2.decrypt(""));
        destroyed.set(true);
        AdEventAdapter eventAdapter = adListener;
        if (eventAdapter != null) {
            eventAdapter.setListener(null);
        }
        AdLoader loader = findLoader();
        if (loader != null) {
            // String.valueOf turns a null request id into the text "null", so the key lookup never
            // receives null.
            if (!AdPreloader3.getLoadersByKey(AdPreloader3.getInstance()).containsKey(String.valueOf(getRequestId()))) {
                LogHelper.infoLevel(logTag, this + CipherUtil2.decrypt(""), 2);
            } else if (loader.isReleased()) {
                LogHelper.infoLevel(logTag, this + CipherUtil2.decrypt("") + loader, 2);
                AdLoaderCache.defaultConfig().addLoader(getPositionId(), loader);
            }
        }
        context = null;
        adConfig2 = null;
    }

    public static long getItemTimestamp(AdRequestManager2 manager) {
        return manager.itemTimestamp;
    }

    public static AdContainer getAdContainer(AdRequestManager2 manager) {
        return manager.adConfig2;
    }

    /**
     * Reports the stored high-eCPM item, or fails the request when there is none.
     */
    private void handleHighEcpmResult() {
        logMessage(CipherUtil2.decrypt("") + positionKey);
        if (highEcpmItem != null) {
            String sessionId = java.util.UUID.randomUUID().toString();
            // This record takes the bid start time from setHighEcpmItem as its timestamp instead
            // of the current uptime.
            getCounter(sessionId).setTimestamp(bidStartTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, sessionId).onPositionLoaded(highEcpmItem);
            } else {
                new AdLoadCallback(this, sessionId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdEventAdapter eventAdapter = adListener;
            if (eventAdapter != null) {
                eventAdapter.onAdFailed(CipherUtil2.decrypt(""));
            }
        }
    }

    public void reportLoadedAd() {
        reportLoaderResult(findLoader());
    }

    /**
     * Replaces the current chain and then runs the action on the calling thread; postTask calls it
     * on the main thread.
     */
    private void runInScene(AdChain listener, Runnable runnable) {
        this.listener = listener;
        runnable.run();
    }

    /**
     * Enters mode 4 with the measured timing; loadResult is stored before notifyStateChanged, so
     * the work it starts can read it.
     */
    public void onLoadResult(TimeTracker loadResult) {
        cancelPending();
        addStateFlag(FLAG_4);
        this.loadResult = loadResult;
        notifyStateChanged();
    }

    /**
     * Returns retryCount, which holds the config's ad position type, not a count of retries.
     */
    public int getLoadCount() {
        return retryCount;
    }

    private void postResult(ResultBean result) {
        ThreadHelper.runOnMainThread(() -> deliverResult(result));
    }

    /**
     * Hands the request to AdLoaderHelper2 and, when it calls back with a chain, posts the action
     * to run with that chain made current.
     */
    private void runWhenReady(AdLoaderHelper2.LoadRequest params, Runnable runnable) {
        AdLoaderHelper2.loadAds(params, listener -> {
            postTask(runnable, listener);
        });
    }

    /**
     * Mounts this request's registry under requestId in the pool that matches the mode: collector
     * for bit 64, logger for 1024, the default pool otherwise; getRequestParams chose the registry
     * kind the same way on first use.
     */
    public void dispatchRequest(String requestId) {
        AdLoaderRegistry loaderFactory = getRequestParams();
        if (isFlag64Set()) {
            AdLoaderCache.getCollector()
                    .mount(requestId, loaderFactory);
        } else if (hasStateBit1024()) {
            AdLoaderCache.getLogger()
                    .mount(requestId, loaderFactory);
        } else {
            AdLoaderCache.defaultConfig()
                    .mount(requestId, loaderFactory);
        }
    }

    public AdLoader getCachedLoader() {
        return cachedLoader;
    }

    /**
     * Source of the current loader, or null when findLoader finds none.
     */
    public BaseDownloadHelper getAdData() {
        final AdLoader loader = findLoader();
        if (loader != null) {
            return loader.getSource();
        }
        return null;
    }

    /** How the pool orders this request's cached loaders (none set: by use count and place). */
    public boolean topPriority, fixedPriority, priceSorted, timeSorted, reserveTopIndex;

    public boolean isTopPriority() { return topPriority; }
    public boolean isFixedPriority() { return fixedPriority; }
    public boolean isPriceSorted() { return priceSorted; }
    public boolean isTimeSorted() { return timeSorted; }
    public boolean isReserveTopIndex() { return reserveTopIndex; }

    public boolean isFinished() { return finished; }
    public boolean isCanceled() { return released; }
    /**
     * Bit 2, which markFailed, setErrorState, updateFlagsAfterShow, markAdPending and markAdShown
     * all set.
     */
    public boolean isFailed() { return hasFlag(2); }
    /**
     * True only once mLastRequestTime holds a positive time and more than TIMEOUT_MS has passed;
     * with 5000, a request at 1000 counts as timed out from 6001.
     */
    public boolean isTimeout() { return mLastRequestTime > 0 && System.currentTimeMillis() - mLastRequestTime > TIMEOUT_MS; }
    public boolean isDestroyed() { return destroyed.get(); }
    /**
     * The inverse of loadingFlag through isRunning, not of the run guard field.
     */
    public boolean isPaused() { return !isRunning(); }

    /** A loaded loader this request may still show. */
    public boolean canServe(AdLoader loader) {
        return !destroyed.get() && loader.getRequestConfig() == this;
    }

    /**
     * Reads isLoading, which the adapter's onAdClosed sets through setClosed.
     */
    public boolean isClosed() {
        return isLoading;
    }

    /**
     * Reads autoLoad, which showAdInternal sets when it commits to a loader.
     */
    public boolean isShown() {
        return autoLoad;
    }

    public boolean isExpired() {
        AdLoader loader = findLoader();
        return loader != null && loader.isExpired();
    }

    /**
     * Mode 512 with bit 2: it counts as bidding in loadAd, strategy level 2 in fillStrategyLevel
     * and state 5 in getAdState.
     */
    public void markAdPending() {
        cancelPending();
        addStateFlag(1 << 9);
        addStateFlag(STATE_LOADING);
        notifyStateChanged();
    }

    /**
     * handleLoadResult copies this count into the report's max-retry field.
     */
    public void incrementCounter(String key) {
        TaskRecord record = getCounter(key);
        record.setCount(record.getCount() + 1);
    }

    public AdSourceInfo getAdStats() {
        AdLoader loader = findLoader();
        if (loader != null) {
            return loader.getSourceInfo();
        }
        return null;
    }

    /**
     * Mode 32 alone: bidding in loadAd, strategy level 0 because none of 256, 512 or 2048 comes
     * with it, and state -1 in getAdState.
     */
    public void setStateFlag32() {
        cancelPending();
        addStateFlag(1 << 5);
        notifyStateChanged();
    }

    /**
     * @return the requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns the existing record or creates one on first use; a new record's enabled state comes
     * from AdPositionManager.shouldShow for positionKey at creation time and is not refreshed by
     * this method.
     */
    public TaskRecord getCounter(String key) {
        TaskRecord counter;
        if (counters.containsKey(key)) {
            counter = counters.get(key);
        } else {
            counter = new TaskRecord();
            counter.setEnabled(AdPositionManager.getInstance().shouldShow(positionKey));
            counters.put(key, counter);
        }
        return counter;
    }

    /**
     * Mode 2048 with bit 2: strategy level 2 and state 7 in getAdState.
     */
    public void markAdShown() {
        cancelPending();
        addStateFlag(FLAG_2048);
        addStateFlag(STATE_LOADING);
        notifyStateChanged();
    }

    /**
     * Position type as text; findCachedLoader and selectBestLoader use it as the collector key.
     */
    public String getLoadCountText() {
        return String.valueOf(retryCount);
    }

    /**
     * Wraps the caller's listener, which may be null, in an adapter that also gets pendingLoaders
     * and adds reporting, load release and pool return around each callback; the constructor calls
     * it once.
     */
    public void attachListener(final AdListener2 listener) {
        this.adListener = new AdEventAdapter(listener, pendingLoaders) {

            @Override
            public void onAdError(ResultBean result) {
                AdReporter.reportEventWithInfo(getAdSlotId(AdRequestManager2.this), result);
                // The reporter is told on the main thread, through postResult, before the wrapped
                // listener hears the error.
                onResultDelivered(AdRequestManager2.this, result);
                super.onAdError(result);
            }

            @Override
            public void onAdFailed(String error) {
                LogHelper.debug(getLogTag(AdRequestManager2.this), AdRequestManager2.this + CipherUtil2
                        .decrypt("") + error);
                if (isFlag1Set()) {
                    AdReporter.reportAdEvent(getAdSlotId(AdRequestManager2.this), error);
                }
                // Both outcome callbacks release the load through markLoadCancelled before the
                // wrapped listener is called.
                releaseLoader(AdRequestManager2.this);
                // Only one particular error text marks the request as canceled for isCanceled.
                if (CipherUtil2.decrypt("").equals(error)) {
                    released = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdLoaded() {
                final AdLoader loader = findLoader();
                AdLoadPriorityManager.onResultReceived(AdRequestManager2.this, loader);
                LogHelper.debug(getLogTag(AdRequestManager2.this), AdRequestManager2.this + CipherUtil2.decrypt( "")
                        + (loader != null ? loader.getEcpm() : -1));
                // isEcpmBelowLimit returns false for a null loader, so the statistics call below
                // runs only with a loader present; a loader under the floor becomes a failure
                // reported with code 2.
                if (isEcpmBelowLimit(null, loader)) {
                    onAdFailed(CipherUtil2.decrypt( ""));
                    AdSessionManager.reportAdDetailWithCode(loader.getStatistics(), 2, CipherUtil2.decrypt(""));
                    return;
                }
                if (isFlag1Set()) {
                    AdReporter.reportLoaderEvent(getAdSlotId(AdRequestManager2.this), findLoader());
                }
                releaseLoader(AdRequestManager2.this);
                super.onAdLoaded();
                // When the manager has been destroyed, a loader that is still usable and has
                // nonzero priority is kept in a pool under adType instead of being lost: the
                // collector under bit 64, the default pool otherwise.
                if (isInProgress() && (loader != null && !loader.isReleased() && !loader.isExpired() && loader.getPriority() !=0 )) {
                    if (isFlag64Set()) {
                        AdLoaderCache.getCollector()
                                .addLoader(adType, loader);
                    } else {
                        AdLoaderCache.defaultConfig()
                                .addLoader(adType, loader);
                    }
                }
            }

            @Override
            public void onAdRewarded() {
                AdReporter.reportMessage(getAdSlotId(AdRequestManager2.this));
                // The reporter's success callback is posted to the main thread instead of running
                // inline.
                ThreadHelper.runOnMainThread(() -> {
                        notifyLoadSuccess();
                });
                super.onAdRewarded();
            }

            @Override
            public void onAdClosed() {
                // Recorded before the wrapped listener is told, so isClosed is already true during
                // its callback.
                setClosed(AdRequestManager2.this,true);
                super.onAdClosed();
            }

            private void notifyLoadSuccess() {
                getReporter(AdRequestManager2.this).onLoadSuccess(AdRequestManager2.this, findLoader());
            }
        };
    }

    /**
     * Whether the key's record is enabled, as decided when getCounter created it.
     */
    public boolean isReady(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsReady = getCounter(str).isEnabled();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zIsReady;
    }

    /**
     * Closes through the adapter, then resets a cached current loader and binds it back to this
     * manager so it can serve again.
     */
    public void onClose() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdEventAdapter adEventAdapter = this.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdClosed();
        }
        AdLoader adLoaderFindLoader = findLoader();
        if (adLoaderFindLoader != null && adLoaderFindLoader.isCached()) {
            bindLoader(adLoaderFindLoader);
        }
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * Asks this request's registry for a loader by key, id and index; getLoaders calls it with
     * indexes 0 and 1.
     */
    public AdLoader createLoader(String str, String str2, int i) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getRequestParams().load(str, str2, i);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adLoader;
    }

    /**
     * Outside debuggable builds nothing is stored and a fixed text is returned; otherwise the line
     * and a newline are appended and the whole log so far is returned.
     */
    public String appendLog(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            String log = CipherUtil2.decrypt("");
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return log;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        this.logBuilder.append(str);
        this.logBuilder.append("\n");
        String strSb = this.logBuilder.toString();
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return strSb;
    }

    public String getLog() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        String strSb = this.logBuilder.toString();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return strSb;
    }

    /**
     * Counts nodes from the current chain up the getParent links, starting from getParent2 for a
     * waterfall chain; with no start node the result is 1, the same as a single node, and a node
     * with two ancestors gives 3.
     */
    public int countNodes() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        int i = 0;
        AdChain adChainFindRoot = this.listener;
        if (adChainFindRoot instanceof WaterfallAdManager) {
            adChainFindRoot = ((WaterfallAdManager) adChainFindRoot).getParent2();
        }
        if (adChainFindRoot == null) {
            i = 1;
        }
        while (adChainFindRoot != null) {
            adChainFindRoot = adChainFindRoot.getParent();
            i++;
        }
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return i;
    }

    /**
     * Copies platform, prices and the selected key into the record's owner report; maxRetries
     * becomes the owner's chunk index when positive and 2 otherwise, so chunk index 3 gives 3 and
     * 0 gives 2. Null params or a record without owner change nothing.
     */
    public void applyConfig(String str, AdSdkConfig.Params params) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (params == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return;
        }
        AdPositionConfig owner = getCounter(str).getOwner();
        if (owner != null) {
            owner.setOrigin(params.platform);
            owner.setHost(params.topKey);
            owner.setRatio(params.highestPrice);
            owner.setWeight(params.averagePrice);
            owner.setNote(params.selectedKey);
            owner.setMaxRetries(2);
            if (owner.getChunkIndex() > 0) {
                owner.setMaxRetries(owner.getChunkIndex());
            } else {
                owner.setMaxRetries(2);
            }
            Catalog.Section section = params.section;
            // The section, when present, adds the auto strategy type and the range key.
            if (section != null) {
                owner.setAutoStrategyType(section.getRows());
                owner.setRangeKey(params.section.getColumns(), params.section.getLevel());
            }
        }
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
    }

    /**
     * Bit 2, shared by several setters; it counts as bidding in loadAd and keeps fillStrategyLevel
     * past its level-0 check.
     */
    public boolean isFlag2Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(2);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Bit 32, set by setStateFlag32, resetState and resetFlags.
     */
    public boolean isFlag32Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(32);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * The adapter was given this same list, so a listener added later still receives its
     * callbacks.
     */
    public void addListener(AdListener2 adListener2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        this.pendingLoaders.add(adListener2);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * requestId when non-empty, else positionKey; before any config arrives, this is positionKey.
     */
    public String getPositionId() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.requestId)) {
            String str = this.positionKey;
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return str;
        }
        String str2 = this.requestId;
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return str2;
    }

    /**
     * The high-eCPM item's bid limit, or null when setHighEcpmItem has not been called; the stored
     * limit may itself be null.
     */
    public Double getBidLimitEcpm() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return null;
        }
        Double dValueOf = this.highEcpmItem.bidLimitEcpm;
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return dValueOf;
    }

    /**
     * Enters mode 1 and starts a load through notifyStateChanged; bit 1 selects the cached-loader
     * reuse path in loadAdInternal and extra event reports in the adapter.
     */
    public void flushLog() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(this.logTag, this + CipherUtil2.decrypt(""));
        cancelPending();
        addStateFlag(1);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * True once handleLoadResult has processed this key.
     */
    public boolean isBlocked(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsRunning = getCounter(str).isRunning();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zIsRunning;
    }

    /**
     * Reports the destroyed flag, so every guard that calls isInProgress stops work after
     * destroyInternal.
     */
    public boolean isInProgress() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.destroyed.get();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * Mode 512|32: bidding in loadAd, strategy level 2 and state 5 in getAdState.
     */
    public void resetState() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(512);
        addStateFlag(32);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public AdErrorCallback getCloseListener() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdEventAdapter adEventAdapter = this.adListener;
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adEventAdapter;
    }

    /**
     * Mode 2|128: it enables the check-only cached-loader path, and fillStrategyLevel gives 0
     * because none of 256, 512 or 2048 is set.
     */
    public void updateFlagsAfterShow() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(2);
        addStateFlag(128);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * Gathers candidates from each pool under the same keys findCachedLoader uses, plus the logger
     * pool when AdPoolManager allows it, sorts them with AdLoaderComparator and returns the first;
     * the list always holds at least two entries, which may be null, so index 0 exists.
     */
    public AdLoader selectBestLoader(boolean z, boolean z2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        String str = getPositionId();
        String loadCountText = getLoadCountText();
        String str2 = getShowCountString();
        String stateFlagsString = getStateFlagsString();
        List arrayList = new ArrayList();
        if (z) {
            arrayList.add(AdLoaderCache.getCollector().obtainLoader(loadCountText, z2));
        }
        arrayList.add(AdLoaderCache.getMetrics().fetchLoader(str2, getPositionId2(), getRequestId(), z2));
        arrayList.add(AdLoaderCache.defaultConfig().pollLoader(str, z2));
        PositionConfigBean positionConfig = AdCacheManager3.findPositionConfig(this.positionKey);
        if (AdPoolManager.getInstance().isPoolAllowed(this.positionKey, positionConfig)) {
            arrayList.add(AdLoaderCache.getLogger().getLoader(stateFlagsString));
        }
        Collections.sort(arrayList, new AdLoaderComparator());
        AdLoader adLoader = (AdLoader) arrayList.get(0);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adLoader;
    }

    /**
     * Show entry with a container and show origin -1.
     */
    public void loadAd(Activity activity, AdContainer adContainer) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        loadAdInternal(activity, -1, adContainer);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * A null container keeps the current one; the request itself always runs on the main thread
     * through requestAd.
     */
    public void loadAdInternal(final Activity activity, final int i, AdContainer adConfig2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (adConfig2 != null) {
            this.adConfig2 = adConfig2;
        }
        ThreadHelper.runOnMainThread(() -> requestAd(activity, i));
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void setItemPriority(String str, int i) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getCounter(str).setPriority(i);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void setItemFlag(String str, boolean z) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getCounter(str).getOwner().setFavorite(z);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * Replaces the log tag used by later log lines; nothing is logged here.
     */
    public void logMessage(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        this.logTag = str;
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * True only when a chain exists, reports that it can load, and the current loader is not under
     * the eCPM floor; a missing loader counts as not under it.
     */
    public boolean canShowCached() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.listener == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return false;
        }
        if (this.listener.canLoad()) {
            boolean z = !isEcpmBelowLimit(null, findLoader());
            long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis3 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis3 + "");
            }
            return z;
        }
        long appCurrentTimeMillis4 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis4 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis4 + "");
        }
        return false;
    }

    /**
     * Bit 8, set by setCurrentLoader; it routes loading to startAdTask.
     */
    public boolean isFlag8Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(8);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Enters mode 64 with the bid item and its two times; they are stored before
     * notifyStateChanged, so the work it starts can report them.
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long j, long j2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(64);
        this.highEcpmItem = highEcpmPositionConfigItem;
        this.bidStartTime = j;
        this.itemTimestamp = j2;
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    /**
     * Bit 4, set only by onLoadResult together with loadResult.
     */
    public boolean isFlag4Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(4);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Returns the position type as text, the logger key in selectBestLoader.
     */
    public String getStateFlagsString() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        String strValueOf = String.valueOf(this.retryCount);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return strValueOf;
    }

    /**
     * Registers a loader under the key in this request's registry, created by getRequestParams on
     * first use.
     */
    public void putLoader(String str, AdLoader adLoader) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getRequestParams().register(str, adLoader);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public long getCacheTime(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        long timestamp = this.reporter.getTimestamp(str);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return timestamp;
    }

    /**
     * Bit 256, set by resetFlags and markFailed.
     */
    public boolean isFlag256Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(256);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Bit 1, set by flushLog; it enables the reuse path and the adapter's extra event reports.
     */
    public boolean isFlag1Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(1);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Bit 64, set by setHighEcpmItem; it also switches pools, adType and the registry kind.
     */
    public boolean isFlag64Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(64);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    /**
     * Show entry on the main thread: ends without a callback while bit 16 is set or no mode is
     * set; with a cached config it goes to showAdInternal, otherwise it installs fallbackConfig so
     * a config loaded later still reaches showAdInternal.
     */
    public void requestAd(Activity activity, int mode) {
        long startMs = System.currentTimeMillis();
        if (isLoadBlocked()) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1763548727175L) {
                System.out.println(costMs + "");
            }
            return;
        }

        if (requestCount == 0) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1763548727175L) {
                System.out.println(costMs + "");
            }
            return;
        }
        //查找当前位置的广告配置
        PositionConfigBean bean = AdCacheManager3.findPositionConfig(positionKey);
        if (bean == null) {
            // The anonymous listener holds the activity and show origin until a config arrives or
            // a later request replaces it.
            fallbackConfig = new ProgressListener4() {
                @Override
                public void onError(int code, String msg) {
                    long startMs2 = System.currentTimeMillis();
                    if (getAdListener(AdRequestManager2.this) != null) {
                        ResultBean result = new ResultBean();
                        result.setCode(code);
                        result.setMessage(msg);
                        getAdListener(AdRequestManager2.this).onAdError(result);
                    }
                    long costMs2 = System.currentTimeMillis() - startMs2;
                    if (costMs2 > 1763548727171L) {
                        System.out.println(costMs2 + "");
                    }
                }

                @Override
                public void onPositionLoaded(PositionConfigBean loadedBean) {
                    long startMs2 = System.currentTimeMillis();
                    callStartLoad(AdRequestManager2.this, activity, mode, loadedBean);
                    long costMs2 = System.currentTimeMillis() - startMs2;
                    if (costMs2 > 1763548727171L) {
                        System.out.println(costMs2 + "");
                    }
                }
            };
            // Once isLoading2 is set the request fails at once with code 701; otherwise it only
            // logs and waits for AdLoadCallback to call the fallback.
            if (isLoading2) {
                LogHelper.debug(logTag, CipherUtil2.decrypt("") + positionKey);
                fallbackConfig.onError(701, CipherUtil2.decrypt(""));
            } else {

                LogHelper.debug(logTag, CipherUtil2.decrypt("") + positionKey);
            }
        } else {
            //有配置，开始展示
            LogHelper.debug(logTag, CipherUtil2.decrypt("") + positionKey);
            showAdInternal(activity, mode, bean);
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * Bit 512, set by resetState and markAdPending.
     */
    public boolean isBusy() {
        long startMs = System.currentTimeMillis();
        boolean busy = hasFlag(512);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
        return busy;
    }

    //处理广告加载结果
    public synchronized void handleLoadResult(String tag) {
        long startMs = System.currentTimeMillis();
        // Reports one load outcome per tag: the first call builds a performance report and marks
        // the record running, later calls only log; either way the registry is mounted under
        // adType, and after a first call the chain goes to the shown loader. The method is
        // synchronized, so two calls for the same tag cannot both pass the running check.
        TaskRecord counter = getCounter(tag);
        boolean running = counter.isRunning();
        int requestCount = counter.getCount();
        int heavyCpmPage = counter.getPriority();
        int reportPageId = counter.getIndex();
        String preloadKey = counter.getLabel();
        // The owner report set by AdLoadCallback.onPositionLoaded supplies the mode, preset-cache
        // and keyword values used in every branch.
        AdPositionConfig request = counter.getOwner();
        int startTime = request.getMode();
        boolean htype = request.isUsePresetCache();
        String displayLabel = request.getKeyword();
        request.setFooter(reporter.getRequestId());
        boolean skipReason = false;
        if (!running) {
            AdLoader current = findLoader();
            long endTime = request.getDownloadedSize();
            long finishTime = SystemClock.uptimeMillis();
            // The last shown loader replaces findLoader's result when its source matches the tag
            // and there is no current loader or its priority is higher.
            if (cachedLoader != null && cachedLoader.getSourceName().equals(tag)) {
                if (current == null || current.getPriority() < cachedLoader.getPriority()) {
                    current = cachedLoader;
                    LogHelper.debug(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt("") + current.getSourceName());
                }
            }
            // No loader: the request's own report is sent with the remaining wait as duration, and
            // the scene id comes from the first of bits 4, 64, 32, 256, 512 and 2048 that is set.
            if (current == null) {
                fillAdFields(request, getStats());
                if (isFlag4Set()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                } else if (isFlag64Set()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                } else if (isFlag32Set()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                } else if (isFlag256Set()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                } else if (isBusy()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                } else if (isRetrying()) {
                    request.setSceneId(CipherUtil2.decrypt(""));
                }
                // The record's count, priority, index and label go to max retry, request count,
                // retry count 2 and header, in that order.
                request.setRank(hashCode());
                request.setMaxRetry(requestCount);
                request.setRequestCount(heavyCpmPage);
                request.setRetryCount2(reportPageId);
                request.setHeader(preloadKey);
                request.setUpdatedTime(SystemClock.uptimeMillis());
                AdSessionManager.reportAdPerformance(request, endTime, finishTime, request.getRemainingWaitMillis());
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + request.getRemainingWaitMillis(), 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                reporter.setTimestamp(request.getRemainingWaitMillis());
                counter.setRunning(true);
                if (counter.isEnabled()) {
                    counter.setVisible(false);
                    reporter.onResult(listener);
                }
            } else {
                AdPositionConfig report = null;
                // The loader's statistics become the report when its load has not succeeded or it
                // is the tagged source; a succeeded loader from another source leaves the
                // request's own report in use.
                if (!current.isLoadSucceeded() || current.getSourceName().equals(tag)) {
                    AdPositionConfig adInfo = current.getStatistics();
                    report = adInfo;
                    report.setName2(current.getSourceName());//聚合加载器set
                    if (isFlag4Set()) {
                        report.setUrl(current.getSourceName());
                        report.setLabel(current.getSourceName());
                        report.setThreshold(current.getPriority());
                        report.setKey(current.getStatistics().getMaxShowCount());
                        // Load time relative to loadResult's start; bit 4 is set only by
                        // onLoadResult, together with loadResult.
                        report.setUpdateTime(current.getLoadTime() - loadResult.getStartTime());
                    }
                } else {
                    CipherUtil2.decrypt("");
                    LogHelper.info(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt(""));
                    if (isFlag4Set()) {
                        request.setUrl(request.getReferer());
                        request.setLabel(request.getTitle());
                        request.setThreshold(request.getEcpmLimitValue());
                        request.setKey(request.getMaxShowCount());
                        request.setUpdateTime(SystemClock.elapsedRealtime() - loadResult.getStartTime());//当做加载时间
                    }
                    report = request;
                }
                LogHelper.debug(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt("") + report.getReferer() + CipherUtil2.decrypt("") + report.getSlotType() + CipherUtil2.decrypt("") + report.getEcpmLimitValue());
                fillAdFields(report, getStats());
                if (isFlag4Set()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                    report.setTrackerUrl(loadResult.getUrl());
                    report.setTag(loadResult.getStage());
                    report.setCpmLimit(loadResult.getTiming());
                    report.setUserAgent(loadResult.getElapsed());
                } else if (isFlag64Set()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                } else if (isFlag32Set()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                } else if (isFlag256Set()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                } else if (isBusy()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                } else if (isRetrying()) {
                    report.setSceneId(CipherUtil2.decrypt(""));
                }
                if (current.adContent != null) {
                    report.setRank(current.adContent.hashCode());
                }
                report.setFavorite(request.isFavorite());
                report.setMaxRetry(requestCount);
                report.setRequestCount(heavyCpmPage);
                report.setRetryCount2(reportPageId);
                report.setHeader(preloadKey);
                report.setMode(startTime);
                report.setClosed(htype);
                report.setUseLocalStgReason(displayLabel);
                long localTimestamp = counter.getTimestamp();
                // Duration from the record's timestamp to finish; if it is not positive it is
                // measured again up to now on the same uptime clock, so timestamp 2000 and finish
                // 2600 give 600.
                long timeDiff = finishTime - localTimestamp;
                if (timeDiff <= 0L) {
                    timeDiff = SystemClock.uptimeMillis() - localTimestamp;
                }
                reporter.setTimestamp(timeDiff);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + report.getReferer() + CipherUtil2.decrypt("") + timeDiff, 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                AdSessionManager.reportAdPerformance(report, localTimestamp, finishTime, timeDiff);
                counter.setRunning(true);
                if (counter.isEnabled()) {
                    counter.setVisible(false);
                    reporter.onResult(listener);
                }
                AdPositionConfig adInfo = current.getStatistics();
                // A record for this loader and its session tag is also stored in BidRecordCache
                // with the current wall-clock time.
                BidRecordCache.getInstance().putRecord(true, adInfo.getSessionTag(), current.getRequestId(), current.getSourceName(), current.getPositionId(), current.getRank(), current.getEcpm(), current.getSceneAdId(), false, System.currentTimeMillis());
            }
            skipReason = true;
        } else {
            LogHelper.debug(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt(""));
        }
        // Runs on every call, so the registry is mounted even when the tag was already handled.
        dispatchRequest(adType);
        if (skipReason) {
            applyCachedAd(null);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * Reads loadingFlag, set by buildAdChain, not the run guard field.
     */
    public boolean isRunning() {
        long startMs = System.currentTimeMillis();
        boolean rs = loadingFlag;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
        return rs;
    }

    /**
     * 设置广告回调监听器
     *
     * @param adListener 广告监听器对象
     */
    public void setAdListener(ConfigResultHolder adListener) {
        long startMs = System.currentTimeMillis();
        cancelPending();
        // The holder is stored before notifyStateChanged, whose mode-1024 branch replays its
        // result in loadFromResponse.
        this.adCallback = adListener;
        addStateFlag(1024);
        notifyStateChanged();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
    }

    /**
     * Bit 2048, set by markAdShown.
     */
    public boolean isRetrying() {
        long startMs = System.currentTimeMillis();
        boolean retrying = hasFlag(2048);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
        return retrying;
    }

    public HttpErrorInfo getStats() {
        long startMs = System.currentTimeMillis();
        HttpErrorInfo request = reporter.getRequest();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
        return request;
    }

    /**
     * Posts releaseLoader to the main thread; AdLoadCallback passes this as the action for a
     * finished chain build, so the run ends in markLoadCancelled.
     */
    public void scheduleLoad() {
        long startMs = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> releaseLoader(this), false);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
    }

    public boolean isReady() {
        long startMs = System.currentTimeMillis();
        boolean ready = findLoader() != null && findLoader().isReady();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
        return ready;
    }


    /**
     * Null until onLoadResult stores a tracker; this value is sent as the weight in config
     * requests and as the progress field of reports.
     */
    public Double getEcpm() {
        long startMemory = System.currentTimeMillis();
        if (loadResult == null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
            return null;
        }
        Double ecpm =  loadResult.getEcpmValue();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return ecpm;
    }


    /**
     * Mode bits in binary text, for example 544 becomes "1000100000"; reports carry it as
     * stateBinary.
     */
    public String getStateBinary() {
        long startMemory = System.currentTimeMillis();
        String binary = Integer.toBinaryString(this.requestCount);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return binary;
    }

    public String getLoaderName(String positionId) {
        long startMemory = System.currentTimeMillis();
        String name = this.getCounter(positionId).getLabel();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return name;
    }

    /**
     * Mode 256|32: strategy level 1 and state 4 in getAdState.
     */
    public void resetFlags() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(256);
        this.addStateFlag(32);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    /**
     * The chain's loader comes first; only after a show, when autoLoad is set, does a missing or
     * expired result fall back to the best loader from getLoaders.
     */
    public AdLoader findLoader() {
        long startMemory = System.currentTimeMillis();
        AdLoader loader = null;
        if (listener != null) {
            loader = listener.pollLoader();
        }

        if (autoLoad) {
            if (loader == null || loader.isExpired()) {
                loader = getPendingLoader();
            }
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return loader;
    }

    /**
     * With no chain there is nothing to wait for, so the result is true; otherwise it is false at
     * the first node up the parent links that is not complete.
     */
    public boolean areAllLoadersReady() {
        long startMemory = System.currentTimeMillis();
        if (listener == null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return true;
        }

        AdChain current = listener;
        while (current != null) {
            if (!current.isChainComplete()) {
                long memoryPro = System.currentTimeMillis() - startMemory;
                if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
                return false;
            }
            current = current.getParent();
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return true;
    }

    /**
     * Copies the loader's identity, limit and value fields into the record's owner report; a
     * record without owner is left as it is.
     */
    public void applyLoaderData(String positionId, AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        TaskRecord state = getCounter(positionId);
        AdPositionConfig source = loader.getStatistics();
        AdPositionConfig target = state.getOwner();
        if (target != null) {
            target.setLegacyId(source.getLegacyId());
            target.setPageTitle(source.getFolder());
            target.setName(source.getTitle());
            target.setName2(source.getReferer());
            target.setRatio3(source.getEcpmLimitValue());
            target.setWeight2(source.getEffectiveValue());
            target.setShowLimitFlag(source.isEnabled());
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    /**
     * Reads the record index that incrementSlotCount raises and handleLoadResult reports as retry
     * count 2.
     */
    public int getSlotCount(String positionId) {
        long startMemory = System.currentTimeMillis();
        int i = this.getCounter(positionId).getIndex();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return i;
    }

    /**
     * Asks the chain whether the loader is its first; without a chain the answer is false.
     */
    public boolean tryAddLoader(AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        if (listener != null) {
            boolean firstLoader = listener.isFirstLoader(loader);
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return firstLoader;
        } else {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return false;
        }
    }

    /**
     * Shows a toast only in debuggable builds but always records a failure with the container id,
     * or with null when no container is set.
     */
    @Deprecated
    public void showDebugToast() {
        long startMemory = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            String message = CipherUtil2.decrypt("");
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
        this.reporter.recordFailure(this.adConfig2 != null ? this.adConfig2.getContainerId() : null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    /**
     * Mode 256|2: bidding in loadAd, strategy level 1 and state 4 in getAdState.
     */
    public void markFailed() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(256);
        this.addStateFlag(2);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public void incrementSlotCount(String positionId) {
        long startMemory = System.currentTimeMillis();
        TaskRecord state = this.getCounter(positionId);
        state.setIndex(state.getIndex() + 1);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }


    /**
     * Returns adType, the registry key getLoaders uses; it is null until a config or a cached
     * lookup sets it.
     */
    public String getSlotKey() {
        long startMemory = System.currentTimeMillis();
        String a = adType;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return a ;
    }

    public boolean hasStateBit1024() {
        long startMemory = System.currentTimeMillis();
        boolean b = hasFlag(1024);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return b;
    }

    /**
     * Keeps the current container and passes the int argument on as the show origin.
     */
    public void showAd(Activity activity, int timeout) {
        long startMemory = System.currentTimeMillis();
        loadAdInternal(activity, timeout, null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }


    /**
     * Chooses the registry kind once, by bit 64 first, then 1024, and with adType as it is at that
     * moment; later calls return the same registry even after bits or adType change.
     */
    public AdLoaderRegistry getRequestParams() {
        long startMemory = System.currentTimeMillis();
        if (loaderFactory != null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return loaderFactory;
        }
        if (isFlag64Set()) {
            loaderFactory = AdLoaderCache.createConfig(adType);
        } else {
            if (hasStateBit1024()) {
                loaderFactory = AdLoaderCache.createLogger(adType);
            } else {
                loaderFactory = AdLoaderCache.createConfig(adType);
            }
        }
        AdLoaderRegistry created = loaderFactory;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return created;
    }

    public String getLogTag() {
        long startMemory = System.currentTimeMillis();
        String a = logTag;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return a;
    }

    /**
     * Returns the container, not a listener; findCachedLoader and loadAdInternal read its enabled
     * state and id through it.
     */
    public AdContainer getListener() {
        long startMemory = System.currentTimeMillis();
        AdContainer a = adConfig2;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public AdChain getAdScene() {
        long startMemory = System.currentTimeMillis();
        AdChain a = listener;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    /**
     * ORs in bit 16 without clearing other bits or notifying, so it blocks requestAd only until
     * the next mode setter zeroes the field.
     */
    public void markInitialized() {
        long startMemory = System.currentTimeMillis();
        this.addStateFlag(16);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    /**
     * Numeric state sent as count in config requests, checked in order: bit 4 gives 2, then 256
     * gives 4, 512 gives 5, 1024 gives 6 and 2048 gives 7; bits 1, 2, 8, 32 or 64 alone give -1.
     */
    public int getAdState() {
        long startMemory = System.currentTimeMillis();
        if (this.getLoaderPrice()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 2;
        }
        if (this.isFlag4Set()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 3;
        }
        if (this.isFlag256Set()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 4;
        }
        if (this.isBusy()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 5;
        }
        if (this.hasStateBit1024()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 6;
        }
        if (this.isRetrying()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 7;
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return -1;
    }

    /**
     * Compares the loader's eCPM with the config's bid floor; a missing or unavailable loader is
     * never below it, and without any config the floor is -1. For example eCPM 2.5 is below a
     * floor of 3.0 but not below the -1 default.
     */
    public boolean isEcpmBelowLimit(PositionConfigBean adConfigBean, AdLoader adLoader) {
        long startMemory = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isAvailable()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return false;
        }
        if (adConfigBean == null) {
            adConfigBean = AdCacheManager3.findPositionConfig(positionKey);
        }
        double ecpmLimit = -1.0D;
        if (adConfigBean != null) {
            ecpmLimit = adConfigBean.getBidEcpmLimit();
        }
        LogHelper.info(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
                        + positionKey
                        + CipherUtil2.decrypt("") + adLoader.getSourceName()
                        + CipherUtil2.decrypt("")
                        + adLoader.getEcpm()
                        + CipherUtil2.decrypt("") + ecpmLimit
        );
        boolean below = adLoader.getEcpm() < ecpmLimit;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return below;
    }

    public String getPositionId2() {
        long startMemory = System.currentTimeMillis();
        String a = positionKey;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public boolean getLoaderPrice() {
        long startMemory = System.currentTimeMillis();
        boolean b = hasFlag(4);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return b;
    }

    /**
     * Mode 2 alone: bidding in loadAd, strategy level 0 and state -1 in getAdState.
     */
    public void setErrorState() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(2);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    /**
     * Returns adPositionId, the id loadAdInternal stored; showAdInternal uses it as the report key
     * when there is no chain.
     */
    public String getRequestId2() {
        long startMemory = System.currentTimeMillis();
        String a = adPositionId;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public void showAdDefault(Activity act) {
        long startMemory = System.currentTimeMillis();
        this.loadAdInternal(act, -1, null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    public String getShowCountString() {
        long startMemory = System.currentTimeMillis();
        String s = String.valueOf(retryCount);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return s;
    }

    /**
     * Mode 8 with a loader to build from; the loader is stored before notifyStateChanged, so the
     * load it starts can use it.
     */
    public void setCurrentLoader(AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(8);
        this.currentLoader = loader;
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public AdRequestManager2(Context context, @NonNull TextHolder adPositionId, AdContainer adContainer) {
        this(context, adPositionId, adContainer, null);
    }

    /**
     * Every constructor ends here; the handler is bound to the main looper whatever thread builds
     * the manager.
     */
    public AdRequestManager2(Context context, @NonNull TextHolder adPositionId, AdContainer adContainer, AdListener2 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 判断传入的是页面名称还是广告位ID
        if (AdPositionManager.getInstance().containsPosition(adPositionId.getValue())) {
            // A known page name is kept as adPosition and mapped to its position id; in the else
            // branch the value itself is the position id and adPosition is null.
            this.adPosition = adPositionId.getValue();
            this.positionKey = AdPositionManager.getInstance().getPositionId(adPosition);
        } else {
            this.adPosition = null;
            this.positionKey = adPositionId.getValue();
        }
        this.adConfig2 = adContainer;
        this.attachListener(listener);
        this.adConfig = adPositionId;
        this.logTag = CipherUtil2.decrypt("") + this.positionKey;
        this.isRunning = new AtomicBoolean(false);
        this.reporter = new AdPositionManager3(positionKey);
        this.released = false;

    }

    @Deprecated
    public static final String LEGACY_TAG = CipherUtil2.decrypt("");


    /**
     * A second static store, separate from SYNC_LOCK; the static put methods and ControllerFacade
     * go through SYNC_LOCK.
     */
    private static final SettingsStore sharedStore = new SettingsStore();

    private long startTimeMillis;
    private boolean loadFinished;
    private AdChain adChain;
    private String currentSource;
    public String adSceneId;
    private String lastError;
    private long lastLoadTimeMillis;
    private int stateFlags;
    private List<LoaderEntry> loaderEntries = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private String positionId;

    /**
     * Instance methods act on one manager's reporter and records; the static ones read and write
     * the store shared by all managers.
     */
    public static final class ControllerFacade {
        private final AdRequestManager2 controller;

        public ControllerFacade(AdRequestManager2 controller) {
            this.controller = controller;
        }

        public static Map<String, String> getConfigMap() {
            long startTime = System.currentTimeMillis();
            Map<String, String> result = getSharedStore().getAll();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean result = getSharedStore().hasEntries();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static void applyConfig(JSONObject json) {
            long startTime = System.currentTimeMillis();
            getSharedStore().writeToJson(json);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        
        /**
         * Switches this manager's reporter to automatic status; cancelLoad switches it to manual.
         */
        public void startLoad() {
            long startTime = System.currentTimeMillis();
            getReporter(controller).setStatusAuto();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        public void cancelLoad() {
            long startTime = System.currentTimeMillis();
            getReporter(controller).setStatusManual();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Reports loadingFlag through controller.isRunning.
         */
        public boolean isLoadingInProgress() {
            long startTime = System.currentTimeMillis();
            boolean result = controller.isRunning();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        /**
         * Passes the params to the reporter's updateStrategyId; no listener is stored.
         */
        public void addListener(AdSdkConfig.Params strategyId) {
            long startTime = System.currentTimeMillis();
            getReporter(controller).updateStrategyId(strategyId);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Writes the price into both weight and ratio and the currency into both host and origin
         * of the owner report for the network id's record; a record without owner is left
         * unchanged.
         */
        public void reportPrice(double price, String currency, String adNetworkId) {
            long startTime = System.currentTimeMillis();
            AdPositionConfig config = controller.getCounter(adNetworkId).getOwner();
            if (config != null) {
                config.setWeight(price);
                config.setRatio(price);
                config.setHost(currency);
                config.setOrigin(currency);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 广告位配置加载完成后的逻辑分发
     */
    public static class AdLoadCallback implements ProgressListener4 {

        /** 广告位Key */
        private final String positionKey;

        /** 控制器引用 */
        private final AdRequestManager2 controller;

        /**
         * The key names the records and reports of this callback: the session id from
         * loadAdInternal, or a random UUID from the replay paths.
         */
        public AdLoadCallback(AdRequestManager2 controller, String positionKey) {
            this.positionKey = positionKey;
            this.controller = controller;
        }

        @Override
        public void onError(int code, String msg) {
            // Errors reach the listener as onAdFailed with the message; with a null controller or
            // adapter they are dropped.
            if (controller != null && getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(msg);
            }
        }

        @Override
        public void onPositionLoaded(PositionConfigBean positionConfig) {
            long startTime = System.currentTimeMillis();
            // The do-while(false) lets an early exit break to the shared timing tail; a null or
            // destroyed controller ends here.
            do {
                if (!(controller != null && !controller.isInProgress())) {
                    break;
                }

                // 1. 通知外部监听器
                if (getFallbackConfig(controller) != null) {
                    getFallbackConfig(controller).onPositionLoaded(positionConfig);
                }

                // 2. 设置广告请求ID
                setRequestId(controller, positionConfig.getVAdPosId());

                // 3. 设置广告类型
                setLoadType(controller, positionConfig.getAdPositionType());

                // 4. 传入广告位类型名称
                setAdPosId(controller, positionConfig.getAdPositionTypeName());

                // 5. 绑定广告位配置
                getReporter(controller).bindPositionConfig(positionConfig, positionKey);

                // adType is the position id in the default mode, but the position type as text
                // under bits 64 or 1024, matching the keys those modes use.
                if (!controller.isFlag64Set() && !controller.hasStateBit1024()) {
                    controller.adType = controller.getPositionId();
                } else {
                    controller.adType = String.valueOf(positionConfig.getAdPositionType());
                }

                // 6. 判断是否使用自动策略或竞价策略
                if (positionConfig.isAutoStrategy()
                        || positionConfig.isBidStrategy()) {
                    String msg = controller.getPositionId2() + CipherUtil2.decrypt("");
                    LogHelper.info(AdSessionManager.logTag, msg);
                    // Auto or bid strategy configs disable the shared AdPositionManager instance,
                    // which every manager reads.
                    AdPositionManager.getInstance().disable();
                }

                // 7. 判断加载类型
                boolean shouldLoadAsync = controller.isFlag1Set();
                // Bit 1 tries the preloader, then cached-loader reuse; if neither applies, the
                // callback goes on to the later paths.
                if (shouldLoadAsync) {
                    if (!TextUtils.isEmpty(getRequestId(controller))) {
                        if (AdPreloader3.getInstance().enqueue(getRequestId(controller), controller)) {
                            LogHelper.verbose(getLogTag(controller), CipherUtil2.decrypt("")
                                    + getAdSlotId(controller) + CipherUtil2.decrypt("") + getRequestId(controller) + CipherUtil2.decrypt(""));
                            long endTime = System.currentTimeMillis();
                            // 耗时校验
                            if (endTime - startTime > 1763548727172L) {
                                System.out.println((endTime - startTime) + "");
                            }
                            return;
                        } else {
                            LogHelper.verbose(getLogTag(controller), CipherUtil2.decrypt("")
                                    + getAdSlotId(controller) + CipherUtil2.decrypt("") + getRequestId(controller) + CipherUtil2.decrypt(""));
                        }
                    }
                    AdLoader adLoader = createLoader(controller, positionConfig, false);
                    if (adLoader != null) {
                        startChain(controller, positionConfig, adLoader, positionKey);
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }
                boolean shouldCacheAd = controller.isFlag8Set();
                if (shouldCacheAd) {
                    AdLoader oAdLoader = getCurrentLoader(controller);
                    // Unlike loadAdInternal, bit 8 without a current loader falls through to the
                    // remaining paths here.
                    if (oAdLoader != null) {
                        startAdTaskOf(controller, positionConfig, oAdLoader);
                        LogHelper.verbose(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }

                boolean cacheBlocked = controller.isCacheBlocked();

                // 8. 创建加载器并开始加载
                if (cacheBlocked) {
                    AdLoader adLoader = createLoader(controller, positionConfig, true);
                    if (adLoader != null) {
                        LogHelper.debug(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                        getReporter(controller).applyAutoStrategy(positionConfig);
                        if (null != getAdListener(controller)) {
                            getAdListener(controller).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }
                // The default strategy is applied before the timeout is read from the strategy for
                // this position type.
                getReporter(controller).applyDefaultStrategy(positionConfig);
                int positionType = positionConfig.getAdPositionType();
                int timeout = AdPositionManager.getInstance().getStrategy(positionType).overTime;

                TaskRecord bidTaskRecord = controller.getCounter(positionKey);

                // Request start stored under this key by loadAdInternal or loadFromResponse.
                long reqTimestamp = bidTaskRecord.getDuration();

                // An empty config with a strategy id means there is no source to load: the detail
                // report is sent and notifyFailureBean fails the listener on the main thread.
                if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                    AdPositionConfig config = AdPositionConfig.fromBean(positionConfig);
                    config.setRank(controller.hashCode());
                    AdSessionManager.applyPositionLimits(config, positionConfig);
                    config.setPositionKey(positionKey);
                    config.setAdSlotId(getAdSlotId(controller));
                    config.setBytesOffset(SystemClock.uptimeMillis());
                    if (controller.isFlag4Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isFlag64Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.hasStateBit1024()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isFlag256Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isBusy()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isRetrying()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        if (positionConfig.isConfigFromCache()) {
                            config.setSceneId(CipherUtil2.decrypt(""));
                        } else {
                            config.setSceneId(CipherUtil2.decrypt(""));
                        }
                    }
                    config.setClosed(positionConfig.isConfigFromCache());
                    // Under bit 64 the high-eCPM item's time is reported instead of the current
                    // uptime.
                    if (controller.isFlag64Set()) {
                        config.setUpdatedTime(getItemTimestamp(controller));
                    } else {
                        config.setUpdatedTime(SystemClock.uptimeMillis());
                    }
                    config.setRevisionNumber(0);
                    config.setTimeout(timeout);
                    config.setStateBinary(controller.getStateBinary());
                    if (null != getAdContainer(controller)) {
                        config.setExtraJson(getAdContainer(controller).getExtraJson());
                    }
                    AdSessionManager.reportAdDetailSimple(config);
                    LogHelper.verbose(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                    ThreadHelper.runOnMainThread(() -> controller.notifyFailureBean(positionConfig));
                    long endTime = System.currentTimeMillis();
                    // 耗时校验
                    if (endTime - startTime > 1763548727172L) {
                        System.out.println((endTime - startTime) + "");
                    }
                    return;
                }

                // 9. 标准流程
                long timestamp = SystemClock.uptimeMillis();
                // This timestamp marks the start of loading; handleLoadResult measures the
                // performance duration from it.
                bidTaskRecord.setTimestamp(timestamp);

                AdPositionConfig config1 = AdPositionConfig.fromBean(positionConfig);
                config1.setPositionKey(positionKey);
                config1.setAdSlotId(getAdSlotId(controller));
                config1.setMode(positionConfig.getFillAdTargetNum());
                config1.setBytesOffset(timestamp);
                if (controller.isFlag4Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag64Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.hasStateBit1024()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag256Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isBusy()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isRetrying()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else {
                    if (positionConfig.isConfigFromCache()) {
                        config1.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        config1.setSceneId(CipherUtil2.decrypt(""));
                    }
                }

                config1.setTimeout(timeout);
                config1.setClosed(positionConfig.isConfigFromCache());
                config1.setCompleted(positionConfig.isUsePresetCache());
                config1.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
                config1.setStateBinary(controller.getStateBinary());
                if (null != getAdContainer(controller)) {
                    config1.setExtraJson(getAdContainer(controller).getExtraJson());
                }
                config1.setProgress(controller.getEcpm());
                AdSessionManager.applyPositionLimits(config1, positionConfig);
                // This report becomes the record's owner, which handleLoadResult, applyConfig and
                // reportPrice later fill and send.
                bidTaskRecord.setOwner(config1);


                // A second report built the same way goes out now, with the request start as its
                // offset.
                AdPositionConfig config = AdPositionConfig.fromBean(positionConfig);
                AdSessionManager.applyPositionLimits(config, positionConfig);
                config.setPositionKey(positionKey);
                config.setRank(controller.hashCode());
                config.setAdSlotId(getAdSlotId(controller));
                config.setBytesOffset(reqTimestamp);
                if (controller.isFlag4Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag64Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.hasStateBit1024()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag256Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isBusy()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isRetrying()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else {
                    if (positionConfig.isConfigFromCache()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    }
                }
                config.setClosed(positionConfig.isConfigFromCache());
                config.setUseLocalStgReason(positionConfig.getUseLocalStgReason());

                if (controller.isFlag64Set()) {
                    config.setUpdatedTime(getItemTimestamp(controller));
                } else {
                    config.setUpdatedTime(SystemClock.uptimeMillis());
                }
                config.setRevisionNumber(0);
                config.setTimeout(timeout);
                config.setStateBinary(controller.getStateBinary());
                if (null != getAdContainer(controller)) {
                    config.setExtraJson(getAdContainer(controller).getExtraJson());
                }
                AdSessionManager.reportAdDetailSimple(config);

                controller.appendLog(CipherUtil2.decrypt("") + getAdPosition(controller));
                controller.appendLog(CipherUtil2.decrypt("") + getAdSlotId(controller));
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getCpAdPosId());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getVAdPosId());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getAdPosName());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getStgId());

                LogHelper.debug(getLogTag(controller), CipherUtil2.decrypt("") + getAdPosition(controller) + CipherUtil2.decrypt("") + getAdSlotId(controller) + CipherUtil2.decrypt("") + positionConfig.getVAdPosId());
                // The chain is built under this callback's key; once it is ready scheduleLoad
                // posts releaseLoader, which ends the run through markLoadCancelled.
                loadAdOf(
                        controller,
                        positionKey,
                        positionConfig,
                        () -> {
                            controller.scheduleLoad();
                        }
                );
                long endTime = System.currentTimeMillis();
                // 耗时校验
                if (endTime - startTime > 1763548727172L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            } while (false);
            long endTime = System.currentTimeMillis();
            // 耗时校验
            if (endTime - startTime > 1763548727172L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    // ==================== 静态配置 ====================

    @Deprecated
    public static final String LEGACY_TEXT = CipherUtil2.decrypt("");

    /**
     * Volatile, so isFinished sees a write made on any thread.
     */
    public volatile boolean finished;
}
