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
    public static long TIMEOUT_MS = 5000;
    private static final SettingsStore SYNC_LOCK = new SettingsStore();
    private Context context;
    private final AdPositionManager3 reporter;
    private final Handler mainHandler;
    private final String positionKey;
    private final String adPosition;
    private TextHolder adConfig;
    private AdContainer adConfig2;
    private AdChain listener;
    private List<AdListener2> pendingLoaders = new CopyOnWriteArrayList<>();
    private AdEventAdapter adListener;
    private String requestId;

    private final AtomicBoolean destroyed = new AtomicBoolean();
    private String adPositionId;
    private int retryCount;
    private long lastLoadTime;
    private int requestCount = 0;

    private AdLoader currentLoader;
    private long itemTimestamp;

    private long mLastRequestTime;

    private ProgressListener4 fallbackConfig;
    private AdLoaderRegistry loaderFactory;
    private AdCacheManager cacheManager;

    private final Map<String, TaskRecord> counters = new ConcurrentHashMap<>();

    private TimeTracker loadResult;
    private final AtomicBoolean isRunning;
    private String logTag;
    private StringBuilder logBuilder;
    private boolean autoLoad = false;
    private boolean isLoading;
    private AdLoader cachedLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long mLastRequestTime1;
    public String mTraceId;
    public volatile boolean released;
    private boolean isLoading2;
    private boolean cacheApplied;
    private String adPosId;

    public AdRequestManager2(
            Context context,
            @NonNull TextHolder adConfig
    ) {
        this(context, adConfig, null, null);
    }

    private void finishRunning() {
        long startTime = System.currentTimeMillis();
        isRunning.compareAndSet(true, false);
        if (!isLoading2) {
            AdPreloader3.getInstance().cancelRequest(this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (requestCount & flag) == flag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727174L) {
            System.out.println(duration + "");
        }
        return result;
    }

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
        loader.bind();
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
        if (isInProgress() || requestCount == 0 || response == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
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
        requestId = response.getVAdPosId();
        retryCount = response.getAdPositionType();
        adPosId = response.getAdPositionTypeName();
        AdLoader[] loaders = getLoaders();
        AdLoader loader = loaders[0];
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loader);
        if (loader == null
                || loader.isInvalid()
                || isEcpmBelowLimit(response, loader)) {
            reportFailureEvent(response, showFrom);
            if (adListener != null) {
                ResultBean failure = new ResultBean();
                failure.setCode(701);
                failure.setMessage(CipherUtil2.decrypt(""));
                adListener.onResult(failure);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("") + loader.getAdType() + CipherUtil2.decrypt("") + loader.needsWrapping() + CipherUtil2.decrypt("") + loader.isPreloaded() + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("") + loader.getStatus() + CipherUtil2.decrypt("") + adPositionId);
        if (loader.needsWrapping()) {
            AdLoader adLoader1 = loader.wrap(activity, this, adConfig2, adPositionId, adListener);
            if (adLoader1 != null && listener != null) {
                adLoader1.setAdChain(listener);
            }
            loader = adLoader1;
        }
        if (loader == null) {
            reportFailureEvent(response, showFrom);
            if (adListener != null) {
                ResultBean failure = new ResultBean();
                failure.setCode(701);
                failure.setMessage(CipherUtil2.decrypt(""));
                adListener.onResult(failure);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        reporter.markStart(this, positionKey, adPositionId);
        autoLoad = true;
        cachedLoader = loader;
        String reportKey;
        if (listener != null) {
            reportKey = listener.getRequestId();
        } else {
            reportKey = getRequestId2();
        }
        AdEventReporter.reportTwoFields(positionKey, reportKey);
        if (loader.getSource() != null && CipherUtil2.decrypt("").equals(loader.getSource().getType())) {
            AdLoaderHelper.showAdWithFallbacks(loader, loader, loaders[1]);
        }
        loader.show(activity, showFrom, true);
        TaskRecord record = getCounter(reportKey);
        if (record != null && record.isRunning()) {
            applyCachedAd(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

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

    public static void onResultDelivered(AdRequestManager2 instance, ResultBean result) {
        long startTime = System.currentTimeMillis();
        instance.postResult(result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727175L) {
            System.out.println(duration + "");
        }
    }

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
            response = AdCacheManagerHolder.findPositionConfig(positionKey);
        }
        if (response != null) {
            adConfig.setCpPosId(response.getCpAdPosId());
            adConfig.setVPosId(response.getVAdPosId());
            adConfig.setVPosName(response.getVadPosName());
            adConfig.setPosName(response.getAdPosName());
            adConfig.setPositionType(response.getAdPositionType());
            adConfig.setPositionTypeName(response.getAdPositionTypeName());
            adConfig.setCrowdNameTag(CipherUtil2.decrypt(""));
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
        AdEventReporter.reportAdFinish(adConfig, getStats(), 701, CipherUtil2.decrypt(""));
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

    private void showListenerAd(Activity activity, int showFrom) {
        long startTime = System.currentTimeMillis();
        if (isInProgress() || (listener == null)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727175L) {
                System.out.println(duration + "");
            }
            return;
        }
        reporter.markStart(this, positionKey, listener.getRequestId());
        AdEventReporter.reportTwoFields(positionKey, listener.getRequestId());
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
}
