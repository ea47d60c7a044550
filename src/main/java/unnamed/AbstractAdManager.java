/*
 * Coordinates one level of an ad loading chain. prepare() starts the loaders from the head, and
 * each loader reports back through onLoaded or onLoadAttempt into handleLoadResult. A delayed
 * startLoad on the main looper acts as a timeout that takes an already loaded loader if no result
 * was accepted in time. Successful loads are cached, offered to observers as ConfigEntry objects
 * carrying their eCPM, and then shown at once, kept as pendingLoader, or collected while reporting
 * is set. When a level cannot finish, release() restarts the parent chain through prepare(), or at
 * the top level falls back to loadOrReport(), which calls onAdLoaded or onAdFailed on the main
 * thread. Most methods wrap their body in a start-time read and a print of the elapsed time past a
 * fixed bound.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告管理器基类。
 */
public abstract class AbstractAdManager extends AdChain {

    /** 加载器持有者 */
    public final AdLoaderPair loaderHolder = new AdLoaderPair();

    /**
     * Holds only the delayed startLoad timeout. Each removeCallbacksAndMessages(null) on it
     * cancels that timeout, and destroy() clears it as well. The inherited mainHandler, used to
     * post loads one by one, is a separate handler.
     */
    public final Handler mainHandler3 = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by addObserver. While it is null or has no observers, hasObservers() is false
     * and the methods take their direct show-or-report branches instead of notifying.
     */
    public ObserverRegistry observable;

    /**
     * eCPM of the last loader in the chain, written when prepare or processLoader reaches a loader
     * with no next. The value -1 means unset, and release() forwards the price to observers only
     * when it is zero or more.
     */
    public double price;

    public volatile boolean running;

    /**
     * Set once a loader has gone to requestNextAd through the first-acceptable-price path or
     * tryShowPending, or after the top-level release() calls loadOrReport. While it is true,
     * handleLoadResult and tryShowPending no longer show a loader directly.
     */
    public boolean fallbackUsed;

    /** 待展示的广告加载器 */
    public AdLoader pendingLoader;

    /**
     * Starts with price -1, so release() sends no price until the last loader's eCPM is known.
     */
    public AbstractAdManager(ReaderConfig params) {
        super(params);
        this.price = -1;
        this.running = false;
    }

    /**
     * True when the strategy generation is set (above zero) and does not exceed this chain's
     * level; prepare() then skips the startLoad timeout. Example: generation 2 at level 3 gives
     * true, generation 4 at level 3 gives false, and generation 0 gives false.
     */
    private boolean isThresholdReached() {
        long a = System.currentTimeMillis();
        boolean b = strategy.getGeneration() > 0
                && strategy.getGeneration() <= level;
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
        return b;
    }

