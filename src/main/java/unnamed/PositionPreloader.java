/*
 * Keeps a set of high-eCPM ad positions topped up to each item's minimum cache count. A refresh
 * loads the position config, from the local cache or the server, into a pending queue and starts a
 * first batch of requests; each finished request pulls the next queued item until the queue and
 * the in-flight set are empty. Every result that still leaves a position short schedules a delayed
 * retry whose wait grows with a per-position retry count. The readyPositions, loadingPositions and
 * retryCounts collections, the refreshing flag and the fetch and sync timestamps are shared by the
 * batch path and the single-position paths.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高eCPM广告位预加载管理
 */
public final class PositionPreloader {
    /**
     * Tag passed to most LogHelper calls in this class, including from the static calcRetryDelay.
     */
    private static final String LOG_TAG = CipherUtil2.decrypt("");

    /**
     * Queue of items still to request during a refresh; each loadItem call takes the head item and
     * removes it. It is replaced wholesale by setPendingItems with a freshly built list, so
     * removing from it leaves the config bean's own lists untouched.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Holds a position key from the moment its request is set up until onAdLoaded or onAdFailed
     * fires. It is guarded by lock, so the request callbacks and the queue logic see a consistent
     * set.
     */
    private final Set<String> readyPositions = new HashSet<>();           // 正在请求中的广告位
    /**
     * A missing or null value is read as 0 through ensureRetryCount. A success resets it to 0, and
     * retryPreload stores the attempt number before it preloads again.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();     // 重试次数记录，key=广告位，value=重试次数
    /**
     * Added once a delayed retry is posted and removed when that retry runs. Both
     * notifyPreloadResult and tryRequestPosition bail out while a key is present, so at most one
     * retry per position is pending at a time.
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());// 已安排延迟重试的广告位，解决重复请求问题，key=广告位
    private final ReadWriteLock lock = new ReentrantReadWriteLock();      // 读写锁
    private final List<CacheChangeListener<AdCacheItem>> listeners =
            new ArrayList<>();                              // 缓存变化监听器列表
    /**
     * True while a batch refresh runs: set by refresh, and cleared when the queue drains or the
     * config load fails. tryRequestPosition refuses to act while it is set.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);    // 请求上锁，预加载完成前
    /**
     * Stamped by submitLoad and fetchConfigs, then handed to each AdRequestManager2 through
     * setHighEcpmItem.
     */
    private long lastFetchTime;                                           // 上次发起广告位配置请求的时间
    private long lastSyncTime;                                            // 上次同步广告位配置的时间
    /**
     * Drives isConfigExpired. While it is still 0, every config counts as older than 12 hours, so
     * the first load in a process always goes to the server.
     */
    private long lastConfigTime = 0;                                      // 上次从服务器获取广告位配置的时间

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * The holder class is initialised only when getInstance is first called, which gives lazy,
         * JVM-guaranteed single construction without explicit locking.
         */
        private static final PositionPreloader INSTANCE = new PositionPreloader();

        public static PositionPreloader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static PositionPreloader getInstance() {
        return PositionPreloader.SingletonHolder.getInstance();
    }

    /**
     * 添加缓存变化监听器
     *
     * @param listener 监听器对象
     */
    public void addListener(CacheChangeListener<AdCacheItem> listener) {
        // The list is a plain ArrayList that notifyListeners walks with an iterator. Adding or
        // removing while a notification is in progress on another thread is not coordinated here.
        listeners.add(listener);
    }

