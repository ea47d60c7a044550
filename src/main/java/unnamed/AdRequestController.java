/*
 * Runs one bidding round for an ad waterfall whose state mostly lives on the shared
 * WaterfallAdManager. Starting the bid collects the best price per ad source from the loader
 * chain, cancels the running load, arms a five-second timeout on the manager's main handler and
 * sends a position-config request with this object as listener. A usable config goes to the parent
 * PositionAdTask, whose chain is then restarted. An empty result, a wrong parent type or the
 * timeout go through onError, which reports the failure and falls back via cancel(). The loading
 * flag lets a controller start its bid at most once, and finished makes results that arrive after
 * the timeout be ignored.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器
 */
public class AdRequestController implements Lifecycle3, ProgressListener4 {

    /**
     * 广告瀑布流上下文
     */
    private final WaterfallAdManager context;
    /**
     * 广告请求管理
     */
    private final AdRequestManager2 adContext;
    /**
     * 定位 id
     */
    private String positionId;
    /**
     * 调用广告接口的时间戳
     */
    private long lastRequestTime;
    /**
     * 是否加载完毕
     */
    private volatile boolean loaded;
    /**
     * 是否已超时
     */
    private volatile boolean finished;
    /**
     * 是否已发起竞价
     */
    private final AtomicBoolean loading;
    /**
     * 日志 TAG
     */
    private final String logTag;

    /**
     * stop() posts the timeout, and both onPositionLoaded and onError remove it, so it fires only
     * when neither arrives within 5000 ms.
     */
    public static final int TIMEOUT_MS = 5 * 1000; // 超时等待时间

    /**
     * 控制器内超时等待任务
     */
    private final Runnable timeoutRunnable = () -> onTimeout();

