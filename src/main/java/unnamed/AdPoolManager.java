/*
 * Keeps the number of cached ads for each ad position type at or above a configured minimum, by
 * starting ad requests driven by a bottom pool configuration. refreshConfig, which may first fetch
 * fresh high-eCPM configs, calls loadAdPools. loadAdPools flattens the success pools followed by
 * the error pools into one list and walks it one pool at a time: loadFirstPool starts a request
 * for the head or skips it, and each request's listener resumes the walk with the rest of the
 * list. When the list is used up, checkRetryPositions decides whether to schedule another
 * refreshConfig 30 seconds later, bounded by maxRetry. The retrying and delayScheduled flags stop
 * a new walk while one is running or pending, and poolCounts, guarded by lock, tracks requests in
 * flight per position type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.BottomAdPoolConfigItem;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 */
public class AdPoolManager {
    // 允许的最大重试次数
    public static final int DEFAULT_RETRY_LIMIT = 2;
    /**
     * Wait between the end of an unfinished walk and the next refreshConfig: 30 * 1000 = 30000 ms,
     * which scheduleRetry logs as 30 seconds.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;
    /**
     * Added to each position's minimum cache count when updateHighEcpmConfig raises maxRetry; it
     * is not used as a minimum itself.
     */
    private static final int DEFAULT_MIN_CACHE_COUNT = 2;
    private static final String LOG_TAG = CipherUtil2.decrypt("");

    /**
     * Eagerly created single instance; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * Current pool configuration, replaced whole by updateBottomConfig or updateHighEcpmConfig.
     * While it is null, loadAdPools does nothing and getMinCacheCount returns 0 for every type.
     */
    private BottomAdPoolConfig config;
    /**
     * True from scheduleRetry until onRetryTimeout runs; loadAdPools refuses to start a walk while
     * it is set.
     */
    private boolean delayScheduled = false;

    /**
     * Counts consecutive retry rounds; it is reset to 0 when every registered position is filled
     * or when the limit is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success pools of the current config. checkRetryPositions
     * checks only these, so types that appear only in error pools never trigger a retry.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Upper bound on retryCount. Only updateHighEcpmConfig changes it, and only upward.
     */
    private int maxRetry = DEFAULT_RETRY_LIMIT;

