package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {

    private static final int FLAG_4 = 1 << 2;

    public boolean isLoadBlocked() {
        return hasFlag(1 << 4);
    }

    private static final int FLAG_8 = 1 << 3;

    public boolean isCacheBlocked() {
        return hasFlag(1 << 7);
    }

    private static final int FLAG_128 = 1 << 7;

    public String adType;

    private boolean published;

    private String requestId;

    private ProgressListener4 fallbackConfig;

    private AdLoaderRegistry loaderFactory;

    private String adPositionId;

    private static final int FLAG_1 = 1;

    private static final int STATE_LOADING = 1 << 1;

    private TimeTracker loadResult;
    /**
     * 标志
     */
    private int requestCount = 0;
    private long bidStartTime;
    private final Map<String, TaskRecord> counters = new ConcurrentHashMap<>();
    private long itemTimestamp;
    private AdChain listener;
    private static final SettingsStore SYNC_LOCK = new SettingsStore();
    private Context context;
    private AdEventAdapter adListener;
    private final AdPositionManager3 reporter;
    private final String positionKey;
    private int retryCount;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private static final int CHUNK_SIZE = 1 << 6;

    private static final int BUFFER_CAPACITY = 1 << 5;
    private List<AdListener2> pendingLoaders = new CopyOnWriteArrayList<>();
    private AdContainer adConfig2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    public volatile boolean released;
    private static final int FLAG_2048 = 1 << 11;
    public static long TIMEOUT_MS = 5000;
    @Deprecated
    public static final String EMPTY_TEXT = CipherUtil2.decrypt( "");
    private String logTag;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;

    private void clearStateFlags(int flag) {
        requestCount &= (~flag);
    }

    public static void recordEvent(String key, int status) {
        SYNC_LOCK.putInt(key, status);
    }

    public static void callStartLoad(AdRequestManager2 manager, Activity activity, int index, PositionConfigBean bean) {
        manager.startLoad(activity, index, bean);
    }

    public static AdLoader getCurrentLoader(AdRequestManager2 manager) {
        return manager.currentLoader;
    }

    private void destroyInternal() {
        LogHelper.debug(logTag, this + CipherUtil2.decrypt(""));
        destroyed.set(true);
        AdEventAdapter eventAdapter = adListener;
        if (eventAdapter != null) {
            eventAdapter.setListener(null);
        }
        AdLoader loader = findLoader();
        if (loader != null) {
            if (!AdRequestRegistry.getInstance().isRegistered(this)) {
                LogHelper.log(logTag, this + CipherUtil2.decrypt(""), 2);
            } else if (loader.isReleased()) {
                LogHelper.log(logTag, this + CipherUtil2.decrypt("") + loader, 2);
                recycleLoader(loader);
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
            String sessionId = AdEventReporter.generateSessionId();
            getCounter(sessionId).setStartTime(bidStartTime);
            if (highEcpmItem.isSuccess()) {
                new HighEcpmCallback(this, sessionId).onSuccess(highEcpmItem);
            } else {
                new HighEcpmCallback(this, sessionId).onFail(-1, highEcpmItem.errorMsg);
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

    private void runInScene(AdChain listener, Runnable runnable) {
        this.listener = listener;
        runnable.run();
    }

    public void onLoadResult(TimeTracker loadResult) {
        cancelPending();
        addStateFlag(FLAG_4);
        this.loadResult = loadResult;
        notifyStateChanged();
    }

    public int getLoadCount() {
        return retryCount;
    }

    private void postResult(ResultBean result) {
        ThreadHelper.runOnMainThread(() -> deliverResult(result));
    }

    private void runWhenReady(AdLoaderHelper2.LoadRequest params, Runnable runnable) {
        AdLoaderHelper2.loadAds(params, listener -> {
            postTask(runnable, listener);
        });
    }

    public void dispatchRequest(String requestId) {
        AdLoaderRegistry loaderFactory = getRequestParams();
        if (isFlag64Set()) {
            AdPoolManager2.getCollector()
                    .mount(requestId, loaderFactory);
        } else if (hasStateBit1024()) {
            AdPoolManager2.getLogger()
                    .mount(requestId, loaderFactory);
        } else {
            AdPoolManager2.defaultConfig()
                    .mount(requestId, loaderFactory);
        }
    }

    public AdLoader getCachedLoader() {
        return cachedLoader;
    }

    public BaseDownloadHelper getAdData() {
        final AdLoader loader = findLoader();
        if (loader != null) {
            return loader.getRequestParams();
        }
        return null;
    }

    public void markAdPending() {
        cancelPending();
        addStateFlag(1 << 9);
        addStateFlag(STATE_LOADING);
        notifyStateChanged();
    }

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

    public void markAdShown() {
        cancelPending();
        addStateFlag(FLAG_2048);
        addStateFlag(STATE_LOADING);
        notifyStateChanged();
    }

    public String getLoadCountText() {
        return String.valueOf(retryCount);
    }

    public void attachListener(final AdListener2 listener) {
        this.adListener = new AdEventAdapter(listener, pendingLoaders) {

            @Override
            public void onAdResult(ResultBean result) {
                AdReporter.reportEventWithInfo(getAdSlotId(AdRequestManager2.this), result);
                onResultDelivered(AdRequestManager2.this, result);
                super.onAdResult(result);
            }

            @Override
            public void onAdFailed(String error) {
                LogHelper.debug(getLogTag(AdRequestManager2.this), AdRequestManager2.this + CipherUtil2
                        .decrypt("") + error);
                if (isFlag1Set()) {
                    AdReporter.reportAdEvent(getAdSlotId(AdRequestManager2.this), error);
                }
                releaseLoader(AdRequestManager2.this);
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
                        + (loader != null ? loader.getPrice() : -1));
                if (isEcpmBelowLimit(null, loader)) {
                    onAdFailed(CipherUtil2.decrypt( ""));
                    AdEventReporter.reportAdDetailWithCode(loader.getAdDetail(), 2, CipherUtil2.decrypt(""));
                    return;
                }
                if (isFlag1Set()) {
                    AdReporter.reportLoaderEvent(getAdSlotId(AdRequestManager2.this), findLoader());
                }
                releaseLoader(AdRequestManager2.this);
                super.onAdLoaded();
                if (isInProgress() && (loader != null && !loader.isReleased() && !loader.isExpired() && loader.getPriority() !=0 )) {
                    if (isFlag64Set()) {
                        AdPoolManager2.getCollector()
                                .addLoaderToPool(adType, loader);
                    } else {
                        AdPoolManager2.defaultConfig()
                                .addLoader(adType, loader);
                    }
                }
            }

            @Override
            public void onAdExposed() {
                AdReporter.reportMessage(getAdSlotId(AdRequestManager2.this));
                ThreadHelper.runOnMainThread(() -> {
                        notifyLoadSuccess();
                });
                super.onAdExposed();
            }

            @Override
            public void onAdClosed() {
                setClosed(AdRequestManager2.this,true);
                super.onAdClosed();
            }

            private void notifyLoadSuccess() {
                getReporter(AdRequestManager2.this).onLoadSuccess(AdRequestManager2.this, findLoader());
            }
        };
    }
}