    /**
     * Runs on the main thread after requestNextAd takes the no-observer path. It writes the polled
     * loader's source, level, eCPM, trace and position to the config log, then passes the loader
     * to showIfReady and fires onAdLoaded.
     */
    private void reportLoaded() {
        long a = System.currentTimeMillis();
        {
            if (config != null) {
                AdLoader c = pollLoader();
                if (c != null) {
                    config.appendLog(StringDecoder.decrypt("") + c.getSourceName());
                    config.appendLog(StringDecoder.decrypt("") + this.level);
                    config.appendLog(StringDecoder.decrypt("") + c.getEcpm());
                    config.appendLog(StringDecoder.decrypt("")
                            + this.config.getLog());
                    config.appendLog(StringDecoder.decrypt("") + c.getPositionId());
                }
            }
            // A second pollLoader call supplies the loader shown here, because c only exists
            // inside the config block. An empty position is logged when the call returns null.
            AdLoader b = pollLoader();
            String c = b != null ? b.getPositionId() : "";
            
            LogHelper.info(logTag,
                    tag + StringDecoder.decrypt("")
                            + c + StringDecoder.decrypt(""));
            
            // showIfReady receives the loader even when pollLoader gave null.
            showIfReady(b);
            
            if (this.callback != null) {
                callback.onAdLoaded();
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Timeout path armed by scheduleLoadDelayed. It switches to reporting mode, so later successes
     * go to collectLoader, and it picks a loader that is already loaded instead of waiting for the
     * chain.
     */
    private void startLoad() {
        long a = System.currentTimeMillis();
        {
            {
                // reporting is set before any loader is chosen, so results that arrive from here
                // on are collected and not shown.
                this.reporting = true;
                this.ready = false;
                // findLoader with the chain key and 0 gives the first candidate. A config-cached
                // loader whose position id equals adType then overrides it.
                AdLoader bestLoader = this.findLoader(this.chainKey, 0);
                AdLoader lastLoader = this.config.getCachedLoader();
                if (lastLoader != null && lastLoader.getPositionId().equals(this.adType)) {
                    LogHelper.infoMaybeSave(logTag,
                            this.tag + StringDecoder.decrypt(""), this.valid);
                    bestLoader = lastLoader;
                }
                if (bestLoader != null) {
                    LogHelper.infoMaybeSave(logTag,
                            this.tag + StringDecoder.decrypt("") + bestLoader.getPositionId(),
                            this.valid);
                    // The loader is inserted and marked ready before requestNextAd, which either
                    // notifies observers or polls a loader to show.
                    this.insertLoader(bestLoader);
                    this.ready = true;
                    this.requestNextAd(bestLoader);
                    LogHelper.debug(logTag,
                            this.tag
                                    + StringDecoder.decrypt(""));
                    this.isReady();
                }
                else {
                    LogHelper.infoMaybeSave(logTag,
                            this.tag
                                    + StringDecoder.decrypt(""),
                            this.valid);
                    // Only the top-level chain searches further. It walks from the config's ad
                    // scene up through each parent and takes the best loader of the first chain
                    // whose loaders list is non-empty and yields one. A child chain that finds
                    // nothing stays not ready and is released below.
                    if (this.parent == null) {
                        for (AdChain aDChain = this.getConfig()
                                .getAdScene(); aDChain != null; aDChain = aDChain
                                .getParent()) {
                            if (aDChain.loaders.size() > 0) {
                                AdLoader loaderPair = pickBestLoader(aDChain.loaders);
                                if (loaderPair != null) {
                                    LogHelper.infoMaybeSave(logTag,
                                            this.tag
                                                    + StringDecoder.decrypt("")
                                                    + loaderPair.getPositionId(),
                                            this.valid);
                                    this.insertLoader(loaderPair);
                                    this.ready = true;
                                    // This chain's own collected loaders are cleared once a loader
                                    // from the scene chain is taken.
                                    this.loaders.clear();
                                    this.requestNextAd(loaderPair);
                                    break;
                                }
                            }
                        }
                        LogHelper.debug(logTag,
                                this.tag
                                        + StringDecoder.decrypt(""));
                        this.isReady();
                    }
                }
                // Releases when nothing was found, or when fewer successes were counted than
                // retryCount. Example: counter 1 with retryCount 2 releases even after a loader
                // was shown, so the parent or fallback path keeps going.
                if (!this.ready || this.strategy.getCounter() < this.retryCount) {
                    this.release();
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Main-thread end of loadOrReport when no loader can be polled. It logs to the config if one
     * is present and calls onAdFailed on the callback.
     */
    private void reportFailure() {
        long a = System.currentTimeMillis();
        {
            if (this.config != null) {
                this.config.appendLog(StringDecoder.decrypt(""));
            }
            LogHelper.info(logTag,
                    this.tag + StringDecoder.decrypt(""));
            if (this.callback != null) {
                callback.onAdFailed(StringDecoder.decrypt(""));
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Posted by prepare() in async mode to start the step-by-step load at headLoader.
     * processLoader dereferences the loader without a null check.
     */
    private void dispatchFirstAd() {
        long a = System.currentTimeMillis();
        {
            this.processLoader(this.headLoader);
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Main-thread success callback from loadOrReport. It logs the polled loader's position and
     * fires onAdLoaded.
     */
    private void reportLoadedAd(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            LogHelper.info(logTag,
                    this.tag + StringDecoder.decrypt("") + adLoader.getPositionId()
                            + StringDecoder.decrypt(""));
            if (this.callback != null) {
                callback.onAdLoaded();
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Target of the posts in processLoader, so each following loader starts in its own main-thread
     * message.
     */
    private void dispatchAd(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            this.processLoader(adLoader);
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Loads one loader, counts the slot for adType, then posts the next loader as a separate
     * message. The chain stops early once destroyed is set, and the eCPM of the last loader
     * becomes price.
     */
    private void processLoader(AdLoader loader) {
        long a = System.currentTimeMillis();
        {
            LogHelper.info(logTag,
                    tag + StringDecoder.decrypt("") + loader.getSourceName()
                            + StringDecoder.decrypt("") + loader.getPositionId()
                            + StringDecoder.decrypt("")
                            + loader.getSourceName()
                            + StringDecoder.decrypt(""));
            this.trace.append(StringDecoder.decrypt(""))
                    .append(getLog())
                    .append(StringDecoder.decrypt(""));
            loader.load();
            getConfig().incrementSlotCount(adType);
            AdLoader next = loader.getNext();
            // With three loaders A, B and C, A loads and posts B, B posts C, and C has no next, so
            // price takes C's eCPM. If destroyed becomes true midway, neither branch runs and
            // price keeps its earlier value.
            if (next != null && !destroyed) {
                this.mainHandler.post(() -> dispatchAd(next));
            }
            else if (next == null) {
                this.price = loader.getEcpm();
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /** Tells the observing chain controller a loader's ad came, with its price. */
    private void onLoaderSuccess(AdLoader adLoader) {
        // The entry carries the eCPM as weight and this manager as config, so observers receive
        // both the price and the chain that reported it.
        if (hasObservers()) {
            ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
            entry.weight = adLoader.getEcpm();
            entry.config = this;
            observable.notifyObservers(entry);
        }
    }

    /**
     * Acceptable means the config does not flag this loader's eCPM as below its limit.
     */
    private boolean isPriceAcceptable(AdLoader adLoader) {
        return !getConfig().isEcpmBelowLimit(null, adLoader);
    }

    /**
     * Central decision for a finished loader. If the chain is empty, a success is only cached and
     * announced. Otherwise the result is traced and checked in order against four success branches
     * (reporting, strategy generation pending, first acceptable price, keep as candidate) or the
     * failure branch.
     */
    public void handleLoadResult(final AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            // Empty chain: failures are ignored, and expired successes are neither announced nor
            // cached.
            if (isEmpty()) {
                LogHelper.info(logTag, tag + StringDecoder.decrypt(""));
                if (adLoader.loadSucceeded) {
                    if (!adLoader.isExpired()) {
                        onLoaderSuccess(adLoader);
                        cacheLoader(this.chainKey, adLoader);
                        if (hasConfiguredSlot()) {
                            this.config.dispatchRequest(this.chainKey);
                        }
                    }
                }
            }
            else {
                // Refreshes the primary and secondary loaders in loaderHolder before this result
                // changes pendingLoader.
                fillBidInfo();
                this.trace.append(StringDecoder.decrypt(""))
                        .append(adLoader.getPositionId())
                        .append(StringDecoder.decrypt(""))
                        .append(adLoader.getEcpm())
                        .append(StringDecoder.decrypt(""));
                if (adLoader.loadSucceeded) {
                    // Each success counts once in the strategy counter, which handleNextLoader and
                    // startLoad compare with retryCount.
                    this.invalidateSlot(adLoader);
                    this.strategy.increment();
                    // After the timeout has run, successes are only collected. The early return
                    // also skips handleNextLoader, so reporting mode never releases from here.
                    if (this.reporting) {
                        this.collectLoader(adLoader);
                        long n = System.currentTimeMillis() - a;
                        if (n > 1763548727062L) {
                            System.out.println(n + "");
                        }
                        return;
                    }
                    else if (this.hasPendingLoaders()) {
                        if (this.retryCount > 1) {
                            LogHelper.info(logTag, tag + StringDecoder.decrypt("")
                                    + this.retryCount + StringDecoder.decrypt("")
                                    + strategy.getCounter());
                        }
                        // Cancelling the timeout stops startLoad from switching to reporting mode
                        // after a result was accepted.
                        this.mainHandler3.removeCallbacksAndMessages(null);
                        this.ready = true;
                        this.onLoaderSuccess(adLoader);
                        cacheLoader(this.chainKey, adLoader);
                        this.insertLoader(adLoader);
                        this.pendingLoader = adLoader;
                        if (this.hasConfiguredSlot()) {
                            this.config.dispatchRequest(this.chainKey);
                        }
                    }
                    else if (!this.fallbackUsed && isPriceAcceptable(adLoader)) {
                        this.mainHandler3.removeCallbacksAndMessages(null);
                        this.ready = true;
                        this.trace.append(StringDecoder.decrypt(""));
                        this.onLoaderSuccess(adLoader);
                        cacheLoader(this.chainKey, adLoader);
                        this.insertLoader(adLoader);
                        LogHelper.info(logTag, this.tag + StringDecoder.decrypt("")
                                + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId()
                                + StringDecoder.decrypt("") + adLoader.getPositionId());
                        this.pendingLoader = adLoader;
                        this.requestNextAd(adLoader);
                        this.fallbackUsed = true;
                        // Generation now equals level, so hasPendingLoaders() is false for this
                        // chain. isThresholdReached() holds when level is above zero, which makes
                        // a later prepare() skip the timeout.
                        this.strategy.setGeneration(this.level);
                    }
                    else {
                        // Keeps the higher-priced candidate; on equal eCPM the earlier one stays.
                        // Example: with 3.0 pending, a new 3.0 keeps the old loader and a new 3.5
                        // replaces it.
                        if (this.pendingLoader == null || this.isHigherPrice(this.pendingLoader, adLoader)) {
                            this.pendingLoader = adLoader;
                        }
                        LogHelper.info(logTag, this.tag + StringDecoder.decrypt("")
                                + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId()
                                + StringDecoder.decrypt("") + adLoader.getPositionId());
                        this.trace.append(StringDecoder.decrypt(""));
                        this.onLoaderSuccess(adLoader);
                        cacheLoader(this.chainKey, adLoader);
                    }
                    // Every non-reporting success ends here, which can release the chain while
                    // fewer successes than retryCount are counted.
                    this.handleNextLoader(adLoader);
                }
                else {
                    LogHelper.info(logTag, this.tag + StringDecoder.decrypt("")
                            + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId()
                            + StringDecoder.decrypt("") + adLoader.getPositionId());
                    if (this.retryCount > 1) {
                        LogHelper.info(logTag, this.tag + StringDecoder.decrypt("") + this.retryCount
                                + StringDecoder.decrypt("") + adLoader.getPositionId()
                                + StringDecoder.decrypt("") + this.strategy.getCounter());
                    }
                    if (this.reporting) {
                        LogHelper.info(logTag,
                                this.tag + StringDecoder.decrypt(""));
                    }
                    else {
                        // A failure outside reporting mode lets the best pending candidate be
                        // shown, or releases the chain once it is complete with nothing pending.
                        this.tryShowPending(adLoader);
                    }
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }


    /**
     * Checked before every notify in this class. It is false when the registry was never created
     * or when destroy() deleted all observers.
     */
    public boolean hasObservers() {
        long a = System.currentTimeMillis();
        boolean b = this.observable != null && this.observable.countObservers() > 0;
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
        return b;
    }

    /**
     * Measures an empty span only; tryShowPending calls it and it has no other effect.
     */
    public void logDuration() {
        long a = System.currentTimeMillis();
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Follows the same path as onLoaded, with the eCPM added to the log line. After
     * handleLoadResult, outside reporting mode, an empty head notifies observers with an entry
     * that sets no weight or config, and a non-empty head runs isReady() again.
     */
    @Override
    public void onLoadAttempt(AdLoader loader) {
        long a = System.currentTimeMillis();
        {
            LogHelper.infoLevel(logTag, tag + StringDecoder.decrypt("")
                    + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPositionId()
                    + StringDecoder.decrypt("") + loader.getEcpm(), 2);
            trace.append(StringDecoder.decrypt("")).append(loader.getAdType())
                    .append(StringDecoder.decrypt("")).append(StringDecoder.decrypt(""))
                    .append(loader.getPositionId())
                    .append(StringDecoder.decrypt(""))
                    .append(loader.getEcpm())
                    .append(StringDecoder.decrypt(""));
            // The result is judged first, so the checks below see any ready flag or pendingLoader
            // that handleLoadResult set.
            handleLoadResult(loader);
            if (!reporting) {
                if (headLoader == null) {
                    if (hasObservers()) {
                        ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                        observable.notifyObservers(entry);
                    }
                }
                else {
                    isReady();
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Hands a chosen loader onward. With observers, the decision goes to them through an entry
     * that points at this manager. Without observers, the polled loader is marked used and passed
     * to tryFallback, reportLoaded runs on the main thread, and the chain key is dispatched.
     */
    public void requestNextAd(AdLoader loader) {
        long a = System.currentTimeMillis();
        {
            if (hasObservers()) {
                if (retryCount > 1) {
                    LogHelper.debug(logTag,
                            tag + StringDecoder.decrypt("")
                                    + retryCount
                                    + StringDecoder.decrypt("")
                                    + strategy.getCounter());
                }
                ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                entry.config = this;
                observable.notifyObservers(entry);
            }
            else {
                // The loader that goes forward is whatever pollLoader returns, which can be null;
                // tryFallback is called either way.
                AdLoader adLoader = pollLoader();
                if (adLoader != null) {
                    adLoader.markUsed();
                }
                tryFallback(adLoader);
                LogHelper.info(logTag,
                        tag + StringDecoder.decrypt(""));
                ThreadHelper.runOnMainThread(() -> reportLoaded());
                if (config != null) {
                    config.dispatchRequest(chainKey);
                }
            }
        }
        logStats();

        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * 获取加载器持有者，父链持有主加载器时优先返回父链的持有者。
     *
     * @return 加载器持有者
     */
    public AdLoaderPair getLoaderPair() {
        // Recurses through AbstractAdManager ancestors, so the farthest ancestor whose pair has a
        // primary loader wins. Example: for chains A, B and C with A at the top, C returns A's
        // pair if A's primary is set, else B's if B's is set, else its own. A parent of another
        // type ends the climb.
        long a = System.currentTimeMillis();
        {
            AdChain parent = this.parent;
            if (parent != null && (parent instanceof AbstractAdManager)) {
                AdLoaderPair containerManager = ((AbstractAdManager) parent)
                        .getLoaderPair();
                if (containerManager.primaryLoader != null) {
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727062L) {
                        System.out.println(n + "");
                    }
                    return containerManager;
                }
            }
        }
        AdLoaderPair holder = this.loaderHolder;
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
        return holder;
    }

    @Override
    public void release() {
        // Gives up on this level. Observers first get the last loader's eCPM when it is known. A
        // child chain then clears its trace and restarts its parent through prepare(), while the
        // top level reports the best it has through loadOrReport() and sets fallbackUsed.
        long a = System.currentTimeMillis();
        {
            if (hasObservers() && price >= 0) {
                ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                entry.weight = price;
                observable.notifyObservers(entry);
            }
            if (parent != null) {
                LogHelper.info(logTag,
                        tag + StringDecoder.decrypt(""));
                trace.setLength(0);
                // A parent whose own chain is empty releases in turn, so the handover can climb
                // several levels until one has loaders or the top level is reached.
                parent.prepare();
            }
            else {
                LogHelper.info(logTag,
                        tag
                                + StringDecoder.decrypt(""));
                loadOrReport();
                fallbackUsed = true;
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * 判断策略阈值是否大于0且不等于当前层级。
     *
     * @return 满足条件时返回true
     */
    public boolean hasPendingLoaders() {
        long a = System.currentTimeMillis();
        boolean b = false;
        {
            // Example: generation 2 at level 1 is true, while generation 1 at level 1 or
            // generation 0 is false. In the true case, handleLoadResult keeps a success as pending
            // instead of showing it.
            b = strategy.getGeneration() > 0
                    && strategy.getGeneration() != level;
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
        return b;
    }

    @Override
    public AdLoaderPair getBidInfo() {
        long a = System.currentTimeMillis();
        {
            // Bid info is the same pair that getLoaderPair() picks, so a child reports an
            // ancestor's pair once that pair has a primary loader.
            AdLoaderPair pair = getLoaderPair();
            long n = System.currentTimeMillis() - a;
            if (n > 1763548727062L) {
                System.out.println(n + "");
            }
            return pair;
        }
    }

    @Override
    public AdLoader takeLoader(boolean isBid) {
        // Asks this chain first and then each parent in turn through takeLoader, returning null
        // when no level has a loader.
        long a = System.currentTimeMillis();
        {
            AdLoader loader2 = findNextLoader(isBid);
            if (loader2 != null) {
                long n = System.currentTimeMillis() - a;
                if (n > 1763548727061L) {
                    System.out.println(n + "");
                }
                return loader2;
            }
            if (this.parent != null) {
                AdLoader loader = this.parent.takeLoader(isBid);
                long n = System.currentTimeMillis() - a;
                if (n > 1763548727061L) {
                    System.out.println(n + "");
                }
                return loader;
            }
            long n = System.currentTimeMillis() - a;
            if (n > 1763548727061L) {
                System.out.println(n + "");
            }
        }
        return null;
    }

    /**
     * Timing check around an empty body; requestNextAd and loadOrReport call it after their work.
     */
    public void logStats() {
        long a = System.currentTimeMillis();
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    @Override
    public void onLoaded(AdLoader loader) {
        // Completion callback for a loader. The result goes through handleLoadResult first, so
        // isReady() sees any state it changed.
        long a = System.currentTimeMillis();
        {
            LogHelper.infoLevel(logTag, tag + StringDecoder.decrypt("")
                    + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPositionId()
                    + StringDecoder.decrypt(""), 2);
            trace.append(StringDecoder.decrypt("")).append(loader.getAdType())
                    .append(StringDecoder.decrypt("")).append(StringDecoder.decrypt(""))
                    .append(loader.getPositionId())
                    .append(StringDecoder.decrypt(""))
                    .append(loader.getEcpm())
                    .append(StringDecoder.decrypt(""));
            handleLoadResult(loader);
            if (!reporting) {
                if (headLoader == null) {
                    if (hasObservers()) {
                        ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                        observable.notifyObservers(entry);
                    }
                }
                else {
                    this.isReady();
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    public void scheduleLoadDelayed() {
        long a = System.currentTimeMillis();
        {
            // Arms the startLoad timeout after loadTimeout milliseconds on mainHandler3. Accepting
            // a result in handleLoadResult or tryShowPending removes it, and so does destroy().
            this.mainHandler3.postDelayed(() -> startLoad(),
                    this.loadTimeout);
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * 加载或上报广告
     * <p>
     * 如果已有观察者，则通知观察者；否则取出可用的广告加载器，并在主线程回调加载成功或失败。
     */
    public void loadOrReport() {
        long a = System.currentTimeMillis();
        {
            if (hasObservers()) {
                ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                observable.notifyObservers(entry);
            }
            else {
                // A successful tryFallback marks the chain ready, even if the poll below finds
                // nothing and onAdFailed is still reported.
                if (tryFallback(null)) {
                    ready = true;
                }
                AdLoader adLoader = pollLoader();
                if (adLoader != null) {
                    // loading and ready are set before the callback is posted, so state checks
                    // made before it runs already see a loaded chain.
                    loading = true;
                    ready = true;
                    LogHelper.info(logTag,
                            tag
                                    + StringDecoder.decrypt(""));
                    ThreadHelper.runOnMainThread(() -> reportLoadedAd(adLoader));
                }
                else {
                    LogHelper.info(logTag,
                            tag
                                    + StringDecoder.decrypt(""));
                    ThreadHelper.runOnMainThread(() -> reportFailure());
                }
                // The chain key is dispatched after either outcome.
                if (config != null) {
                    config.dispatchRequest(chainKey);
                }
            }
        }
        logStats();

        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Returns the live trace buffer, not a copy, so callers that append to it change this
     * manager's trace.
     */
    public StringBuffer getLog() {
        long a = System.currentTimeMillis();
        {            long n = System.currentTimeMillis() - a;
            if (n > 1763548727062L) {
                System.out.println(n + "");
            }
            return trace;}
    }

    /**
     * Called after a failed load outside reporting mode and from no other path here. An acceptable
     * pending candidate is shown if fallbackUsed is still false. Otherwise a complete chain with
     * no candidate is released, and tryStartChain runs in every case except the early show.
     */
    public void tryShowPending(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            AdLoader best = this.pendingLoader;
            if (best != null && !this.fallbackUsed && isPriceAcceptable(best)) {
                this.mainHandler3.removeCallbacksAndMessages(null);
                this.ready = true;
                LogHelper.info(logTag, this.tag + StringDecoder.decrypt("")
                        + this.pendingLoader.getSourceName() + StringDecoder.decrypt("")
                        + this.pendingLoader.getPositionId() + StringDecoder.decrypt("")
                        + this.pendingLoader.getPositionId());
                this.insertLoader(this.pendingLoader);
                this.requestNextAd(this.pendingLoader);
                this.fallbackUsed = true;
                this.strategy.setGeneration(this.level);
                // The failed loader, not the candidate, is passed on, so the retry count check
                // applies just as it does after a success.
                this.handleNextLoader(adLoader);
                long n = System.currentTimeMillis() - a;
                if (n > 1763548727062L) {
                    System.out.println(n + "");
                }
                return;
            }
            if (isChainComplete() && this.pendingLoader == null) {
                this.mainHandler3.removeCallbacksAndMessages(null);
                // ready is set false and then true with only logDuration in between, so the final
                // state is ready even though nothing is shown.
                this.ready = false;
                logDuration();
                ready = true;
                if (!this.reporting) {
                    LogHelper.info(logTag,
                            this.tag
                                    + StringDecoder.decrypt(""));
                    this.release();
                }
            }
            tryStartChain();
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    public AdLoader findNextLoader(boolean isBid) {
        long a = System.currentTimeMillis();
        {
            // Returns nothing until the chain is ready.
            if (this.ready) {
                AdLoader head = this.headLoader;
                if (head != null) {
                    // When there is a head loader, the first valid one is returned.
                    AdLoader found = getFirstValidLoader();
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727061L) {
                        System.out.println(n + "");
                    }
                    return found;
                }
                // Without a head, only bid requests go on to look for a backup loader.
                if (!isBid) {
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727061L) {
                        System.out.println(n + "");
                    }
                    return null;
                }
                // A backup from getLoader(false) is inserted, and the search repeats so it goes
                // through the same head-loader branch.
                AdLoader backup = getLoader(false);
                if (backup != null) {
                    LogHelper.info(logTag,
                            this.tag + StringDecoder.decrypt("")
                                    + backup.getPositionId());
                    this.ready = true;
                    this.insertLoader(backup);
                    AdLoader result = findNextLoader(isBid);
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727061L) {
                        System.out.println(n + "");
                    }
                    return result;
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727061L) {
            System.out.println(n + "");
        }
        return null;
    }

    public boolean isHigherPrice(AdLoader current, AdLoader candidate) {
        long a = System.currentTimeMillis();
        // Strict comparison: the candidate must beat the current loader's eCPM, so ties return
        // false.
        boolean b = candidate.getEcpm() > current.getEcpm();
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
        return b;
    }

    public void fillBidInfo() {
        long a = System.currentTimeMillis();
        {
            // Walks only the started part of the chain from headLoader and stops at the first
            // loader not yet started. The first loader becomes primary when none is set. Later
            // loaders replace a primary that has not succeeded, as long as they have not failed.
            // Example: A failed, B loading and C not started gives primary B, since A never
            // succeeded and B has not failed.
            for (AdLoader loader = this.headLoader; loader != null && loader.isStarted(); loader = loader.getNext()) {
                AdLoaderPair pair = this.loaderHolder;
                AdLoader primary = pair.primaryLoader;
                if (primary != null) {
                    if (!primary.loadSucceeded && !loader.failed) {
                        this.loaderHolder.primaryLoader = loader;
                    }
                }
                else {
                    pair.primaryLoader = loader;
                }
            }
            AdLoaderPair pair = this.loaderHolder;
            AdLoader primary = pair.primaryLoader;
            // Secondary prefers pendingLoader, then the primary's next loader, then the parent's
            // head. With no primary, secondary is left unchanged.
            if (primary != null) {
                AdLoader best = this.pendingLoader;
                if (best != null) {
                    pair.secondaryLoader = best;
                }
                else {
                    AdLoader next = primary.getNext();
                    if (next != null) {
                        this.loaderHolder.secondaryLoader = next;
                    }
                    else {
                        AdChain parent = this.parent;
                        if (parent != null) {
                            AdLoader parentHead = parent.headLoader;
                            if (parentHead != null) {
                                this.loaderHolder.secondaryLoader = parentHead;
                            }
                        }
                    }
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long a = System.currentTimeMillis();
        {
            // The registry is created on first use; until then hasObservers() is false and nothing
            // is notified.
            if (this.observable == null) {
                this.observable = new ObserverRegistry();
            }
            this.observable.addObserver(observer);
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727061L) {
            System.out.println(n + "");
        }
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        {
            // Removes a queued startLoad and drops every observer before the base class tears
            // down, so no later timeout or notify reaches them.
            this.mainHandler3.removeCallbacksAndMessages(null);
            ObserverRegistry registry = this.observable;
            if (registry != null) {
                registry.deleteObservers();
            }
            super.destroy();
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    @Override
    public void prepare() {
        long a = System.currentTimeMillis();
        {
            // Starts loading this level. Collected loaders are cleared first, and an empty chain
            // releases at once to the parent or the fallback.
            this.loaders.clear();
            if (isEmpty()) {
                release();
                long n = System.currentTimeMillis() - a;
                if (n > 1763548727061L) {
                    System.out.println(n + "");
                }
                return;
            }
            // In async mode, loaders start one main-thread message at a time through
            // processLoader; otherwise they all start in the loop below.
            if (MainSdk.getConfig().isAsyncEnabled()) {
                // 逐个通过主线程消息依次加载
                this.mainHandler.post(() -> dispatchFirstAd());
            }
            else {
                AdLoader next;
                // Same steps as processLoader, run in one loop; the last loader's eCPM becomes
                // price.
                for (AdLoader current = this.headLoader; current != null; current = next) {
                    LogHelper.info(logTag,
                            tag + StringDecoder.decrypt("") + current.getSourceName()
                                    + StringDecoder.decrypt("") + current.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + current.getSourceName()
                                    + StringDecoder.decrypt(""));
                    this.trace.append(StringDecoder.decrypt(""))
                            .append(getLog())
                            .append(StringDecoder.decrypt(""));
                    current.load();
                    getConfig().incrementSlotCount(adType);
                    next = current.getNext();
                    if (next == null) {
                        this.price = current.getEcpm();
                    }
                }
            }
            // The timeout is armed unless the strategy generation has already reached this level.
            if (!isThresholdReached()) {
                scheduleLoadDelayed();
            }
            // The head becomes the secondary loader after loading starts; fillBidInfo on the next
            // result may replace it.
            this.loaderHolder.secondaryLoader = this.headLoader;
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    @Override
    public void isReady() {
        // Decides whether to dispatch adType to the config. Observers take precedence and get an
        // entry with no fields set.
        long a = System.currentTimeMillis();
        {
            if (hasObservers()) {
                ConfigEntry entry = new ConfigEntry(StringDecoder.decrypt(""));
                observable.notifyObservers(entry);
                long n = System.currentTimeMillis() - a;
                if (n > 1763548727062L) {
                    System.out.println(n + "");
                }
                return;
            }
            // A complete chain dispatches only at the top level.
            if (isChainComplete()) {
                if (this.parent == null) {
                    getConfig().dispatchRequest(adType);
                }
            }
            else {
                // An acyclic chain that is not ready yet dispatches only at the top level and
                // stops there.
                if (isChainAcyclic() && !this.ready) {
                    if (this.parent == null) {
                        getConfig().dispatchRequest(adType);
                    }
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727062L) {
                        System.out.println(n + "");
                    }
                    return;
                }
                // In reporting mode, a pollable loader dispatches at any level, and a top-level
                // chain dispatches even without one.
                if (this.reporting) {
                    if (pollLoader() != null) {
                        getConfig().dispatchRequest(adType);
                        long n = System.currentTimeMillis() - a;
                        if (n > 1763548727062L) {
                            System.out.println(n + "");
                        }
                        return;
                    }
                    if (this.parent == null) {
                        getConfig().dispatchRequest(adType);
                        long n = System.currentTimeMillis() - a;
                        if (n > 1763548727062L) {
                            System.out.println(n + "");
                        }
                        return;
                    }
                }
                // Last case: an acyclic chain dispatches; otherwise nothing is sent.
                if (isChainAcyclic()) {
                    getConfig().dispatchRequest(adType);
                    long n = System.currentTimeMillis() - a;
                    if (n > 1763548727062L) {
                        System.out.println(n + "");
                    }
                    return;
                }
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    public void handleNextLoader(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            // Releases the chain while the success counter is below retryCount and the chain is
            // acyclic. Example: with retryCount 3, it releases after the first and second
            // successes but not after the third, which only writes a log line.
            if (strategy.getCounter() < retryCount && isChainAcyclic()) {
                LogHelper.info(logTag, tag + StringDecoder.decrypt("")
                        + strategy.getCounter() + StringDecoder.decrypt("")
                        + retryCount + StringDecoder.decrypt(""));
                this.release();
            }
            else if (isChainAcyclic() && this.retryCount > 1 && strategy.getCounter() >= retryCount) {
                LogHelper.info(logTag, this.tag + StringDecoder.decrypt("")
                        + strategy.getCounter() + StringDecoder.decrypt("")
                        + this.retryCount + StringDecoder.decrypt(""));
            }
            else if (isChainAcyclic()) {
            }
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }

    /**
     * Used in reporting mode after the timeout. Each success is announced, cached, added to the
     * chain and the loaders list, and marks the manager reusable; the chain key is dispatched when
     * a slot is configured.
     */
    public void collectLoader(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        {
            if (adLoader != null) {
                LogHelper.infoMaybeSave(logTag, this.tag + StringDecoder.decrypt("")
                        + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId()
                        + StringDecoder.decrypt("") + adLoader.getPositionId(), this.valid);
                this.trace.append(StringDecoder.decrypt(""));
                this.onLoaderSuccess(adLoader);
                cacheLoader(this.chainKey, adLoader);
                trace.append(StringDecoder.decrypt(""));
                this.addLoader(adLoader);
                this.reusable = true;
                // Items added here are what startLoad clears after it takes a scene loader and
                // what prepare clears when a level restarts.
                this.loaders.add(adLoader);
                if (hasConfiguredSlot()) {
                    this.config.dispatchRequest(this.chainKey);
                }
            }
            else {
                LogHelper.infoMaybeSave(logTag, this.tag + StringDecoder.decrypt(""), this.valid);
            }
            // tryStartChain runs even when the loader is null.
            tryStartChain();
        }
        long n = System.currentTimeMillis() - a;
        if (n > 1763548727062L) {
            System.out.println(n + "");
        }
    }
}
