/*
 * Coordinates ad preloading through a single shared instance. fetchConfig asks
 * PositionConfigRepository for a PreLoadBean, keeps it in memory and passes it to
 * handlePreLoadBean. handlePreLoadBean starts up to adLoadQueueSize load chains over the bean's
 * position list. Each chain takes the head entry and skips entries whose target id already has a
 * cached loader or is already loading; when a load succeeds or fails, the chain moves on to the
 * next head through loadConfigs. loadingPosIds, guarded by a read-write lock, holds the ids in
 * flight for both these chains and loadAdInternal, while pendingConfigs holds configs whose task
 * has not reported back. Once a forced run has nothing pending, startPreLoadOnce hands off to
 * PositionPreloader, and fillTaskFromCache and getVAdPosId answer lookups against cached loaders
 * and the stored bean.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Every method measures its own run time and prints it only above a fixed, practically unreachable threshold.
public class PosIdResolver {
    /**
     * Log tag shared by most log calls in this class; a few calls build their own tag from a
     * decoded string plus a position id or chain key.
     */
    private static final String TAG = StringDecoder.decrypt("");

    // Memory cache core data
    private PreLoadBean preLoadBean;

    // Loading tracking
    private final Set<String> loadingPosIds = new HashSet<>();
    /**
     * Configs whose AdRequestManager2 has been started by loadAdConfig but has not yet reported
     * loaded or failed; tryStartPreLoad waits for this list to be empty before handing off a
     * forced preload.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingPosIds only, since that set is a plain HashSet; the other collections and
     * flags do not use this lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // State controls
    private final AtomicBoolean preLoadStarted = new AtomicBoolean(false);
    /**
     * Set by fetchConfig while a config request is in flight and cleared only in onFail, so after
     * a successful fetch every later fetchConfig call takes the warning branch.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Makes startCachePreLoad run AdPoolManager.loadAdPools at most once, because nothing in this
     * class sets the flag back to false.
     */
    private final AtomicBoolean cachePreLoadStarted = new AtomicBoolean(false);

    // Configurable parameters
    private int adLoadQueueSize = 3;

    /**
     * Delegates to InstanceHolder, so the instance is created the first time the holder class is
     * initialised, and the class-loading rules make that initialisation happen only once.
     */
    public static PosIdResolver getInstance() {
        long start = System.currentTimeMillis();
        PosIdResolver result = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Holder for the lazily created singleton; the private constructor stops the holder itself
     * from being instantiated.
     */
    public static class InstanceHolder {
        private static final PosIdResolver INSTANCE = new PosIdResolver();

        private InstanceHolder() {
        }

        /**
         * Returns the eagerly built INSTANCE field, so every caller gets the same object.
         */
        public static PosIdResolver getInstance() {
            long start = System.currentTimeMillis();
            PosIdResolver result = INSTANCE;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727090L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    /**
     * Reports whether a config fetch started by fetchConfig is still counted as in flight; see the
     * note on the requesting field for when it is cleared.
     */
    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = requesting.get();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * True once startPreLoadOnce has won its compareAndSet, and it stays true for the life of the
     * instance.
     */
    public boolean isPreLoadStarted() {
        long start = System.currentTimeMillis();
        boolean result = preLoadStarted.get();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The force flag is captured by the callback and passed through to handlePreLoadBean, where it
     * decides whether the hand-off to PositionPreloader may happen once all loads finish.
     */
    public void fetchConfig(final boolean force) {
        long start = System.currentTimeMillis();
        // compareAndSet makes concurrent callers race for one request: only the caller that flips
        // false to true fetches, and every other caller falls through to the warning.
        if (requesting.compareAndSet(false, true)) {
            AdSessionManager.logMessage(0, CipherUtil2.decrypt(""));
            // The callback first stores the bean, so getVAdPosId can see it, and only then starts
            // the loads.
            PositionConfigRepository.getInstance(MainSdk.getApp()).fetchPreLoadConfig(new ResultCallback4() {
                public void handleBean(PreLoadBean bean) {
                    long start = System.currentTimeMillis();
                    // 1. Store memory
                    PosIdResolver.storeConfig(PosIdResolver.this, bean);
                    // 2. Handle bean (Preload logic)
                    PosIdResolver.invokeHandleBean(PosIdResolver.this, bean, force);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1763548727089L) {
                        System.out.println(elapsed + "");
                    }
                }

                // The repository hands back an untyped result, which is cast to PreLoadBean here;
                // a result of any other type would throw ClassCastException.
                @Override
                public void onSuccess(Object o) {
                    long start = System.currentTimeMillis();
                    this.handleBean((PreLoadBean) o);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1763548727089L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long start = System.currentTimeMillis();
                    // Clearing the flag on failure is what allows a later fetchConfig call to
                    // retry.
                    getRequesting(PosIdResolver.this).set(false);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1763548727089L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            LogHelper.warn(TAG, StringDecoder.decrypt(""));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forced variant of fetchConfig: once every queued config has finished loading, the preload
     * hand-off is allowed.
     */
    public void requestPreLoad() {
        long start = System.currentTimeMillis();
        fetchConfig(true);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the vAdPosId of the first stored position entry whose adPosId equals the argument.
     * It returns null when no bean is stored, the list is null or empty, the argument is empty, or
     * nothing matches; for example, entries (a, x) and (b, y) map "b" to "y" and "c" to null.
     */
    public String getVAdPosId(String adPosId) {
        long start = System.currentTimeMillis();
        String fallbackResult = null;
        if (preLoadBean == null || preLoadBean.positionList == null || preLoadBean.positionList.isEmpty() || TextUtils.isEmpty(adPosId)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727091L) {
                System.out.println(elapsed + "");
            }
            return fallbackResult;
        }

        for (PreLoadBean.AdConfigBean bean : preLoadBean.positionList) {
            if (adPosId.equals(bean.adPosId)) {
                String innerResult = bean.vAdPosId;

                long end2 = System.currentTimeMillis();
                long elapsed2 = end2 - start;
                if (elapsed2 > 1763548727091L) {
                    System.out.println(elapsed2 + "");
                }
                return innerResult;
            }
        }
        long end3 = System.currentTimeMillis();
        long elapsed3 = end3 - start;
        if (elapsed3 > 1763548727091L) {
            System.out.println(elapsed3 + "");
        }
        return fallbackResult;
    }

    /**
     * Public entry to the once-only hand-off, bypassing the force and pending checks that
     * tryStartPreLoad applies.
     */
    public void startPreLoad() {
        long start = System.currentTimeMillis();
        startPreLoadOnce();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    public void startCachePreLoad() {
        long start = System.currentTimeMillis();
        // Only the first caller ever triggers loadAdPools; later calls do nothing.
        if (cachePreLoadStarted.compareAndSet(false, true)) {
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            AdPoolManager.getInstance().loadAdPools();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports a cached ad to the task if one exists. It returns silently for a null task or an
     * unknown position, and logs and returns when the config does not allow auto bidding with a
     * non-empty cache or when no loader is found.
     */
    public void fillTaskFromCache(AdRequestManager2 task) {
        long start = System.currentTimeMillis();
        if (task == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727091L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String posId = task.getPositionId2();
        // Position config comes from AdCacheManager3 keyed by getPositionId2; without it there is
        // nothing to decide with, so the method stops.
        PositionConfigBean config = AdCacheManager3.findPositionConfig(posId);
        if (config == null) {
            long end2 = System.currentTimeMillis();
            long elapsed2 = end2 - start;
            if (elapsed2 > 1763548727091L) {
                System.out.println(elapsed2 + "");
            }
            return;
        }

        if (!config.isCacheNotEmptyAutoBidding()) {
            LogHelper.debug(TAG, StringDecoder.decrypt(""));
            long end3 = System.currentTimeMillis();
            long elapsed3 = end3 - start;
            if (elapsed3 > 1763548727091L) {
                System.out.println(elapsed3 + "");
            }
            return;
        }

        // Loader lookup runs in two steps: first by show count, position id and request id through
        // getMetrics, then through defaultConfig by getPositionId.
        AdLoader adLoader = AdLoaderCache.getMetrics().fetchLoader(task.getShowCountString(), task.getPositionId2(), task.getRequestId(), false);

        if (adLoader == null) {
            adLoader = AdLoaderCache.defaultConfig().findLoader(task.getPositionId());
        }

        if (adLoader == null) {
            LogHelper.debug(TAG, StringDecoder.decrypt(""));
            long end4 = System.currentTimeMillis();
            long elapsed4 = end4 - start;
            if (elapsed4 > 1763548727091L) {
                System.out.println(elapsed4 + "");
            }
            return;
        }

        // Picks one of two decoded labels depending on whether the loader reports itself as
        // cached; the label is used only in the log line below.
        String cacheType = StringDecoder.decrypt(adLoader.isCached() ? "" : "");
        String adSource = adLoader.getSourceName();
        String rawCacheKey = adLoader.getCacheKey();
        String poolId = adLoader.getPoolId();

        LogHelper.info(StringDecoder.decrypt("") + posId, StringDecoder.decrypt("") + cacheType + StringDecoder.decrypt("") + adSource + StringDecoder.decrypt("") + rawCacheKey + StringDecoder.decrypt("") + poolId);
        // The result is delivered to a pass-through task built from the caller's task, not to the
        // task object itself.
        AdRequestManager2 realTask = AdRequestManager2.passThrough(task);
        // The TimeTracker carries the loader's cache key, source, pool, eCPM and entry time, so
        // the task receives the cached ad's metadata without a new load.
        TimeTracker timeTracker = new TimeTracker();
        timeTracker.setCacheKey(adLoader.getCacheKey());
        timeTracker.setSourceName(adLoader.getSourceName());
        timeTracker.setPoolId(adLoader.getPoolId());
        timeTracker.setEcpm(adLoader.getStatistics().getEcpm());
        timeTracker.setCacheTime(adLoader.getEntryTime());

        realTask.onLoadResult(timeTracker);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands the current adLoadQueueSize to PositionPreloader.refresh; that value is 3 unless
     * handlePreLoadBean has already replaced it with the bean's value.
     */
    private void startPreLoadOnce() {
        long start = System.currentTimeMillis();
        // compareAndSet ensures refresh runs only once, even if tryStartPreLoad is reached from
        // several load callbacks.
        if (preLoadStarted.compareAndSet(false, true)) {
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            PositionPreloader.getInstance().refresh(adLoadQueueSize);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Applies a fetched config: it sets the queue size, then either hands off at once when there
     * are no positions or starts the load chains.
     */
    private void handlePreLoadBean(PreLoadBean bean, boolean force) {
        long start = System.currentTimeMillis();

        // Without an initialised SDK, nothing is applied, not even adLoadQueueSize, and the
        // preload hand-off is not attempted.
        if (!MainSdk.isInitialized()) {
            LogHelper.warn(null, StringDecoder.decrypt(""));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727091L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The bean's value replaces the default of 3 before it is used to size the chains here and
        // later in startPreLoadOnce.
        this.adLoadQueueSize = bean.adLoadQueueSize;
        LogHelper.infoLevel(TAG, StringDecoder.decrypt("") + this.adLoadQueueSize, 2);

        List<PreLoadBean.AdConfigBean> fullPositionList = bean.positionList;
        if (LogHelper.isEnabled()) {
            LogHelper.info(TAG, StringDecoder.decrypt("") + String.valueOf(fullPositionList));
        }
        // With no positions to load nothing is pending, so a forced run can hand off straight
        // away.
        if (fullPositionList == null || fullPositionList.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            tryStartPreLoad(force);
            long end3 = System.currentTimeMillis();
            long elapsed3 = end3 - start;
            if (elapsed3 > 1763548727091L) {
                System.out.println(elapsed3 + "");
            }
            return;
        }

        // Number of chains to start; for example, 5 positions with a queue size of 3 give 3
        // chains, and the remaining 2 are picked up as those chains finish.
        int loadCount = Math.min(fullPositionList.size(), adLoadQueueSize);

        // Each load removes the config it handles, so the head of the list is always the next one.
        for (int currentIndex = 0; currentIndex < loadCount; currentIndex++) {
            // A chain can consume several entries at once by skipping cached or loading ones, so
            // the list may be empty before loadCount iterations are done.
            if (fullPositionList.isEmpty()) break;

            PreLoadBean.AdConfigBean nextConfig = fullPositionList.get(0);
            loadAdConfig(fullPositionList, nextConfig, force);
        }
        long end2 = System.currentTimeMillis();
        long elapsed2 = end2 - start;
        if (elapsed2 > 1763548727091L) {
            System.out.println(elapsed2 + "");
        }
    }

    /**
     * Starts one load for config or, when its target id is already cached or loading, drops it and
     * recurses on the next head. Each chain therefore has at most one load in flight and stops
     * when remainingList is empty.
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> remainingList, PreLoadBean.AdConfigBean config, boolean force) {
        long start = System.currentTimeMillis();
        String currentAdPosId = config.adPosId;
        String currentVAdPosId = config.vAdPosId;
        // Target id prefers the virtual id: an entry (adPosId "p1", vAdPosId "v1") is tracked as
        // "v1", and an entry with an empty vAdPosId is tracked as "p1".
        String targetId = TextUtils.isEmpty(currentVAdPosId) ? currentAdPosId : currentVAdPosId;

        // A loader already held under the target id means nothing needs loading, so the entry is
        // removed and the same chain moves on.
        if (AdLoaderCache.defaultConfig().hasLoader(targetId)) {
            LogHelper.info(TAG, StringDecoder.decrypt("") + currentAdPosId + StringDecoder.decrypt("") + currentVAdPosId);

            // Already cached: skip it and continue with the next entry
            remainingList.remove(config);
            loadConfigs(remainingList, force);
            long end4 = System.currentTimeMillis();
            long elapsed4 = end4 - start;
            if (elapsed4 > 1763548727091L) {
                System.out.println(elapsed4 + "");
            }
            return;
        }

        // Another chain, or loadAdInternal, already holds this id in loadingPosIds, so loading it
        // again would duplicate the request.
        if (isLoadingPosId(targetId)) {
            LogHelper.info(TAG, StringDecoder.decrypt("") + currentAdPosId + StringDecoder.decrypt("") + currentVAdPosId);

            // Already loading: skip it and continue with the next entry
            remainingList.remove(config);
            loadConfigs(remainingList, force);
            long end3 = System.currentTimeMillis();
            long elapsed3 = end3 - start;
            if (elapsed3 > 1763548727091L) {
                System.out.println(elapsed3 + "");
            }
            return;
        }

        // The id is marked as loading before the task is created, so a recursive call for a
        // duplicate entry sees it as loading.
        addLoadingPosId(targetId);

        // The task is built for the real adPosId even when the loading id is the virtual one.
        TextHolder placeholder = new TextHolder(currentAdPosId);
        // Both callbacks release the loading id and the pending entry, then continue this chain
        // and check whether a forced run may now hand off.
        AdRequestManager2 adTask = new AdRequestManager2(MainSdk.getApp(), placeholder, new AdContainer(), new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                super.onAdLoaded();
                // Must release the same targetId that was added, not currentAdPosId, or the id
                // would stay marked as loading.
                removeLoadingPosId(targetId);
                pendingConfigs.remove(config);

                LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + currentAdPosId + StringDecoder.decrypt("") + currentVAdPosId);
                LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + pendingConfigs.size() + StringDecoder.decrypt("") + pendingConfigs.toString());

                // Continues with the shared list, so whichever chain finishes first takes the next
                // head.
                loadConfigs(remainingList, force);
                // Called after each completion, but only starts the preload when force is set and
                // this was the last pending config.
                tryStartPreLoad(force);
                long end2 = System.currentTimeMillis();
                long elapsed2 = end2 - start;
                if (elapsed2 > 1763548727090L) {
                    System.out.println(elapsed2 + "");
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long start = System.currentTimeMillis();
                super.onAdFailed(errorMsg);
                // Failure is handled exactly like success, so one failing position does not stall
                // its chain or block the hand-off.
                removeLoadingPosId(targetId);
                pendingConfigs.remove(config);

                LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + currentAdPosId + StringDecoder.decrypt("") + currentVAdPosId);
                LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + pendingConfigs.size() + StringDecoder.decrypt("") + pendingConfigs.toString());

                // The chain advances after a failure as well; a failed config is not retried in
                // this pass.
                loadConfigs(remainingList, force);
                tryStartPreLoad(force);
                long end2 = System.currentTimeMillis();
                long elapsed2 = end2 - start;
                if (elapsed2 > 1763548727090L) {
                    System.out.println(elapsed2 + "");
                }
            }
        });

        // The entry leaves the list and joins pendingConfigs before the task is started, so a
        // callback that runs during the calls below finds the list already advanced and the config
        // there to remove.
        remainingList.remove(config);
        pendingConfigs.add(config);
        // An entry with a virtual id starts its task through resetFlags; an entry without one goes
        // through markFailed instead.
        if (!TextUtils.isEmpty(currentVAdPosId)) {
            adTask.resetFlags();
        } else {
            adTask.markFailed();
        }

        LogHelper.info(TAG, StringDecoder.decrypt("") + currentAdPosId + StringDecoder.decrypt("") + currentVAdPosId);
        LogHelper.info(TAG, StringDecoder.decrypt("") + pendingConfigs.size() + StringDecoder.decrypt("") + pendingConfigs.toString());

        long end2 = System.currentTimeMillis();
        long elapsed2 = end2 - start;
        if (elapsed2 > 1763548727091L) {
            System.out.println(elapsed2 + "");
        }
    }

    /**
     * Continues a chain with the current head of positionList; on an empty list the chain ends.
     */
    private void loadConfigs(List<PreLoadBean.AdConfigBean> positionList, boolean force) {
        long start = System.currentTimeMillis();
        if (!positionList.isEmpty()) {
            loadAdConfig(positionList, positionList.get(0), force);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands off to startPreLoadOnce only when force is true and no config is still pending;
     * otherwise it logs one of two debug messages, chosen by whether force was false or loads are
     * still pending.
     */
    private void tryStartPreLoad(boolean force) {
        long start = System.currentTimeMillis();
        if (force && pendingConfigs.isEmpty()) {
            startPreLoadOnce();
        } else if (!force) {
            LogHelper.debug(TAG, StringDecoder.decrypt(""));
        } else {
            LogHelper.debug(TAG, StringDecoder.decrypt(""));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The write lock makes the HashSet update exclusive with readers in isLoadingPosId.
     */
    private void addLoadingPosId(String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727091L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Removing an id that is not in the set leaves it unchanged, so repeated callbacks do no harm.
     */
    private void removeLoadingPosId(String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1763548727091L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Holds the read lock for the membership test; the finally block releases it after the result
     * has been computed.
     */
    private boolean isLoadingPosId(String posId) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long end2 = System.currentTimeMillis();
            long elapsed2 = end2 - start;
            if (elapsed2 > 1763548727091L) {
                System.out.println(elapsed2 + "");
            }
        }
    }

    /**
     * Public entry that always takes the preload path, with its config and acyclic-chain checks.
     */
    public void loadAd(final AdChain chain) {
        long start = System.currentTimeMillis();
        loadAdInternal(chain, true);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts loading a chain's task unless its chainKey is already loading. With isPreload true,
     * it first returns early when the position config does not allow auto push on an empty cache
     * or when the chain is not acyclic; a missing config only logs and continues.
     */
    public void loadAdInternal(final AdChain chain, boolean isPreload) {
        long start = System.currentTimeMillis();
        if (chain == null) {
            LogHelper.warn(TAG, StringDecoder.decrypt(""));
            long end2 = System.currentTimeMillis();
            long elapsed2 = end2 - start;
            if (elapsed2 > 1763548727091L) {
                System.out.println(elapsed2 + "");
            }
            return;
        }

        // The position id used for the config lookup comes from getAdType, while deduplication
        // uses chainKey.
        String posId = chain.getAdType();
        String chainKey = chain.chainKey;

        // Only preload requests are filtered by the position config; a direct request goes
        // straight to the loading check.
        if (isPreload) {
            LogHelper.infoLevel(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""), 2);
            PositionConfigBean config = AdCacheManager3.findPositionConfig(posId);
            if (config != null) {
                // A config that does not allow auto push on an empty cache stops preloading for
                // this position entirely.
                if (!config.isCacheEmptyAutoPush()) {
                    LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
                    long end5 = System.currentTimeMillis();
                    long elapsed5 = end5 - start;
                    if (elapsed5 > 1763548727091L) {
                        System.out.println(elapsed5 + "");
                    }
                    return;
                }
                if (!chain.isChainAcyclic()) {
                    LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
                    long end4 = System.currentTimeMillis();
                    long elapsed4 = end4 - start;
                    if (elapsed4 > 1763548727091L) {
                        System.out.println(elapsed4 + "");
                    }
                    return;
                }
            } else {
                LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
            }
        } else {
            LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
        }

        // chainKey shares the loadingPosIds set with the target ids of loadAdConfig, so a key
        // equal to a position id being preloaded also counts as loading.
        if (isLoadingPosId(chainKey)) {
            LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
        } else {
            // Marked before the task starts so that a second call for the same key is skipped
            // until a callback clears it.
            addLoadingPosId(chainKey);
            LogHelper.info(StringDecoder.decrypt("") + chainKey, chain.tag + StringDecoder.decrypt(""));
            AdRequestManager2 sourceTask = chain.getConfig();
            // The listener is attached to a pass-through task built from the chain's task, and the
            // flag check below reads the source task.
            AdRequestManager2 adTask = AdRequestManager2.passThrough(sourceTask);
            // Either outcome releases the chain key, allowing a later loadAd for the same chain to
            // start a new load.
            adTask.attachListener(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeLoadingPosId(chainKey);
                    long end3 = System.currentTimeMillis();
                    long elapsed3 = end3 - start;
                    if (elapsed3 > 1763548727090L) {
                        System.out.println(elapsed3 + "");
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    removeLoadingPosId(chainKey);
                    long end3 = System.currentTimeMillis();
                    long elapsed3 = end3 - start;
                    if (elapsed3 > 1763548727090L) {
                        System.out.println(elapsed3 + "");
                    }
                }
            });

            // Four ways to start the task, chosen by the source task's flag-8 state and by
            // isPreload; for example, flag 8 set with isPreload false calls setStateFlag32.
            if (sourceTask.isFlag8Set()) {
                if (isPreload) {
                    adTask.resetState();
                } else {
                    adTask.setStateFlag32();
                }
            } else {
                if (isPreload) {
                    adTask.markAdPending();
                } else {
                    adTask.setErrorState();
                }
            }
        }
        long end2 = System.currentTimeMillis();
        long elapsed2 = end2 - start;
        if (elapsed2 > 1763548727091L) {
            System.out.println(elapsed2 + "");
        }
    }

    /**
     * Writes the fetched bean into the memory cache that getVAdPosId reads, and returns it
     * unchanged so the caller can chain the call.
     */
    public static PreLoadBean storeConfig(PosIdResolver resolver, PreLoadBean bean) {
        long start = System.currentTimeMillis();
        resolver.preLoadBean = bean;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return bean;
    }

    /**
     * Static way into the private loadConfigs for code outside this instance; it behaves exactly
     * like calling loadConfigs on the resolver.
     */
    public static void invokeLoadConfigs(PosIdResolver resolver, List list, boolean force) {
        long start = System.currentTimeMillis();
        resolver.loadConfigs(list, force);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live flag itself, so a set(false) on it, as onFail does, reopens fetchConfig for
     * new requests.
     */
    public static AtomicBoolean getRequesting(PosIdResolver resolver) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = resolver.requesting;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Static route to tryStartPreLoad, with the same force and pending checks.
     */
    public static void invokeTryStartPreLoad(PosIdResolver resolver, boolean force) {
        long start = System.currentTimeMillis();
        resolver.tryStartPreLoad(force);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by the fetch callback to run handlePreLoadBean on the resolver after storeConfig.
     */
    public static void invokeHandleBean(PosIdResolver resolver, PreLoadBean bean, boolean force) {
        long start = System.currentTimeMillis();
        resolver.handlePreLoadBean(bean, force);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static route to removeLoadingPosId; it takes the same write lock.
     */
    public static void invokeRemoveLoadingPosId(PosIdResolver resolver, String posId) {
        long start = System.currentTimeMillis();
        resolver.removeLoadingPosId(posId);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live pending list, not a copy, so a caller's changes affect the check in
     * tryStartPreLoad.
     */
    public static List getPendingConfigs(PosIdResolver resolver) {
        long start = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> result = resolver.pendingConfigs;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1763548727091L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