    /**
     * 批量加载待处理的广告位
     *
     * @param batchSize 每次加载的数量
     */
    private void loadPendingBatch(int batchSize) {
        // 检查待处理任务（仅在应启用且待处理任务不为空时执行）
        if (pendingItems == null || pendingItems.isEmpty()) {
            // An empty or missing queue ends the refresh at once: the flag is cleared and the home
            // cache preload starts.
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            refreshing.compareAndSet(true, false);
            PosIdResolver.getInstance().startCachePreLoad();
            return;
        }

        // 过滤掉已经缓存足够的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cachedEnoughItems = new ArrayList<>();
        // Positions that already have enough cached loaders are collected first and then removed
        // in one removeAll call. Removing them inside the for-each loop would throw
        // ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                cachedEnoughItems.add(item);
            }
        }

        pendingItems.removeAll(cachedEnoughItems);

        // 过滤后的队列为空时的处理
        if (pendingItems.isEmpty()) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            // 标记已经刷新过配置，并开启首页缓存预加载
            PosIdResolver.getInstance().startCachePreLoad();
            refreshing.compareAndSet(true, false);
            return;
        }

        // 正常批量加载逻辑
        int realBatchSize = Math.min(batchSize, pendingItems.size());
        // realBatchSize is the lesser of batchSize and the queue length. For example, batchSize 3
        // with 5 queued makes three calls. Each call consumes the head of the queue, so get(0)
        // moves forward; an already in-flight head instead triggers loadNextPending, which pulls
        // one more item in that same step.
        for (int i = 0; i < realBatchSize; i++) {
            // Guards against the queue emptying mid-loop, which happens when nested
            // loadNextPending calls consume items ahead of the loop.
            if (pendingItems.isEmpty()) break;
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * 加载下一个待处理的广告位
     */
    private void loadNextPending() {
        // Runs after every finished or skipped batch request, so the number of parallel requests
        // stays close to the starting batch. The refresh is declared finished only when nothing is
        // queued and no position, from either path, is still in readyPositions.
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else if (!hasReadyPositions()) {
            // 队列全部处理完成，调整为非刷新状态
            LogHelper.debug(LOG_TAG, CipherUtil2.decrypt(""));
            refreshing.compareAndSet(true, false);
            //标记已经刷新过配置，并开启首页缓存预加载
            PosIdResolver.getInstance().startCachePreLoad();
        }
    }

    /**
     * 请求指定广告位预加载
     *
     * @param positionId 广告位id
     */
    public void requestPosition(final String positionId) {
        LogHelper.info(PositionPreloader.LOG_TAG, CipherUtil2.decrypt("") + positionId);
        // Unlike preloadPosition, this path always hits the server via fetchConfigs and does not
        // check whether the cache preload has started.
        fetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                // 空数据防护
                if (data == null || data.isEmpty()) {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt(""));
                    return;
                }
                // 查找指定广告位
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    // Positions are matched by the string form of the int type, so "7" matches
                    // type 7, while " 7" or "07" never match.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // 检查缓存充足
                        if (!hasEnoughCache(item)) {
                            // Only a position below its minimum cache count is requested. The
                            // return after the first match means duplicate types in the config are
                            // ignored after the first one.
                            preloadItem(item);
                        } else {
                            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt(""));
                        }
                        return;
                    }
                }
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt(""));
            }

            @Override
            public void onFail(String message) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + message);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> o) {
                handleSuccess(o);
            }
        });
    }

    /**
     * 刷新需要缓存的广告位
     */
    public void refresh(final int batchSize) {
        // 标记首页正在刷新配置，在预加载结束前锁定后续请求
        refreshing.compareAndSet(false, true);
        // 步骤1：获取广告位配置
        submitLoad(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            // Replaces the queue with the merged item list and starts the first batch. Any items
            // left from an earlier refresh are discarded.
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                setPendingItems(data);
                loadPendingBatch(batchSize);
            }

            @Override
            public void onFail(String message) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + message);
                // With no server data and no cached config, the refresh ends here without starting
                // the cache preload.
                refreshing.compareAndSet(true, false);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> o) {
                handleSuccess(o);
            }
        });
    }

    /**
     * 移除缓存变化监听器
     *
     * @param listener 要移除的监听器
     */
    public boolean removeListener(CacheChangeListener<AdCacheItem> listener) {
        return listeners.remove(listener);
    }

    /**
     * 尝试请求特定广告位
     *
     * @param adPositionId 广告位id
     * @param source       触发源（用于日志说明）
     */
    public void tryRequestPosition(String adPositionId, String source) {
        // Requests are held back for the whole batch refresh and while a retry for this position
        // is already scheduled.
        if (refreshing.get()) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt(""));
            return;
        }

        if (loadingPositions.contains(adPositionId)) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""));
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(adPositionId);
        // If the cached config is missing or expired, item is null and the request goes ahead
        // anyway. requestPosition then fetches a fresh config.
        if (item != null && hasEnoughCache(item)) return;

        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + source + CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""));
        // Goes through the singleton rather than this, which is the same object.
        getInstance().requestPosition(adPositionId);
    }

    /**
     * 提交加载任务
     */
    private void submitLoad(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastFetchTime = System.currentTimeMillis();
        // Reading the cached config happens off the main thread; loadCachedConfig then hops back
        // so that handleCachedConfig and the callbacks run on the main thread.
        ThreadHelper.runInBackground(() -> loadCachedConfig(callback));
    }

    /**
     * 读取缓存的高eCPM配置，并切换到主线程处理
     */
    private void loadCachedConfig(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        final HighEcpmPositionConfigBean cachedConfig = AdCacheManager3.getHighEcpmConfig();
        ThreadHelper.runOnMainThread(() -> handleCachedConfig(cachedConfig, callback));
    }

    /**
     * 缓存配置过期或不存在时从服务器获取，否则直接使用缓存配置
     */
    private void handleCachedConfig(final HighEcpmPositionConfigBean cachedConfig,
            final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Goes to the server when there is no cached config or lastConfigTime is more than 12
        // hours old; otherwise it uses the cached bean directly.
        if (isConfigExpired(cachedConfig)) {
            // 网络请求获取配置
            PositionConfigRepository.getInstance(MainSdk.getApp()).fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
                /**
                 * 数据获取成功时调用
                 */
                public void handleSuccess(HighEcpmPositionConfigBean data) {
                    setLastConfigTime(System.currentTimeMillis());
                    setLastSyncTime(System.currentTimeMillis());
                    // On success, the pool manager receives the new config before the callback
                    // runs, and the bean is stored in the local cache only after the callback
                    // returns.
                    AdPoolManager.getInstance().updateHighEcpmConfig(data);
                    // 从成功和失败配置中提取所有配置项并触发回调
                    callback.onSuccess(collectItemsOf(data));
                    AdCacheManager3.saveHighEcpmConfig(data);
                }

                @Override
                public void onFail(String message) {
                    // Only lastSyncTime moves forward on failure. lastConfigTime stays put, so the
                    // next call still sees the config as expired and asks the server again.
                    setLastSyncTime(System.currentTimeMillis());

                    // 记录上报日志
                    ErrorReport report = new ErrorReport();
                    report.type = CipherUtil2.decrypt("");
                    report.message = message;
                    AdSessionManager.reportObject(report);

                    // 尝试使用缓存数据
                    if (cachedConfig != null) {
                        AdPoolManager.getInstance().updateHighEcpmConfig(cachedConfig);
                        callback.onSuccess(collectItemsOf(cachedConfig));
                    } else {
                        callback.onFail(message);
                    }
                }

                @Override
                public void onSuccess(HighEcpmPositionConfigBean o) {
                    handleSuccess(o);
                }
            });
        } else {
            lastSyncTime = System.currentTimeMillis();
            AdPoolManager.getInstance().updateHighEcpmConfig(cachedConfig);
            // cachedConfig cannot be null here, because isConfigExpired returns true for null and
            // takes the other branch.
            callback.onSuccess(collectConfigItems(cachedConfig));
        }
    }

    /**
     * 加载单个广告位任务
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 广告位类型转字符串格式
        final String positionKey = String.valueOf(item.getAdPositionType());
        // 广告池id
        final String adPoolId = item.getAdPoolId();

        // A position already in flight, for example from preloadItem, is dropped from the queue
        // instead of being requested twice, and the next item is taken immediately.
        if (isReadyPosition(positionKey)) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + adPoolId);
            pendingItems.remove(item);
            loadNextPending();
        } else {
            TextHolder text = new TextHolder(adPoolId);
            // The listener is attached before setHighEcpmItem receives the item and timestamps, so
            // no result callback can be missed.
            AdRequestManager2 adRequestManager = new AdRequestManager2(MainSdk.getApp(), text, new AdContainer());
            adRequestManager.attachListener(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + adPoolId);
                    // 移除就绪状态记录并处理后续流程
                    removeReadyPosition(positionKey);
                    loadNextPending();
                    // Listeners hear about a success before the retry logic runs; on failure they
                    // are not notified.
                    notifyListeners(adRequestManager.getAdStats(), item.getAdPositionType());
                    notifyPreloadResult(true, positionKey, item);
                }

                @Override
                public void onAdFailed(String error) {
                    LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + adPoolId);
                    // 移除就绪状态记录并继续处理队列
                    removeReadyPosition(positionKey);
                    loadNextPending();
                    // 有配置才触发预加载失败回调流程
                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A failure only leads to a retry check when the item has at least one ad or
                    // bid config; an item with neither is dropped after one attempt.
                    boolean hasConfig = (adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                    if (hasConfig) {
                        notifyPreloadResult(false, positionKey, item);
                    }
                }
            });
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + positionKey + CipherUtil2.decrypt("") + adPoolId);

            AdRequestManager2.setSource(adRequestManager, CipherUtil2.decrypt("") + adPoolId);
            adRequestManager.setHighEcpmItem(item, lastFetchTime, lastSyncTime);

            // The item is removed and marked in flight after the request is set up. A callback
            // that fired before this point would find nothing to remove in readyPositions.
            pendingItems.remove(item);
            addReadyPosition(positionKey);
        }
    }

    /**
     * 判断是否存在就绪的广告位
     */
    private boolean hasReadyPositions() {
        try {
            // Taking the lock inside the try means that if lock() itself threw, the finally block
            // would unlock a lock that was never taken. The write-lock helpers below take the lock
            // before the try.
            lock.readLock().lock();
            return readyPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 检查指定广告位是否就绪
     *
     * @param adPositionType 广告位类型
     * @return 是否已就绪
     */
    private boolean isReadyPosition(String adPositionType) {
        try {
            lock.readLock().lock();
            return readyPositions.contains(adPositionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    // ================== 工具方法 ==================

    /**
     * 添加就绪状态的广告位
     *
     * @param adPositionType 广告位类型
     */
    private void addReadyPosition(String adPositionType) {
        lock.writeLock().lock();
        try {
            readyPositions.add(adPositionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除就绪状态的广告位
     *
     * @param adPositionType 广告位类型
     */
    private void removeReadyPosition(String adPositionType) {
        lock.writeLock().lock();
        try {
            readyPositions.remove(adPositionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 从配置中提取广告配置项
     *
     * @param config 高eCPM广告位配置
     * @return 成功和失败配置项合并后的列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        // Builds a new list each time: first the bottomAdPoolConfigs, then the
        // errorBottomAdPoolConfigs, skipping either when null or empty. A null config throws, so
        // callers pass one already checked by isConfigExpired or returned by the repository.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        // 收集成功配置项
        if (config.bottomAdPoolConfigs != null && !config.bottomAdPoolConfigs.isEmpty()) {
            items.addAll(config.bottomAdPoolConfigs);
        }

        // 收集失败配置项
        if (config.errorBottomAdPoolConfigs != null && !config.errorBottomAdPoolConfigs.isEmpty()) {
            items.addAll(config.errorBottomAdPoolConfigs);
        }

        return items;
    }

    /**
     * 通知广告加载结果
     */
    private void notifyPreloadResult(boolean success, String adPositionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 统一处理重置逻辑
        if (success) {
            // Only a success resets the count. A failure keeps the stored count, so the next delay
            // grows.
            resetRetryCount(adPositionType);
        }

        // 缓存已充足时统一处理
        if (hasEnoughCache(item)) {
            LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + item.getAdPositionType() + CipherUtil2.decrypt(""));
            return;
        }

        // 检查是否正在加载中
        if (loadingPositions.contains(adPositionType)) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt(""));
            return;
        }

        // 增加重试次数并计算延迟
        int currentRetry = getRetryCount(adPositionType) + 1;
        int delay = calcRetryDelay(currentRetry, item);

        LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt("") + delay + CipherUtil2.decrypt("") + currentRetry);

        // 延迟重试
        ThreadHelper.postDelayedOnMainThread(() -> {
                    retryPreload(item, adPositionType, currentRetry);
                },
                delay);
        // Marks the position so that later results and tryRequestPosition skip it until
        // retryPreload removes the mark.
        loadingPositions.add(adPositionType);
    }

    /**
     * Starts one request for a single position outside the batch queue. It shares readyPositions
     * with loadItem, so a batch refresh waits for it to finish, but it never touches pendingItems
     * or calls loadNextPending.
     */
    private void preloadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 直接获取基本值数据
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String positionText = item.getAdPoolId();
        final TextHolder text = new TextHolder(positionText);

        // 快速检查并返回
        if (isReadyPosition(adPositionType)) {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt("") + positionText);
            return;
        }

        // 一次性初始化并设置监听器
        final AdRequestManager2 adRequestManager = new AdRequestManager2(MainSdk.getApp(), text, null);
        adRequestManager.attachListener(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionText);
                removeReadyPosition(adPositionType);

                // 通知监听器并处理加载结果
                notifyListeners(adRequestManager.getAdStats(), item.getAdPositionType());
                notifyPreloadResult(true, adPositionType, item);
            }

            @Override
            public void onAdFailed(String error) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionText);
                removeReadyPosition(adPositionType);

                // Unlike loadItem, every failure goes on to the retry check, whether or not the
                // item has ad or bid configs.
                notifyPreloadResult(false, adPositionType, item);
            }
        });
        LogHelper.info(LOG_TAG, CipherUtil2.decrypt("") + positionText); // 提前记录日志

        adRequestManager.setHighEcpmItem(item, lastFetchTime, lastSyncTime);

        // Marked in flight only after setup, which matches the order in loadItem.
        addReadyPosition(adPositionType);
    }

    /**
     * 检查缓存是否充足
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String adPositionType = String.valueOf(item.getAdPositionType());
        AdLoaderRegistry2 registry = AdLoaderCache.getCollector();
        // Counts the loaders registered for this position type, with the flag passed as true, and
        // compares the count to minCacheCount. A minCacheCount of 0 is met by any count of zero or
        // more.
        int currentCacheCount = registry.countLoaders(adPositionType, true);
        boolean cacheEnough = currentCacheCount >= item.minCacheCount;
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt("") + currentCacheCount + CipherUtil2.decrypt("") + item.minCacheCount);

        return cacheEnough;
    }

    /**
     * 计算重试延迟时间
     */
    public static int calcRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 计算逻辑：根据配置的最小/最大延迟和步骤数计算等差数列
        int interval = (item.maxDuration - item.minDuration) / Math.max(1, item.stepCount - 1);
        // The attempt is capped at maxDuration. With min 2, max 10 and interval 2: attempt 1 gives
        // 2, attempt 3 gives 6, and attempt 6 gives min(12, 10) = 10.
        int delay = Math.min(item.minDuration + (retryCount - 1) * interval, item.maxDuration);

        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + item.minDuration + CipherUtil2.decrypt("") + item.maxDuration + CipherUtil2.decrypt("") + item.stepCount + CipherUtil2.decrypt("") + interval + CipherUtil2.decrypt("") + delay + CipherUtil2.decrypt(""));

        // Converts seconds to milliseconds for the delayed post, so 10 becomes 10000.
        return delay * 1000;
    }

    /**
     * 通知所有监听器缓存变化
     */
    private void notifyListeners(AdSourceInfo adSource, int adPositionType) {
        for (CacheChangeListener<AdCacheItem> listener : listeners) {
            // Each listener gets its own AdCacheItem built from the loader's stats and the int
            // position type.
            listener.onCacheChanged(new AdCacheItem(adSource, 2, adPositionType));
        }
    }

    /**
     * 执行延迟重试任务
     */
    private void retryPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String adPositionType, int currentRetry) {
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + item.getAdPositionType() + CipherUtil2.decrypt(""));
        // 检查缓存是否已经足够
        if (hasEnoughCache(item)) {
            LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + item.getAdPositionType() + CipherUtil2.decrypt(""));
            resetRetryCount(adPositionType);
            loadingPositions.remove(adPositionType);
            return;
        }
        // 执行预加载
        putRetryCount(adPositionType, currentRetry);
        // The mark is cleared before preloadPosition so that its result can schedule the next
        // retry. If preloadPosition bails out because the cache preload has not started, the chain
        // stops here.
        loadingPositions.remove(adPositionType);
        preloadPosition(adPositionType);
    }

    /**
     * 根据类型查找对应的广告位项
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String adPositionType) {
        HighEcpmPositionConfigBean highEcpmConfig = AdCacheManager3.getHighEcpmConfig();

        // Reuses the 12-hour rule, so early in a process, before any successful fetch, this always
        // returns null.
        if (isConfigExpired(highEcpmConfig)) {
            return null;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmConfigItemList = collectConfigItems(highEcpmConfig);
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : highEcpmConfigItemList) {
            String currentType = String.valueOf(item.getAdPositionType());
            if (currentType.equals(adPositionType)) {
                return item;
            }
        }
        return null;
    }

    // ================== 配置管理 ==================

    /**
     * 检查配置是否过期（12小时有效期）
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // 12 * 60 * 60 * 1000 is 43,200,000 ms, which still fits in an int. The age is measured
        // from the last successful server fetch, not from when the cached bean was saved.
        boolean expired = System.currentTimeMillis() - lastConfigTime > 12 * 60 * 60 * 1000  // 12小时
                || config == null;
        return expired;
    }

    /**
     * 检查广告位是否允许竞价
     *
     * @param positionId 广告位类型
     * @param config     广告位配置
     * @return 是否允许竞价
     */
    public boolean isBidAllowed(String positionId, PositionConfigBean config) {
        // 如果配置为空，则返回默认值
        AdConfig3 adConfig = AdCacheManager3.loadAdConfig();
        // Missing data on either side means bidding is allowed; the flag 2 passed to warnLevel is
        // used as given.
        if (config == null || adConfig == null || adConfig.highPoolConfigList == null || adConfig.highPoolConfigList.size() == 0) {
            LogHelper.warnLevel(LOG_TAG, CipherUtil2.decrypt(""), 2);
            return true;
        } else {
            // 打印配置详情
            if (MainSdk.isDebuggable()) {
                StringBuilder builder = new StringBuilder();
                builder.append(CipherUtil2.decrypt(""));
                for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                    builder.append(CipherUtil2.decrypt(""));
                    builder.append(poolConfig.adType);
                    builder.append(CipherUtil2.decrypt(""));
                    List<String> list = poolConfig.positionIds;
                    if (list != null) {
                        for (String positionIdItem : list) {
                            builder.append(positionIdItem);
                            builder.append(CipherUtil2.decrypt(""));
                        }
                    }
                    builder.append(CipherUtil2.decrypt(""));
                }
                LogHelper.debug(LOG_TAG, builder.toString());
            }
        }

        // 获取配置中的广告位类型
        int adPositionType = config.getAdPositionType();

        // 遍历高优先级配置列表，查找匹配的广告位类型
        for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
            // Only the first pool whose adType matches decides the result. positionIds acts as a
            // block list: for example, with positionIds ["a","b"], positionId "b" gives false and
            // "c" gives true.
            if (adPositionType == poolConfig.adType) {
                // 如果找到匹配的广告位类型，且黑名单列表不为空
                if (poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty()) {
                    // 检查当前广告位是否在黑名单中
                    boolean allowed = !poolConfig.positionIds.contains(positionId);
                    LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt("") + allowed);
                    return allowed;
                } else {
                    // 如果黑名单列表为空，则缓存没有限制
                    LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt(""));
                    return true;
                }
            }
        }

        // 如果未找到匹配的广告位类型，默认允许竞价
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt(""));
        return true;
    }

    /**
     * 设置待处理的广告位配置项列表
     *
     * @param pendingItems 待处理的广告位配置项列表
     */
    private void setPendingItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems) {
        // Stores the caller's list itself, not a copy. Both callers pass a list freshly built by
        // collectConfigItems.
        this.pendingItems = pendingItems;
    }

    /**
     * 设置广告位配置获取时间
     */
    private long setLastConfigTime(long lastConfigTime) {
        this.lastConfigTime = lastConfigTime;
        return lastConfigTime;
    }

    /**
     * 设置广告位配置更新时间
     */
    private long setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return lastSyncTime;
    }

    /**
     * 获取指定广告位的重试次数，没有记录时为0
     */
    private int getRetryCount(String adPositionType) {
        // The key is always filled in with 0 first, so the unboxing on the next line never sees
        // null.
        ensureRetryCount(adPositionType);
        return retryCounts.get(adPositionType);
    }

    /**
     * 存储指定广告位的重试次数
     *
     * @param adPositionType 广告位类型
     * @param retryCount     本次重试次数
     */
    private void putRetryCount(String adPositionType, int retryCount) {
        retryCounts.put(adPositionType, retryCount);
    }

    /**
     * 重置指定广告位的重试次数
     *
     * @param adPositionType 广告位类型
     */
    private void resetRetryCount(String adPositionType) {
        retryCounts.put(adPositionType, 0);
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + adPositionType + CipherUtil2.decrypt(""));
    }

    /**
     * 确保指定广告位的重试次数已初始化
     *
     * @param adPositionType 广告位类型
     */
    private void ensureRetryCount(String adPositionType) {
        if (retryCounts.containsKey(adPositionType)) {
            // Handles a key that was stored with a null value as well as a missing key.
            if (retryCounts.get(adPositionType) == null) {
                retryCounts.put(adPositionType, 0);
            }
        } else {
            retryCounts.put(adPositionType, 0);
        }
    }

    /**
     * 仅从服务器获取广告位信息，不加载广告
     */
    public void fetchConfigs(ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 获取广告定位配置信息
        lastFetchTime = System.currentTimeMillis();

        // 缓存的高eCPM配置信息
        final HighEcpmPositionConfigBean hour = AdCacheManager3.getHighEcpmConfig();
        // 网络请求获取配置
        PositionConfigRepository.getInstance(MainSdk.getApp()).fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
            /**
             * 数据获取成功时调用
             */
            public void handleSuccess(HighEcpmPositionConfigBean data) {
                // 配置更新时间
                setLastConfigTime(System.currentTimeMillis());
                // 缓存信息更新时间
                setLastSyncTime(System.currentTimeMillis());
                // 保存成功和失败配置列表
                AdPoolManager.getInstance().updateHighEcpmConfig(data);

                // 从成功和失败配置中提取所有配置项并触发回调
                callback.onSuccess(collectItemsOf(data));

                // 缓存配置
                AdCacheManager3.saveHighEcpmConfig(data);
            }

            // Besides setting lastSyncTime, the failure path files an ErrorReport through
            // AdSessionManager. It then serves the snapshot when there is one, so callers see
            // onSuccess with cached items and onFail only when nothing is cached.
            @Override
            public void onFail(String message) {
                // 更新同步时间到当前时间
                setLastSyncTime(System.currentTimeMillis());

                // 记录上报日志
                ErrorReport report = new ErrorReport();
                report.type = CipherUtil2.decrypt("");
                report.message = message;
                AdSessionManager.reportObject(report);

                // 尝试使用缓存数据
                if (hour != null) {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    AdPoolManager.getInstance().updateHighEcpmConfig(hour);
                    callback.onSuccess(collectItemsOf(hour));
                } else {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    callback.onFail(message);
                }
            }

            @Override
            public void onSuccess(HighEcpmPositionConfigBean o) {
                handleSuccess(o);
            }
        });
    }

    /**
     * Only delegates to collectConfigItems, so both helpers give the same merged list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItemsOf(HighEcpmPositionConfigBean highEcpmConfig) {
        return collectConfigItems(highEcpmConfig);
    }

    /**
     * 预加载指定广告位
     */
    public void preloadPosition(final String adPositionId) {
        // 仅当预加载已启用时继续
        if (!PosIdResolver.getInstance().isPreLoadStarted()) {
            LogHelper.warn(PositionPreloader.LOG_TAG, CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""));
            return;
        }

        LogHelper.info(PositionPreloader.LOG_TAG, CipherUtil2.decrypt("") + adPositionId);
        // Goes through submitLoad, so the local cache is used when it is fresh, and the result is
        // handled on the main thread.
        submitLoad(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                // 空数据防护
                if (data == null || data.isEmpty()) {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""));
                    return;
                }
                // 查找指定广告位
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    if (adPositionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // 检查缓存充足
                        if (!hasEnoughCache(item)) {
                            preloadItem(item);
                        } else {
                            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + item.getAdPositionType() + CipherUtil2.decrypt(""));
                        }
                        return;
                    }
                }
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""));
            }

            @Override
            public void onFail(String message) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + message);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> o) {
                handleSuccess(o);
            }
        });
    }
}
