package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestManager2 {

    private static final int STATE_LOADING = 2;
    private static final int FLAG_1 = 1;
    private static final int BUFFER_CAPACITY = 32;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    @Deprecated
    public static final String EMPTY_TEXT = CipherUtil2.decrypt("");
    public static long TIMEOUT_MS = 5000L;
    private final Handler mainHandler;
    public String adType; //加载的广告类型
    private final String positionKey;
    private final AdPositionManager3 reporter;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean loadingFlag;
    private boolean isLoading2;
    private TimeTracker loadResult;
    private int requestCount = 0;
    private ProgressListener4 fallbackConfig;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;
    private AdListener adCallback;
    private AdChain listener;

    private String logTag;
    private int retryCount;

    public void requestAd(Activity activity, int mode) {
        long startMs = System.currentTimeMillis();
        if (isRequestBlocked()) {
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
            fallbackConfig = new ProgressListener4() {
                @Override
                public void onError(int code, String msg) {
                    long startMs2 = System.currentTimeMillis();
                    if (getAdListener(AdRequestManager2.this) != null) {
                        ResultBean result = new ResultBean();
                        result.setCode(code);
                        result.setMessage(msg);
                        getAdListener(AdRequestManager2.this).onResult(result);
                    }
                    long costMs2 = System.currentTimeMillis() - startMs2;
                    if (costMs2 > 1763548727171L) {
                        System.out.println(costMs2 + "");
                    }
                }

                @Override
                public void onPositionLoaded(PositionConfigBean loadedBean) {
                    long startMs2 = System.currentTimeMillis();
                    showAd(AdRequestManager2.this, activity, mode, loadedBean);
                    long costMs2 = System.currentTimeMillis() - startMs2;
                    if (costMs2 > 1763548727171L) {
                        System.out.println(costMs2 + "");
                    }
                }
            };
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
        TaskRecord counter = getCounter(tag);
        boolean running = counter.isRunning();
        int requestCount = counter.getCount();
        int heavyCpmPage = counter.getPriority();
        int reportPageId = counter.getIndex();
        String preloadKey = counter.getLabel();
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
            if (cachedLoader != null && cachedLoader.getName().equals(tag)) {
                if (current == null || current.getPriority() < cachedLoader.getPriority()) {
                    current = cachedLoader;
                    LogHelper.debug(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt("") + current.getSourceId());
                }
            }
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
                request.setRank(hashCode());
                request.setMaxRetry(requestCount);
                request.setRequestCount(heavyCpmPage);
                request.setRetryCount2(reportPageId);
                request.setHeader(preloadKey);
                request.setUpdatedTime(SystemClock.uptimeMillis());
                AdEventReporter.reportAdPerformance(request, endTime, finishTime, request.getRemainingWaitMillis());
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
                if (!current.isLoaded() || current.getName().equals(tag)) {
                    AdPositionConfig adInfo = current.getAdInfo();
                    report = adInfo;
                    report.setName2(current.getSourceId());//聚合加载器set
                    if (isFlag4Set()) {
                        report.setUrl(current.getSourceId());
                        report.setLabel(current.getConfig().getName());
                        report.setThreshold(current.getPriority());
                        report.setKey(current.getAdInfo().getMaxShowCount());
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
                if (current.getAdObject() != null) {
                    report.setRank(current.getAdObject().hashCode());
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
                long timeDiff = finishTime - localTimestamp;
                if (timeDiff <= 0L) {
                    timeDiff = SystemClock.uptimeMillis() - localTimestamp;
                }
                reporter.setTimestamp(timeDiff);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + report.getReferer() + CipherUtil2.decrypt("") + timeDiff, 2);
                LogHelper.debugLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
                AdEventReporter.reportAdPerformance(report, localTimestamp, finishTime, timeDiff);
                counter.setRunning(true);
                if (counter.isEnabled()) {
                    counter.setVisible(false);
                    reporter.onResult(listener);
                }
                AdPositionConfig adInfo = current.getAdInfo();
                MediaConstants.getInstance().putRecord(true, adInfo.getPlatform(), current.getPlatform(), adInfo.getSlotType(), current.getSourceId(), current.getSlotIndex(), adInfo.getEffectiveValue(), adInfo.getTitle(), false, System.currentTimeMillis());
            }
            skipReason = true;
        } else {
            LogHelper.debug(CipherUtil2.decrypt("") + positionKey, CipherUtil2.decrypt(""));
        }
        dispatchRequest(adType);
        if (skipReason) {
            applyCachedAd(null);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
    }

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
    public void setAdListener(AdListener adListener) {
        long startMs = System.currentTimeMillis();
        cancelPending();
        this.adCallback = adListener;
        addStateFlag(1024);
        notifyStateChanged();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727174L) {
            System.out.println(costMs + "");
        }
    }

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

    public void scheduleLoad() {
        long startMs = System.currentTimeMillis();
        TaskExecutor.runOnMainThread(() -> releaseAd(), false);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
    }

    public boolean isReady() {
        long startMs = System.currentTimeMillis();
        boolean ready = findLoader() != null && findLoader().isReadyToShow();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1763548727175L) {
            System.out.println(costMs + "");
        }
        return ready;
    }

}