    /**
     * Requests in flight per position type, keyed by the type as a decimal string; read under the
     * read lock and changed under the write lock.
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * Set while a walk over the pool list is in progress and cleared when the list runs out, so
     * loadAdPools skips calls that arrive mid-walk.
     */
    private final AtomicBoolean retrying = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    /**
     * Static entry used by the request listener in loadFirstPool to release the in-flight slot for
     * positionKey.
     */
    public static void decrementCount(AdPoolManager manager, String positionKey) {
        long methodStart = System.currentTimeMillis();
        manager.decrementPoolCount(positionKey);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Counts ads already cached for a position type by asking AdLoaderCache's collector, using the
     * type's decimal string as the key.
     */
    private int getCachedAdCount(int positionType) {
        long methodStart = System.currentTimeMillis();
        int result = AdLoaderCache.getCollector().countLoaders(String.valueOf(positionType), false);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return result;
    }

    private void scheduleRetry(long delayMillis) {
        long methodStart = System.currentTimeMillis();
        delayScheduled = true; // 标记有延迟任务已调度
        // The flag is set before posting, so a loadAdPools call during the delay is turned away;
        // ThreadHelper runs onRetryTimeout after delayMillis.
        ThreadHelper.postDelayedOnMainThread(this::onRetryTimeout, delayMillis);
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + (delayMillis / 1000) + CipherUtil2.decrypt(""));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * 延迟后重新刷新配置并加载广告池
     */
    private void onRetryTimeout() {
        long methodStart = System.currentTimeMillis();
        // 取消标记
        delayScheduled = false;
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt(""));
        // The flag was cleared first because loadAdPools, reached through refreshConfig, does
        // nothing while delayScheduled is still true.
        this.refreshConfig();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * 加载单个广告池
     */
    private void loadFirstPool(List<BottomAdPoolConfigItem> pools) {
        long methodStart = System.currentTimeMillis();
        // Only the head of the list is handled here. The rest goes to the next call, made either
        // directly below when the head is skipped or from the request listener once the head's
        // request ends. loadPoolList only calls this with a non-empty list.
        BottomAdPoolConfigItem pool = pools.get(0);

        int positionKeyInt = pool.getAdPositionType();
        String poolId = pool.getAdPoolId();

        String logTag = LOG_TAG;
        LogHelper.debug(logTag, CipherUtil2.decrypt("") + poolId + CipherUtil2.decrypt("") + positionKeyInt);

        String positionType = String.valueOf(positionKeyInt);

        // 检查是否需要加载该池
        boolean lowEcpmEnabled = needsLoading(positionKeyInt);
        // The head is skipped when the cache already holds the minimum for its type, or when
        // requests in flight for that type already reach it. Example: minimum 2, cached 1, in
        // flight 0 gives needsLoading true and isPoolSatisfied false, so a request starts. A
        // second pool of that type then sees 1 in flight, still under 2, and starts another. A
        // third sees 2 in flight and is skipped.
        if (!lowEcpmEnabled || isPoolSatisfied(positionType, positionKeyInt)) {
            String prefix = CipherUtil2.decrypt(!lowEcpmEnabled ? "" : "");
            LogHelper.info(logTag, CipherUtil2.decrypt("") + prefix + CipherUtil2.decrypt("") + poolId + CipherUtil2.decrypt("") + positionKeyInt);
            // Skipping goes back through loadPoolList, so a run of skipped pools becomes a chain
            // of nested calls on this thread.
            pools.remove(pool);
            loadPoolList(pools);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }
            return;
        }

        // 创建广告请求管理器并设置监听器
        incrementPoolCount(positionType);
        // Both listener outcomes release the in-flight slot taken just above and continue the walk
        // with the same list object, so success and failure advance the chain alike.
        AdRequestManager2 adRequest = new AdRequestManager2(MainSdk.getApp(), new TextHolder(poolId),
                new AdContainer(), new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                long methodStart = System.currentTimeMillis();
                super.onAdLoaded();
                // Released before continuing, so a later pool of this type counts only requests
                // that are still open.
                decrementCount(AdPoolManager.this, positionType);
                LogHelper.info(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + poolId + CipherUtil2.decrypt("") + positionKeyInt);
                dispatchLoadPools(AdPoolManager.this, pools);
                long methodDuration = System.currentTimeMillis() - methodStart;
                if (methodDuration > 1763548727099L) {
                    System.out.println(methodDuration + "");
                }
            }

            @Override
            public void onAdFailed(String errorCode) {
                long methodStart = System.currentTimeMillis();
                super.onAdFailed(errorCode);
                decrementCount(AdPoolManager.this, positionType);
                LogHelper.info(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + poolId + CipherUtil2.decrypt("") + positionKeyInt);
                dispatchLoadPools(AdPoolManager.this, pools);
                long methodDuration = System.currentTimeMillis() - methodStart;
                if (methodDuration > 1763548727099L) {
                    System.out.println(methodDuration + "");
                }
            }
        });

        // ConfigResultHolder is given the pool item this request was built from.
        adRequest.setAdListener(new ConfigResultHolder(pool));

        // The list is shared with the listener above, so removing the head here is what lets the
        // listener's dispatchLoadPools move on to the next pool instead of this one.
        pools.remove(pool);

        LogHelper.info(logTag, CipherUtil2.decrypt("") + poolId + CipherUtil2.decrypt("") + positionKeyInt);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Compares requests in flight for the type against the type's minimum cache count, treating a
     * key that was never counted as 0. True means enough requests are already open.
     */
    private boolean isPoolSatisfied(String key, int typeInt) {
        long methodStart = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Integer stored = poolCounts.get(key);
            int current = stored != null ? stored : 0;
            int min = getMinCacheCount(typeInt);
            boolean result = current >= min;
            lock.readLock().unlock();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }
            return result;
        } catch (Throwable e) {
            lock.readLock().unlock();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

            throw e;
        }
    }

    /**
     * Drives the walk. A non-empty list starts its head through loadFirstPool; an empty or null
     * list ends the walk and hands over to checkRetryPositions.
     */
    private void loadPoolList(List<BottomAdPoolConfigItem> pools) {
        long methodStart = System.currentTimeMillis();
        if (pools == null || pools.isEmpty()) {
            // Cleared before checkRetryPositions, so a retry scheduled from there can pass the
            // isRetrying guard in loadAdPools once its delay ends.
            retrying.set(false);
            String logTag = LOG_TAG;
            LogHelper.debug(logTag, CipherUtil2.decrypt(""));
            checkRetryPositions();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        } else {
            retrying.set(true);
            loadFirstPool(pools);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        }
    }

    /**
     * True when fewer ads are cached for the type than its minimum. With a minimum of 0, as for
     * unknown or error-only types, it is false for any cached count of zero or more.
     */
    private boolean needsLoading(int typeInt) {
        long methodStart = System.currentTimeMillis();
        int current = getCachedAdCount(typeInt);
        int min = getMinCacheCount(typeInt);
        boolean needsLoading = current < min;
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + typeInt + CipherUtil2.decrypt("") + current + CipherUtil2.decrypt("") + min + CipherUtil2.decrypt("") + needsLoading);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return needsLoading;
    }

    private boolean isHighEcpmEnabled() {
        long methodStart = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = AdCacheManager3.getHighEcpmConfig();
        // refreshConfig fetches fresh configs only when this returns true, that is when
        // PositionPreloader reports the stored high-eCPM config as expired.
        boolean isValid = PositionPreloader.getInstance().isConfigExpired(bean);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return isValid;
    }

    /**
     * Lowers the in-flight count for key, never below 0.
     */
    private void decrementPoolCount(String key) {
        long methodStart = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            int count = poolCounts.get(key);
            poolCounts.put(key, Math.max(0, count - 1));
        } finally {
            lock.writeLock().unlock();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        }
    }

    private boolean isRetrying() {
        long methodStart = System.currentTimeMillis();
        boolean getResult = retrying.get();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return getResult;
    }

    /**
     * Runs when a walk ends. If any registered position is still below its minimum cache count, a
     * retry round starts. Otherwise the retry counter resets, so the next shortfall gets the full
     * number of retries. The loop keeps scanning after the first hit, but the outcome is the same.
     */
    private void checkRetryPositions() {
        long methodStart = System.currentTimeMillis();
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt(""));
        boolean needsRetry = false;
        for (int position : positionTypes) {
            if (needsLoading(position)) {
                needsRetry = true;
            }
        }

        if (needsRetry) {
            retryLoad();
        } else {
            LogHelper.info(LOG_TAG, CipherUtil2.decrypt(""));
            retryCount.set(0);
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Raises the in-flight count for key, starting from 0 when the key is new.
     */
    private void incrementPoolCount(String key) {
        long methodStart = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            Integer stored = poolCounts.get(key);
            int count = stored != null ? stored : 0;
            poolCounts.put(key, count + 1);
        } finally {
            lock.writeLock().unlock();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        }
    }

    /** Starts a loader with the given load type (-2: a retry). */
    public static void startLoader(AdLoader loader, int loadType) {
        loader.loadType = loadType;
        loader.load();
    }

    public static AdPoolManager getInstance() {
        long methodStart = System.currentTimeMillis();
        AdPoolManager getResult = INSTANCE;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return getResult;
    }

    /**
     * Static entry used by the request listener to continue the walk; the raw List is the
     * remaining pool list shared with loadFirstPool.
     */
    public static void dispatchLoadPools(AdPoolManager manager, List pools) {
        long methodStart = System.currentTimeMillis();
        manager.loadPoolList(pools);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Each call counts one retry round. Example with the default maxRetry of 2: the first round
     * gets attempt 1 and schedules refreshConfig in 30 s. If that walk still leaves a position
     * short, attempt 2 reaches the limit, the round is abandoned and the counter resets to 0.
     */
    private void retryLoad() {
        long methodStart = System.currentTimeMillis();
        int attempt = retryCount.incrementAndGet();
        if (attempt >= maxRetry) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt("") + maxRetry + CipherUtil2.decrypt(""));
            retryCount.set(0);
        } else {
            scheduleRetry(RETRY_DELAY_MS);
            LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + attempt + CipherUtil2.decrypt("") + maxRetry);
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Rebuilds positionTypes from the success pools only. The set is cleared first, so a config
     * with no success pools leaves it empty, and checkRetryPositions then never retries.
     */
    private void registerPositions(BottomAdPoolConfig newConfig) {
        long methodStart = System.currentTimeMillis();
        List<SuccessPositionConfigItem> success = newConfig.poolConfigs;
        positionTypes.clear();
        if (success != null) {
            for (PositionConfigBean item : success) {
                int posType = item.getAdPositionType();
                positionTypes.add(posType);
                LogHelper.debugLevel(LOG_TAG, CipherUtil2.decrypt("") + posType, 2);
            }
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Returns a new LinkedList with all success pools first and then all error pools, so
     * loadFirstPool walks them in that order. The walk owns this list and removes items as it
     * goes.
     */
    private List<BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig newConfig) {
        long methodStart = System.currentTimeMillis();
        List<BottomAdPoolConfigItem> allPoolItems = new LinkedList();
        List<SuccessPositionConfigItem> success = newConfig.poolConfigs;
        if (success != null && !success.isEmpty()) {
            allPoolItems.addAll(success);
        }

        List<ErrorPositionConfigItem> failure = newConfig.errorPoolConfigs;
        if (failure != null && !failure.isEmpty()) {
            allPoolItems.addAll(failure);
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return allPoolItems;
    }

    /**
     * Looks up a type's minimum cache count in the current config: the first success pool with
     * that type wins, while an error pool with that type, or no match at all, gives 0. Success
     * pools are checked first, so a type listed in both uses the success pool's minimum.
     */
    private int getMinCacheCount(int typeInt) {
        long methodStart = System.currentTimeMillis();
        if (config != null) {
            List<SuccessPositionConfigItem> success = config.poolConfigs;
            if (success != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : success) {
                    if (typeInt == item.getAdPositionType()) {
                        int count = item.minCacheAdCount;
                        LogHelper.debugLevel(LOG_TAG, CipherUtil2.decrypt("") + typeInt + CipherUtil2.decrypt("") + count, 2);
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1763548727100L) {
                            System.out.println(methodDuration + "");
                        }
                        return count;
                    }
                }
            }
        }

        if (config != null) {
            List<ErrorPositionConfigItem> failure = config.errorPoolConfigs;
            if (failure != null) {
                for (ErrorPositionConfigItem item : failure) {
                    if (typeInt == item.getAdPositionType()) {
                        LogHelper.warn(LOG_TAG, CipherUtil2.decrypt("") + item.getAdPoolId() + CipherUtil2.decrypt("") + item.errorMsg + CipherUtil2.decrypt(""));
                        long methodDuration = System.currentTimeMillis() - methodStart;
                        if (methodDuration > 1763548727100L) {
                            System.out.println(methodDuration + "");
                        }
                        // A minimum of 0 makes needsLoading false, so error pools whose type has
                        // no success pool are skipped in loadFirstPool.
                        return 0;
                    }
                }
            }
        }

        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + typeInt + CipherUtil2.decrypt(""));

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return 0;
    }

    private boolean isDelayScheduled() {
        long methodStart = System.currentTimeMillis();
        boolean getResult = delayScheduled;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        return getResult;
    }

    /**
     * 判断广告池是否允许启动
     *
     * @param positionId 配置的广告位id
     * @param config     配置
     */
    public boolean isPoolAllowed(String positionId, PositionConfigBean config) {
        long methodStart = System.currentTimeMillis();
        // 获取广告位配置
        AdConfig3 customConfig = AdCacheManager3.loadAdConfig();
        // Missing input or an empty base pool list means no rule can block the position, so it is
        // allowed.
        if (config == null
                || customConfig == null
                || customConfig.basePoolConfigList == null
                || customConfig.basePoolConfigList.size() == 0) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt(""));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }
            return true;
        }
        // The dump is built only in debuggable builds and does not affect the result.
        if (MainSdk.isDebuggable()) {
            // 调试模式下输出配置信息
            StringBuilder sb = new StringBuilder();
            sb.append(CipherUtil2.decrypt(""));
            for (AdConfig3.PoolConfig base : customConfig.basePoolConfigList) {
                sb.append(CipherUtil2.decrypt("")).append(base.adType).append(CipherUtil2.decrypt(""));
                List<String> ids = base.positionIds;
                if (ids != null) {
                    for (String id : ids) {
                        sb.append(id).append(CipherUtil2.decrypt(""));
                    }
                }
                sb.append(CipherUtil2.decrypt(""));
            }
            LogHelper.debug(LOG_TAG, sb.toString());
        }
        // 广告位id在配置列表中时不允许启动
        int type = config.getAdPositionType();
        // Only the first base pool whose adType equals the position's type decides; later entries
        // with the same type are never checked.
        for (AdConfig3.PoolConfig base : customConfig.basePoolConfigList) {
            if (type == base.adType) {
                List<String> ids = base.positionIds;
                if (ids != null && !ids.isEmpty()) {
                    // The id list acts as a block list, so listed ids are refused. Example:
                    // positionIds ["a","b"] gives false for "a" and true for "c".
                    boolean enable = !base.positionIds.contains(positionId);
                    LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("") + type + CipherUtil2.decrypt("") + enable);
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1763548727100L) {
                        System.out.println(methodDuration + "");
                    }
                    return enable;
                } else {
                    // 配置为空，默认按可用处理
                    LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + type + CipherUtil2.decrypt(""));
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1763548727100L) {
                        System.out.println(methodDuration + "");
                    }
                    return true;
                }
            }
        }
        // 未找到对应配置
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + type + CipherUtil2.decrypt(""));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
        // No base pool matched this type, so nothing blocks it.
        return true;
    }

    /**
     * Builds a new config from the bean's two pool lists and re-registers positions, then raises
     * maxRetry to at least each registered type's minimum plus DEFAULT_MIN_CACHE_COUNT. Example:
     * minimums 1 and 3 with maxRetry 2 give max(2, 3) = 3, then max(3, 5) = 5. A null bean leaves
     * everything unchanged.
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPos) {
        long methodStart = System.currentTimeMillis();
        // 兼容配置为空的可能
        if (highEcpmPos == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

            return;
        }
        this.config = new BottomAdPoolConfig(
                highEcpmPos.bottomAdPoolConfigs,
                highEcpmPos.errorBottomAdPoolConfigs);
        LogHelper.debugLevel(LOG_TAG, CipherUtil2.decrypt(""), 2);
        // 根据广告池配置获取池最小缓存数，最大重试次数取最大池缓存数+2
        registerPositions(this.config);
        for (int posType : positionTypes) {
            int min = getMinCacheCount(posType) + DEFAULT_MIN_CACHE_COUNT;
            this.maxRetry = Math.max(this.maxRetry, min);
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Starts a load cycle, either from callers or from onRetryTimeout. When the high-eCPM config
     * is expired, it fetches new configs first and calls loadAdPools from either callback, so a
     * failed fetch still loads with the config already held. Otherwise it loads at once.
     */
    public void refreshConfig() {
        long methodStart = System.currentTimeMillis();
        if (isHighEcpmEnabled()) {
            LogHelper.warn(LOG_TAG, CipherUtil2.decrypt(""));
            PositionPreloader.getInstance().fetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigItem> highEcpmPositionConfigItems) {
                    long methodStart = System.currentTimeMillis();
                    // 返回配置后启动广告池加载
                    AdPoolManager.this.loadAdPools();
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1763548727099L) {
                        System.out.println(methodDuration + "");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long methodStart = System.currentTimeMillis();
                    AdPoolManager.this.loadAdPools();
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1763548727099L) {
                        System.out.println(methodDuration + "");
                    }
                }
            });
        } else {
            this.loadAdPools();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Replaces the config and positionTypes directly; unlike updateHighEcpmConfig, it leaves
     * maxRetry unchanged. A null config is ignored.
     */
    public void updateBottomConfig(BottomAdPoolConfig config) {
        long methodStart = System.currentTimeMillis();
        if (config == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

            return;
        }
        this.config = config;
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt(""));
        registerPositions(config);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1763548727100L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Starts a walk over all pools of the current config, unless there is no config, a walk is
     * already running or a delayed retry is pending. Each refusal only logs.
     */
    public void loadAdPools() {
        long methodStart = System.currentTimeMillis();
        String logTag = LOG_TAG;
        if (this.config == null) {
            LogHelper.warn(logTag, CipherUtil2.decrypt(""));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        } else if (this.isRetrying()) {
            LogHelper.warn(logTag, CipherUtil2.decrypt(""));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        } else if (isDelayScheduled()) {
            LogHelper.warn(logTag, CipherUtil2.decrypt(""));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        } else {
            // A config with no pool items of either kind only logs, leaving retrying false and
            // scheduling no retry.
            List<BottomAdPoolConfigItem> allPools = this.collectPoolItems(this.config);
            if (!allPools.isEmpty()) {
                loadPoolList(allPools);
            } else {
                LogHelper.warn(logTag, CipherUtil2.decrypt(""));
            }

            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1763548727100L) {
                System.out.println(methodDuration + "");
            }

        }
    }

}