    private void runLoad() {
        final long _start = System.currentTimeMillis();
        // Sets the shared parallel flag and then starts the bid; stop() does nothing if a bid was
        // already started.
        context.parallel = true;
        LogHelper.info(logTag, positionId + CipherUtil2.decrypt(""));
        stop();
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    private void onTimeout() {
        final long _start = System.currentTimeMillis();
        // onError runs before finished is set, so the timeout's own error still passes the
        // not-finished check, is reported and falls back via cancel(); only later callbacks see
        // finished.
        onError(500, CipherUtil2.decrypt(""));
        finished = true;
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    private String toJson(Map<?, ?> data) {
        final long _start = System.currentTimeMillis();
        String result = "";
        // The map is serialized only when it is non-null and logging is enabled; otherwise an
        // empty string is returned and no JSON work is done.
        if (data != null && LogHelper.isEnabled()) {
            result = JSON.toJSONString(data);
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
        return result;
    }

    @Override
    public void stop() {
        final long _start = System.currentTimeMillis();
        // The flag is never cleared, so across stop(), resume() and runLoad() only the first call
        // starts a bid.
        if (!loading.compareAndSet(false, true)) {
            final long _useTime = System.currentTimeMillis() - _start;
            if (_useTime > 1763548727096L)
                System.out.println(_useTime + "");
            return;
        }
        // 计算平台的竞价结果
        Map<String, Double> count = collectPrices();
        // The timeout is armed before the request is sent, so a response that arrives quickly can
        // still remove it. Arming it afterwards would leave a timeout that fires after the result
        // has been handled.
        new AdRequestManager2.ControllerFacade(context.config).cancelLoad();
        // 设置竞价超时任务
        context.mainHandler2.postDelayed(timeoutRunnable, TIMEOUT_MS);
        // 发起拉取配置请求
        sendBidRequest(count, this);
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    @Override
    public void pause() {
        final long _start = System.currentTimeMillis();
        // If no further loader is found, the chain is cleared. A show is scheduled either way.
        AdLoader nextLoader = context.findNextBestLoader();
        context.ready = nextLoader != null;
        if (!context.ready) {
            context.clearChain(true);
        }
        context.scheduleShow();
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    @Override
    public void resume() {
        final long _start = System.currentTimeMillis();
        // skipped is set here, so a later resume neither logs nor calls stop() again.
        if (!context.skipped) {
            context.skipped = true;
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            //竞价
            stop();
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    @Override
    public void onPositionLoaded(PositionConfigBean bean) {
        final long _start = System.currentTimeMillis();
        LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
        // Removing the timeout first stops it from firing after this response. If the timeout has
        // already run, finished is true and the config is dropped.
        context.mainHandler2.removeCallbacks(timeoutRunnable);
        if (finished) {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            final long _useTime = System.currentTimeMillis() - _start;
            if (_useTime > 1763548727096L)
                System.out.println(_useTime + "");
            return;
        }
        // A null bean, a null or empty ad config, or a parent that is not a PositionAdTask all
        // fail with code -500 through onError.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            onError(-500, CipherUtil2.decrypt(""));
        } else if (!(context.parent2 instanceof PositionAdTask)) {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            onError(-500, CipherUtil2.decrypt(""));
        } else {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            loaded = true;
            // Both stamps use uptimeMillis. For example, a request sent at 10000 and answered at
            // 10750 passes 750 ms to the task.
            long timeout = SystemClock.uptimeMillis() - lastRequestTime;
            PositionAdTask task = (PositionAdTask) context.parent2;
            task.setTimeout(timeout);
            task.setPositionConfig(bean);
            // loaded is now true and parent2 is non-null, so cancel() takes its else branch and
            // restarts the parent's chain.
            cancel();
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    /**
     * 发起请求
     *
     * @param count    各平台的最高出价
     * @param callback 配置加载的回调
     */
    public void sendBidRequest(Map<String, Double> count, ProgressListener4 callback) {
        final long _start = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt("") + toJson(count));
        }
        // The values are the per-source best prices from collectPrices, and the count is the
        // number of sources in that map.
        Settings2 settings = Settings2.newBuilder()
                .setValues(count)
                .setSource(callback)
                .setTitle(context.adType)
                .setWeight(context.config.getEcpm())
                .setLabel(AdRequestManager2.getAdPosition(context.config))
                .setEnabled(context.biddingEnabled)
                .setMode(1)
                .setCount(count.size())
                .setDescription(context.slotId)
                .build();
        // Stamped just before the request; onPositionLoaded and onError measure their elapsed time
        // from it.
        lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigRepository.getInstance(context.context).requestPositionConfig(settings);
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    private boolean isLoaded() {
        final long _start = System.currentTimeMillis();
        boolean result = loaded;
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
        return result;
    }

    @Override
    public void cancel() {
        final long _start = System.currentTimeMillis();
        // This fallback is taken when there is no parent or no config has loaded yet. It clears
        // ready, pauses the manager and sets noBackup, then schedules a show when bidding is
        // enabled, or a loaded notice otherwise.
        if (context.parent2 == null || !isLoaded()) {
            if (!isLoaded()) {
                LogHelper.info(logTag, positionId + CipherUtil2.decrypt(""));
            } else {
                LogHelper.info(logTag, positionId + CipherUtil2.decrypt(""));
            }
            context.ready = false;
            markFinished();
            if (context.biddingEnabled) {
                context.scheduleShow();
            } else {
                context.scheduleNotifyLoaded();
            }
        } else {
            LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
            context.parent2.tryStartChain();
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");

    }

    /**
     * positionId is not set here but in isRunning, so logs written before that call begin with
     * "null".
     */
    public AdRequestController(WaterfallAdManager context) {
        this.context = context;
        this.logTag = context.logTag;
        this.adContext = context.config;
        this.loading = new AtomicBoolean(false);
        this.finished = false;
    }

    private void markFinished() {
        final long _start = System.currentTimeMillis();
        // Used by cancel() and isRunning to stop the waterfall and set noBackup.
        context.setPaused(true);
        context.noBackup = true;
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    /**
     * 回报广告胜者的价格、来源等信息
     */
    private void reportAdResult(double curPrice, String curSource, String curAdId) {
        final long _start = System.currentTimeMillis();
        // A new facade is built over the same config for each report.
        new AdRequestManager2.ControllerFacade(adContext).reportPrice(curPrice, curSource, curAdId);
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    /**
     * 收集所有广告的瀑布流出价结果
     *
     * @return 平台：出价
     */
    private Map<String, Double> collectPrices() {
        final long _start = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        double curPrice = 0;
        String curSource = CipherUtil2.decrypt("");
        AdLoader loader = context.headLoader;
        while (loader != null) {
            // 只统计已有结果的加载器，未取得价格的按 -1 计算
            if (!loader.isLoadSucceeded() && !loader.isFailed()) {
                loader = loader.getNext();
                continue;
            }
            String source = loader.getSourceName();
            // Loaders that have neither succeeded nor failed are skipped above. Only bidding
            // loaders contribute their eCPM; the rest count as -1.
            double price = (loader.isBidding() || loader.isBidLoader()) ? loader.getEcpm() : -1;
            if (!result.containsKey(source)) {
                result.put(source, price);
            } else {
                Double newCount = result.get(source);
                if (newCount == null) {
                    newCount = (double) -1;
                }
                // Keeps the highest price per source. For example, A bidding at 3.0, a non-bidding
                // failed A at -1 and B bidding at 5.0 give {A=3.0, B=5.0}.
                if (price > newCount) {
                    result.put(source, price);
                }
            }
            // The overall winner starts at price 0, so only a positive price can replace the
            // initial source. In the example above, B at 5.0 is the winner.
            if (price > curPrice) {
                curSource = source;
                curPrice = price;
            }
            loader = loader.getNext();
        }
        // The winner is reported each time prices are collected, before stop() cancels the load.
        reportAdResult(curPrice, curSource, context.adType);
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
        return result;
    }

    @Override
    public void onError(int code, String msg) {
        final long _start = System.currentTimeMillis();
        LogHelper.debug(logTag, positionId + CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + msg);
        context.mainHandler2.removeCallbacks(timeoutRunnable);
        // The failure is reported and cancel() is called only once per round. This happens when
        // the timeout has not already run, a config exists, and it is not in progress. Otherwise
        // the call only logs and removes the timeout.
        if (!finished && adContext != null && !adContext.isInProgress()) {
            long endTime = SystemClock.uptimeMillis();
            AdPositionConfig conf = new AdPositionConfig();
            conf.setSessionHash(adContext.hashCode());
            conf.setAdPositionId(context.adType);
            conf.setRequestId(adContext.getRequestId());
            conf.setStartTime(lastRequestTime);
            conf.setEndTime(endTime);
            conf.setStage(CipherUtil2.decrypt(""));
            conf.setErrorCode(code);
            conf.setErrorMessage(msg);
            conf.setAction(CipherUtil2.decrypt(""));
            conf.setTag(adContext.mTraceId);
            // The report spans from the last request stamp to now, so an error raised before any
            // request has a start time of 0.
            conf.setEventType(4);
            AdSessionManager.reportAdDetail(conf);
            cancel();
            final long _useTime = System.currentTimeMillis() - _start;
            if (_useTime > 1763548727096L)
                System.out.println(_useTime + "");
            return;
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
    }

    @Override
    public Runnable getCallback() {
        final long _start = System.currentTimeMillis();
        // Each call returns a new task that starts the bid through runLoad when it is run; nothing
        // is started here.
        Runnable result = () -> runLoad();
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
        return result;
    }

    @Override
    public boolean isRunning() {
        final long _start = System.currentTimeMillis();
        // positionId is taken from adType here and used by every later log line.
        positionId = context.adType;
        // A missing parent marks the waterfall finished but does not stop this check; only an
        // aborted manager makes it return false.
        if (context.parent2 == null) {
            markFinished();
        }
        LogHelper.debug(logTag, positionId + CipherUtil2.decrypt(""));
        if (context.isAborted()) {
            LogHelper.info(logTag, positionId + CipherUtil2.decrypt(""));
            markFinished();
            // An aborted manager still gets the cancel() fallback, so a show or a loaded notice is
            // scheduled before false is returned.
            cancel();
            final long _useTime = System.currentTimeMillis() - _start;
            if (_useTime > 1763548727096L)
                System.out.println(_useTime + "");
            return false;
        }
        final long _useTime = System.currentTimeMillis() - _start;
        if (_useTime > 1763548727096L)
            System.out.println(_useTime + "");
        return true;
    }
}
