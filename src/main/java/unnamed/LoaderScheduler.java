/*
 * Drives a priority-ordered waterfall of ad candidates. Requests go through a main-looper Handler,
 * and a single background cycle picks a priority range and asks each candidate's channel whether
 * to load it; every load it starts gets a delayed timeout message. Load completions arrive through
 * setLoaderState and timeouts through MSG_CANCEL_LOADER. Both run canShow, which scans the
 * candidate list in order and, once a succeeded candidate is not blocked by a still-pending better
 * tier, sets stopped and detaches the host's loaders that have not started. The loading flag
 * allows one background cycle at a time, and needsReload makes a finished cycle post one more
 * MSG_START. onCandidatesLoaded must supply the list before any cycle runs, because the scans
 * other than canShow iterate loaders without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderScheduler implements AdCallback4 {

    /**
     * Set by onStarted and by canShow once a candidate is chosen. While true, MSG_LOAD only
     * flushes pending work, loadChannel exits early, canShow returns true at once, and hasAd
     * reports true.
     */
    private final AtomicBoolean stopped;
    private final AbstractAdManager host;
    private final AdChannelSelector channelProvider;
    /**
     * Raised when load is called while a cycle is running. loadChannel clears it with
     * compareAndSet after a completed pass and, unless stopped, posts one MSG_START, so several
     * calls during one cycle collapse into a single rerun.
     */
    public final AtomicBoolean needsReload = new AtomicBoolean(false);
    /**
     * Position ids already passed to addLoader; a repeated id is ignored. destroy and onClicked
     * clear it, after which the same loader can be added again.
     */
    public final Set<String> addedIds;
    private String logPrefix;
    private String debugTag;
    private String logTag;
    /**
     * Bound to the main looper, so every MSG_LOAD, MSG_START and MSG_CANCEL_LOADER is handled on
     * the main thread, while loadChannel runs on the worker.
     */
    public final Handler handler;
    /**
     * Candidate list from onCandidatesLoaded, read in list order by every scan. The code treats
     * the last element's priority as the largest value and smaller numbers as better ranked.
     * destroy sets it to null.
     */
    public List<AdCandidate> loaders;
    /**
     * True while a background loadChannel cycle is in flight; load's compareAndSet sets it and
     * loadChannel's finally block clears it.
     */
    private final AtomicBoolean loading;

    /**
     * Carried in arg1 of MSG_LOAD; only the preload mode forwards the candidate priority on to
     * MSG_START.
     */
    private static final int LOAD_MODE_PRELOAD = 2;

    private static final int LOAD_MODE_NORMAL = 1;

    /**
     * Means no priority: findReadyPriority returns it when nothing is ready, and it is passed to
     * MSG_START for reloads and closes.
     */
    private static final int NONE = -1;

    /**
     * Last slot id reported through onFailed; used only in canShow's log line.
     */
    private String sourceId;

    private static final int MSG_LOAD = 2;


    /**
     * Derived from MSG_LOAD, so the three message codes are 2, 3 and 4 and never collide.
     */
    private static final int MSG_START = MSG_LOAD + 1;

    private static final int MSG_CANCEL_LOADER = MSG_START + 1;

    public LoaderScheduler(AbstractAdManager manager) {
        host = manager;
        loading = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        addedIds = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Every method here is wrapped the same way: the finally block measures wall-clock
                // time and prints it only when it exceeds the fixed constant, so the measurement
                // never changes a result.
                long handleMessageStart = System.currentTimeMillis();
                try {
                    if (msg.what == MSG_LOAD) {
                        int mode = msg.arg1;
                        // A preload request limits the start to the candidate's own priority
                        // carried in arg2; a normal request uses -1. Example: a preload at
                        // priority 4 arrives as arg1 2, arg2 4 and is forwarded as MSG_START with
                        // arg1 4.
                        int preloadPriority = mode == LOAD_MODE_PRELOAD ? msg.arg2 : -1;
                        String slot = (String) msg.obj;
                        // Once a candidate has been chosen no new cycle starts; whatever loaders
                        // the host still holds are handed to flushPending instead.
                        if (stopped.get()) {
                            String builder = CipherUtil2.decrypt("") +
                                    slot +
                                    CipherUtil2.decrypt("") +
                                    CipherUtil2.decrypt(mode == LOAD_MODE_PRELOAD ? "" : "");
                            LogHelper.info(logTag, logPrefix + builder + CipherUtil2.decrypt(""));
                            flushPending();
                            return;
                        }

                        // The start is posted as a second message instead of calling load
                        // directly, so it queues behind messages already waiting on the main
                        // thread.
                        obtainMessage(MSG_START, preloadPriority, 0, slot).sendToTarget();
                    } else if (msg.what == MSG_START) {
                        String posId = msg.obj == null ? null : (String) msg.obj;
                        int priorityLimit = msg.arg1;

                        // Skipped after the host is destroyed, so a start still queued at that
                        // point does nothing.
                        if (!host.destroyed) {
                            load(posId, priorityLimit);
                        }

                    } else if (msg.what == MSG_CANCEL_LOADER) {
                        // A timeout that fired before setLoaderState removed it; the loader is
                        // re-evaluated as a normal, non-preload result.
                        AdLoader notifier = (AdLoader) msg.obj;
                        removeLoader(notifier);
                    }
                } finally {
                    long elapsed = System.currentTimeMillis() - handleMessageStart;
                    if (elapsed > 1763548727101L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        };
        channelProvider = new AdChannelSelector();
    }

    private boolean isLogEnabled() {
        long isLogEnabledStart = System.currentTimeMillis();
        try {
            return LogHelper.isEnabled();
        } finally {
            long elapsed = System.currentTimeMillis() - isLogEnabledStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 在后台拉取下一批广告；若期间有重载请求，结束后再次调度
     *
     * @param targetPriority 仅用于日志输出
     */
    private void loadChannel(String posId, int targetPriority) {
        long loadChannelStart = System.currentTimeMillis();
        try {
            // Checked again on the worker because a candidate may have been chosen between posting
            // and running this cycle.
            if (stopped.get()) {
                if (LogHelper.isEnabled()) {
                    String builder = CipherUtil2.decrypt("") +
                            posId +
                            CipherUtil2.decrypt("") +
                            CipherUtil2.decrypt(targetPriority > 0 ? "" : "");
                    LogHelper.info(logTag, logPrefix + builder +
                            CipherUtil2.decrypt(""));
                }

                return;
            }

            // A null range means nothing is worth loading. This return still runs the finally
            // block, but it leaves the method before the reload check below, so a raised
            // needsReload stays set for a later cycle.
            int[] range = selectChannelRange();
            if (range == null) {
                return;
            }

            // 拉取广告
            loadRange(range[0], range[1]);
            LogHelper.info(logTag, logPrefix +
                    CipherUtil2.decrypt("") + posId + CipherUtil2.decrypt(""));
        } finally {
            // Cleared before the reload check, so the MSG_START posted below can pass load's
            // compareAndSet and start a new cycle.
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - loadChannelStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
        // compareAndSet consumes the flag once, so several load calls made during this cycle lead
        // to a single extra MSG_START.
        boolean b = needsReload.compareAndSet(true, false);
        if (b) {
            if (stopped.get()) {
                return;
            }
            LogHelper.info(logTag, logPrefix +
                    CipherUtil2.decrypt(""));
            Message message = handler.obtainMessage(MSG_START, NONE, 0, null);
            message.sendToTarget();
        }
    }

    private void removeLoaderMessages(AdLoader loader) {
        long removeLoaderMessagesStart = System.currentTimeMillis();
        try {
            // Removes only the timeout whose obj is this exact loader, which is the message
            // scheduleTimeout created.
            getHandler().removeMessages(MSG_CANCEL_LOADER, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - removeLoaderMessagesStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }


    /**
     * Returns the priority of the first candidate in list order whose load finished successfully
     * and is not cached, or NONE. Example: [1 in flight, 2 succeeded, 3 succeeded] returns 2.
     */
    private int findReadyPriority() {
        long findReadyPriorityStart = System.currentTimeMillis();
        try {
            for (AdCandidate loader : loaders) {
                // 判断有数据的
                if (loader.loader.finished && loader.loader.loadSucceeded &&
                        !loader.loader.isCached()) {
                    LogHelper.debug(logTag, logPrefix +
                            CipherUtil2.decrypt("") + loader.loader.getSourceName() + CipherUtil2.decrypt("") + loader.priority +
                            CipherUtil2.decrypt(""));
                    return loader.priority;
                }
            }
            return NONE;
        } finally {
            long elapsed = System.currentTimeMillis() - findReadyPriorityStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Handles a load timeout: clears the loader's state, feeds it back through addLoader as a
     * non-preload result, runs canShow, then asks the host to show what is pending. addLoader
     * returns early here when the position id is already in addedIds.
     */
    private void removeLoader(AdLoader notifier) {
        long notifierCanShowStart = System.currentTimeMillis();

        try {
            LogHelper.warn(logTag, logPrefix +
                    CipherUtil2.decrypt("") + notifier.getPositionId() +
                    CipherUtil2.decrypt(""));

            // 清除展示参数
            notifier.resetState();
            // 按非预加载结果加入管道
            addLoader(notifier, false);

            // The result is ignored; what matters is canShow setting stopped and detaching
            // unstarted loaders when a candidate qualifies.
            canShow(notifier);

            LogHelper.debug(logTag, logPrefix +
                    CipherUtil2.decrypt(""));

            // 展示可用广告
            host.tryShowPending(notifier);
        } finally {
            long elapsed = System.currentTimeMillis() - notifierCanShowStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private Handler getHandler() {
        long getHandlerStart = System.currentTimeMillis();
        try {
            return handler;
        } finally {
            long elapsed = System.currentTimeMillis() - getHandlerStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns the first candidate in list order that has not been requested or whose request has
     * not finished. Finished candidates are passed over, but when loadTotal is positive the first
     * finished one with a larger priority ends the scan with null. The priority test comes after
     * the other two, so an unrequested candidate is returned whatever its priority. Example:
     * loadTotal 2 and [1 finished, 3 finished] returns null at the second.
     */
    public AdCandidate pickLoaderItem(int loadTotal) {
        long pickLoaderItemStart = System.currentTimeMillis();
        try {
            for (AdCandidate adCandidate : loaders) {
                if (!adCandidate.loaded.get()) {
                    return adCandidate;
                }

                if (!adCandidate.loader.finished) {
                    return adCandidate;
                }

                if (loadTotal > 0 && adCandidate.priority > loadTotal) {
                    LogHelper.info(logTag, logPrefix +
                            CipherUtil2.decrypt(""));
                    return null;
                }
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - pickLoaderItemStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public boolean shouldReplace(AdLoader now, AdLoader next) {
        long shouldReplaceStart = System.currentTimeMillis();
        try {
            // On a tie the list order decides: positions count from 1 and now is replaced when it
            // sits after next. A loader that is not found keeps position 0, so if neither is
            // listed the result is false.
            if (now.priority == next.priority) {
                int idx = 0;
                int pos1 = 0;
                int pos2 = 0;
                for (AdCandidate loader : loaders) {
                    idx++;
                    if (loader.loader == now) {
                        pos1 = idx;
                    } else if (loader.loader == next) {
                        pos2 = idx;
                    }

                    if (pos1 > 0 && pos2 > 0) {
                        break;
                    }
                }

                return pos1 > pos2;
            }
            return now.priority > next.priority;
        } finally {
            long elapsed = System.currentTimeMillis() - shouldReplaceStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onFailed(String slotId) {
        long onFailedStart = System.currentTimeMillis();
        try {
            this.sourceId = slotId;
        } finally {
            long elapsed = System.currentTimeMillis() - onFailedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onStarted() {
        long onStartedStart = System.currentTimeMillis();
        try {
            // Marks the scheduler finished, with the same effect on later calls as canShow
            // choosing a candidate.
            stopped.set(true);
        } finally {
            long elapsed = System.currentTimeMillis() - onStartedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onCandidatesLoaded(List<AdCandidate> candidateIdList) {
        long onAdLoadsFinishedStart = System.currentTimeMillis();
        try {
            // Keeps the given list reference; later scans see whatever order and priorities it
            // holds.
            loaders = candidateIdList;
        } finally {
            long elapsed = System.currentTimeMillis() - onAdLoadsFinishedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void load(String slotId, int totalPriority) {
        long loadStart = System.currentTimeMillis();
        try {
            // 尽可能只允许调度器一个循环
            // 第一个加载循环将置为true
            // 之后的都不能成功，进入失败
            if (loading.compareAndSet(false, true)) {
                // totalPriority only shapes the log text; the range actually loaded comes from
                // selectChannelRange on the worker.
                if (LogHelper.isEnabled() && !TextUtils.isEmpty(slotId)) {
                    String preloadCode = "";
                    if (totalPriority > 0) {
                        preloadCode = CipherUtil2.decrypt("") + totalPriority + CipherUtil2.decrypt("");
                    } else {
                        preloadCode = CipherUtil2.decrypt("");
                    }
                    LogHelper.info(logTag, logPrefix +
                            CipherUtil2.decrypt("") + slotId + CipherUtil2.decrypt("") + preloadCode);
                }
                // The worker owns the cycle from here, and loadChannel's finally block releases
                // the loading flag.
                ThreadHelper.runInBackground(() -> loadChannel(slotId, totalPriority));
            } else {
                // 已在加载中，标记为结束后重新加载
                if (LogHelper.isEnabled() && !TextUtils.isEmpty(slotId)) {
                    String preloadCode = "";
                    if (totalPriority > 0) {
                        preloadCode = CipherUtil2.decrypt("") + totalPriority + CipherUtil2.decrypt("");
                    } else {
                        preloadCode = CipherUtil2.decrypt("");
                    }
                    LogHelper.info(logTag, logPrefix +
                            CipherUtil2.decrypt("") + slotId + CipherUtil2.decrypt("") + preloadCode);
                    needsReload.set(true);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - loadStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void destroy() {
        long destroyStart = System.currentTimeMillis();
        try {
            if (handler != null) {
                // Removes every queued message, including pending timeouts and starts, so none
                // runs after teardown.
                handler.removeCallbacksAndMessages(null);
            }
            addedIds.clear();
            // canShow checks for null and returns true; the other scans iterate the list directly.
            loaders = null;
        } finally {
            long elapsed = System.currentTimeMillis() - destroyStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onShowFailed(AdLoader adLoader, int phase) {
        long onShowFailedStart = System.currentTimeMillis();
        try {
            boolean loadCompleted = adLoader.finished;
            // Only logs; the scheduler's state is left unchanged.
            LogHelper.warnBlock(logTag, logPrefix +
                    CipherUtil2.decrypt(""));
        } finally {
            long elapsed = System.currentTimeMillis() - onShowFailedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public boolean containsLoader(AdLoader l) {
        long containsLoaderStart = System.currentTimeMillis();
        try {
            // Membership is by position id, so two loaders sharing an id count as one.
            return addedIds.contains(l.getPositionId());
        } finally {
            long elapsed = System.currentTimeMillis() - containsLoaderStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void setLoaderState(AdLoader loader, boolean state) {
        long setLoaderStateStart = System.currentTimeMillis();
        try {
            // 加载完成移除超时检查
            removeLoaderMessages(loader);
            // 尝试可以被替换
            canShow(loader);
        } finally {
            long elapsed = System.currentTimeMillis() - setLoaderStateStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void flushPending() {
        long flushPendingStart = System.currentTimeMillis();
        try {
            // Runs only when the host still holds pending loaders; host.isReady() is called and
            // its return value is discarded.
            if (host.hasPendingLoaders()) {
                LogHelper.debug(logTag, logPrefix +
                        CipherUtil2.decrypt(""));
                host.isReady();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - flushPendingStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private void scheduleTimeout(AdLoader loader) {
        long scheduleTimeoutStart = System.currentTimeMillis();
        try {
            Handler handler = getHandler();
            // The loader itself is the message obj, which lets removeLoaderMessages cancel this
            // exact timeout; the delay is host.loadTimeout milliseconds.
            Message message = handler.obtainMessage(MSG_CANCEL_LOADER, loader);
            handler.sendMessageDelayed(message, host.loadTimeout);
        } finally {
            long elapsed = System.currentTimeMillis() - scheduleTimeoutStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @WorkerThread
    public int[] selectChannelRange() {
        long selectChannelRangeStart = System.currentTimeMillis();
        try {
            int[] rg = new int[2];

            int readPriority = findReadyPriority();
            AdCandidate next = pickLoaderItem(readPriority);

            if (next == null) {
                if (LogHelper.isEnabled()) {
                    int shownPriority = readPriority;
                    // With nothing ready the log shows the last candidate's priority, which needs
                    // a non-empty list.
                    if (readPriority == NONE) {
                        shownPriority = loaders.get(loaders.size() - 1).priority;
                    }
                    String readPriorityText = readPriority > 0 ? CipherUtil2.decrypt("") + shownPriority + CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
                    LogHelper.warn(logTag, logPrefix + readPriorityText +
                            CipherUtil2.decrypt(""));
                }
                return null;
            } else if (readPriority > 0) {
                // 如果可以展示，就拉取更高一级的广告
                rg[0] = next.priority;
                // loadRange treats both ends as inclusive, so the ready candidate's own tier falls
                // inside the range.
                rg[1] = readPriority;
            } else {
                // 如果没有更优的广告，看看能不能拉取较低的广告。
                int priority = next.priority;
                // A ready priority of 0 fails the test above and, like NONE, takes this branch.
                // The drop count defaults to 3 and is replaced by waterfallDropNum when a config
                // is available.
                int total = 3;
                AdConfig3 setting = AdCacheManager3.loadAdConfig();
                if (setting != null) {
                    total = setting.waterfallDropNum;
                }
                // Example: next priority 2, drop count 3 and last priority 10 give [2, 5]; with
                // last priority 4 the cap gives [2, 4].
                int lowPriority = Math.min(loaders.get(loaders.size() - 1).priority, priority + total);
                if (LogHelper.isEnabled()) {
                    LogHelper.debug(logTag, logPrefix +
                            CipherUtil2.decrypt("") + next.loader.getPositionId() +
                            CipherUtil2.decrypt("") + next.loader.getSourceName() + CipherUtil2.decrypt("") + priority + CipherUtil2.decrypt("") +
                            total + CipherUtil2.decrypt("") + priority + CipherUtil2.decrypt("") + lowPriority +
                            CipherUtil2.decrypt(""));
                }
                rg[0] = priority;
                rg[1] = lowPriority;
            }

            return rg;
        } finally {
            long elapsed = System.currentTimeMillis() - selectChannelRangeStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public AdChannelListener getChannel(AdLoader loader) {
        long getChannelStart = System.currentTimeMillis();
        try {
            return channelProvider.select(loader);
        } finally {
            long elapsed = System.currentTimeMillis() - getChannelStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public boolean hasAd() {
        long hasAdStart = System.currentTimeMillis();
        try {
            // True once a candidate was chosen or onStarted ran.
            return stopped.get();
        } finally {
            long elapsed = System.currentTimeMillis() - hasAdStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void reportEvent(String tag, String dbPrefix, String logTag) {
        long reportEventStart = System.currentTimeMillis();
        try {
            // Parameters map out of order: tag becomes logTag, dbPrefix becomes logPrefix, and the
            // parameter named logTag becomes debugTag.
            this.logPrefix = dbPrefix;
            this.debugTag = logTag;
            this.logTag = tag;
        } finally {
            long elapsed = System.currentTimeMillis() - reportEventStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onClicked() {
        long onClickedStart = System.currentTimeMillis();
        try {
            // Clearing ids and every queued message, timeouts included, means loaders still in
            // flight are not re-evaluated by a timeout.
            addedIds.clear();
            handler.removeCallbacksAndMessages(null);
        } finally {
            long elapsed = System.currentTimeMillis() - onClickedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Requests, in list order, every candidate whose priority lies within [from, to] inclusive and
     * that has not been requested yet.
     */
    public void loadRange(int from, int to) {
        long loadRangeStart = System.currentTimeMillis();
        try {
            for (AdCandidate loader : loaders) {
                if (loader.priority >= from && loader.priority <= to) {
                    // loaded marks a request already issued, not a completed load, so this method
                    // never requests a candidate twice while the flag stays set.
                    if (loader.loaded.get()) {
                        if (LogHelper.isEnabled()) {
                            String adType = getAdType(loader.loader);
                            LogHelper.debug(debugTag, logPrefix +
                                    CipherUtil2.decrypt("") + loader.loader.getPositionId() + CipherUtil2.decrypt("") + loader.priority + CipherUtil2.decrypt("") +
                                    adType + CipherUtil2.decrypt(""));
                        }
                        continue;
                    }
                    AdChannelListener channel = getChannel(loader.loader);
                    // When the channel declines, loaded stays false, so the candidate stays
                    // eligible for pickLoaderItem and a later range.
                    if (channel.shouldLoad(loader.loader)) {
                        //更新总加载次数（缓存中）
                        LoadStatistics.getInstance().recordKey(host.slotId);
                        // Marked before the timeout is scheduled, so a later cycle skips it even
                        // while the request is still in flight.
                        loader.loaded.set(true);
                        scheduleTimeout(loader.loader);
                        LogHelper.info(logTag, logPrefix +
                                CipherUtil2.decrypt("") + loader.loader.getPositionId() + CipherUtil2.decrypt("") + loader.priority +
                                CipherUtil2.decrypt("") + channel.getChannelName() + CipherUtil2.decrypt(""));
                    } else {
                        LogHelper.debug(logTag, logPrefix +
                                CipherUtil2.decrypt("") + loader.loader.getPositionId() + CipherUtil2.decrypt("") + loader.priority +
                                CipherUtil2.decrypt("") + channel.getChannelName() + CipherUtil2.decrypt(""));
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - loadRangeStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 添加广告到管道中
     *  @param loader    广告投放信息
     * @param preload 是否预加载
     */
    public void addLoader(AdLoader loader, boolean preload) {
        long addLoaderStart = System.currentTimeMillis();
        // Deduplicates by position id. This method has no finally block, so the early return also
        // skips the timing print at the end.
        if (containsLoader(loader)) {
            return;
        }
        addedIds.add(loader.getPositionId());
        AdChannelListener channel = getChannel(loader);

        // The channel learns of the result before MSG_LOAD is posted.
        channel.onLoadFinished(loader, preload);

        int mode = preload ? LOAD_MODE_PRELOAD : LOAD_MODE_NORMAL;

        // arg2 carries the loader's priority, which the MSG_LOAD handler forwards only in preload
        // mode.
        handler.obtainMessage(MSG_LOAD, mode, loader.priority, loader.getPositionId()).sendToTarget();
        long elapsed = System.currentTimeMillis() - addLoaderStart;
        if (elapsed > 1763548727102L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader, boolean preload) {
        long onLoaderReadyStart = System.currentTimeMillis();
        try {
            addLoader(loader, preload);
        } finally {
            long elapsed = System.currentTimeMillis() - onLoaderReadyStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void onClosed() {
        long onClosedStart = System.currentTimeMillis();
        try {
            // Requests a new cycle with no slot and no priority after the ad closes.
            load(null, NONE);
        } finally {
            long elapsed = System.currentTimeMillis() - onClosedStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public boolean canShow(AdLoader loader) {
        long canShowStart = System.currentTimeMillis();
        try {
            // The loader argument only feeds the log lines; the answer depends on the list state
            // alone.
            String loaderId = loader != null ? loader.getPositionId() : "";
            if (isLogEnabled()) {
                LogHelper.debug(debugTag, logPrefix +
                        CipherUtil2.decrypt("") + loaderId + CipherUtil2.decrypt(""));
            }
            // With no list, or once stopped, it answers true without scanning or detaching
            // anything.
            if (loaders == null || loaders.size() == 0 || stopped.get()) {
                if (isLogEnabled()) {
                    LogHelper.debug(debugTag, logPrefix +
                            CipherUtil2.decrypt("") + loaderId +
                            CipherUtil2.decrypt(""));
                }
                return true;
            }

            // p holds the priority of the last candidate seen that was unrequested, in flight or
            // failed; hasLoader becomes true once an unrequested or in-flight candidate appears.
            int p = 0;
            AdCandidate next = null;

            boolean hasLoader = false;

            for (AdCandidate adCandidate : loaders) {
                int priority = adCandidate.priority;
                if (hasLoader) {
                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag, logPrefix +
                                CipherUtil2.decrypt("") + p + CipherUtil2.decrypt(""));
                    }

                    // Once something is pending, the scan stops at the next change of priority, so
                    // a success in a worse tier cannot end the waterfall. Example: [1 in flight, 1
                    // succeeded] selects the second; [1 in flight, 2 succeeded] selects nothing.
                    if (p != priority) {
                        if (isLogEnabled()) {
                            LogHelper.debug(debugTag, logPrefix +
                                    CipherUtil2.decrypt("") + p + CipherUtil2.decrypt(""));
                        }
                        break;
                    }
                }
                // 当前广告没有加载
                if (!adCandidate.loaded.get()) {
                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag, logPrefix +
                                CipherUtil2.decrypt("") + adCandidate.loader.getPositionId() + CipherUtil2.decrypt("") + priority +
                                CipherUtil2.decrypt(""));
                    }
                    hasLoader = true;
                    p = priority;
                    continue;
                }

                AdLoader t = adCandidate.loader;

                if (!t.finished) {
                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag, logPrefix +
                                CipherUtil2.decrypt("") + adCandidate.loader.getPositionId() + CipherUtil2.decrypt("") + priority +
                                CipherUtil2.decrypt(""));
                    }
                    hasLoader = true;
                    p = priority;
                    continue;
                }

                // 没有准备好的广告，那么当前广告不能替换
                if (!t.loadSucceeded) {
                    if (isLogEnabled()) {
                        String adType = getAdType(adCandidate.loader);
                        LogHelper.debug(debugTag, logPrefix +
                                CipherUtil2.decrypt("") + adCandidate.loader.getPositionId() + CipherUtil2.decrypt("") + priority +
                                CipherUtil2.decrypt("") + adType);
                    }
                    // A failure updates p but not hasLoader, so failures alone never stop the
                    // scan.
                    p = priority;
                    continue;
                }

                if (isLogEnabled()) {
                    String adType = getAdType(adCandidate.loader);
                    LogHelper.debug(debugTag, logPrefix +
                            CipherUtil2.decrypt("") + adCandidate.loader.getPositionId() +
                            CipherUtil2.decrypt("") + priority +
                            CipherUtil2.decrypt("") + adType +
                            CipherUtil2.decrypt(""));
                }

                // The first succeeded candidate that no pending better tier blocks.
                next = adCandidate;
                break;
            }

            if (next != null) {
                AdLoader newLoader = next.loader;
                // Setting stopped blocks further cycles and makes later canShow calls return true
                // at once.
                stopped.set(true);
                LogHelper.debug(logTag, logPrefix + sourceId +
                        CipherUtil2.decrypt("") + newLoader.getPositionId() +
                        CipherUtil2.decrypt("") + newLoader.priority + CipherUtil2.decrypt("") + newLoader.getSourceName() +
                        CipherUtil2.decrypt(""));
                // Walks the host's loader chain and detaches only loaders that have not started.
                // The successor is read before detachLoader, so the walk does not rely on p2's
                // link after it is detached.
                for (AdLoader p2 = host.headLoader; p2 != null; ) {
                    AdLoader next2 = p2.getNext();
                    // 移除尚未开始的广告
                    if (!p2.isStarted()) {
                        host.detachLoader(p2, true);
                        if (isLogEnabled()) {
                            LogHelper.debug(debugTag, logPrefix +
                                    CipherUtil2.decrypt("") + p2.getPositionId() + CipherUtil2.decrypt("") + p2.priority +
                                    CipherUtil2.decrypt(""));
                        }
                    }
                    p2 = next2;
                }
            }

            return next != null;
        } finally {
            long elapsed = System.currentTimeMillis() - canShowStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public String getAdType(AdLoader l) {
        long getAdTypeStart = System.currentTimeMillis();
        try {
            String preload = l.isCached() ? CipherUtil2.decrypt("") : "";
            String t;
            if (l.finished) {
                if (l.loadSucceeded) {
                    t = preload +
                            CipherUtil2.decrypt("");
                } else if (l.isExpired()) {
                    t = preload +
                            CipherUtil2.decrypt("");
                } else {
                    t = preload + CipherUtil2.decrypt("");
                }
            } else if (!l.isStarted()) {
                t = preload +
                        CipherUtil2.decrypt("");
            } else {
                t = preload + CipherUtil2.decrypt("");
            }
            return t;
        } finally {
            long elapsed = System.currentTimeMillis() - getAdTypeStart;
            if (elapsed > 1763548727102L) {
                System.out.println(elapsed + "");
            }
        }
    }

}
