/*
 * Decides which ad loader on an inherited loader chain gets published, reacting to per-loader
 * callbacks and to ConfigEntry notifications from an Observable. Loader callbacks go to
 * handleLoaderReady when biddingEnabled is set and to handleLoaderResult otherwise. Both reorder
 * the chain and post dispatchBiddingLoad or dispatchLoad to the main thread. Those dispatchers
 * weigh the best finished loader against a backup taken from another manager, a parent chain's bid
 * pair, a bid floor or a minimum price, then publish the chain head through the callback and
 * config.dispatchRequest. Flags such as ready, loaderReady, loaderDone and finished, the
 * loadingMap and two main-looper handlers carry state between these steps.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Subclasses supply replaceLoader, which the publish paths call with the loader about to be shown
 * and the backup currentLoader; update receives the ConfigEntry events that set the backup and the
 * minimum price, or trigger a new dispatch.
 */
public abstract class WaterfallAdManager extends AdChain implements Observer {

    /**
     * Cap on how many chain nodes hasAnyLoaderReady, findNextBestLoader and isChainWithinDepth
     * inspect; nodes past the 25th are ignored by those three checks.
     */
    private static final int MAX_CHAIN_DEPTH = 25;
    /**
     * Per-loader timer state for bid loaders. It is FALSE once handleLoaderReady starts a timed
     * load through sendLoadTimeout, and TRUE after loadHandler sees that timeout expire. The entry
     * is removed when the result arrives or when a timed-out failure is dropped. hasAnyLoaderReady
     * counts a reloadable loader marked TRUE as done even if it never finished.
     */
    private final Map<AdLoader, Boolean> loadingMap = new HashMap<>();
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = -1;
    /**
     * Set once a loader has been published or a delayed load is queued: by selectAndShowLoader,
     * the end of dispatchLoad, startLoading, and the pending-show and pending-switch paths. While
     * it is set, both dispatchers return early after handling the backup or forwarding
     * config.dispatchRequest. onLoaderFinished clears it.
     */
    public boolean loaderReady;
    /**
     * Manager whose polled loader becomes currentLoader; setAdRequest sets hasRequest together
     * with it, so hasRequest can be true while adRequest is null.
     */
    public AbstractAdManager adRequest;
    public boolean hasRequest;
    /**
     * Set when the chosen loader is a bid loader that can load again. dispatchLoad then starts a
     * delayed show instead of publishing at once, and isReady holds its report until a publish or
     * until loaderDone. propagateBestLoader clears it.
     */
    private boolean needsPublish;
    /**
     * Set by startLoaderDelayed and showDelayedLoader. It lets dispatchLoad pass its chain-acyclic
     * gate and makes handleLoaderResult ignore a late result from pendingShowLoader.
     */
    public boolean fetching;
    /**
     * Parent chain whose getBidInfo pair dispatchLoad compares against when there is no request;
     * destroy also destroys it.
     */
    public AdChain parent2;
    /**
     * Carries the delayed startLoaderDelayed, showDelayedLoader and reporter callback runnables.
     * Many paths call removeCallbacksAndMessages(null) on it, which cancels all of them together.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Receives the what==1 timeout messages queued by sendLoadTimeout, on the main looper;
     * handleLoaderReady cancels one loader's message with removeMessages(1, loader) once that
     * loader's result arrives.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long l = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                // The timeout expired before a result came in. Marking the loader TRUE lets
                // hasAnyLoaderReady treat it as done and lets handleLoaderReady drop a later
                // failed-flag result.
                WaterfallAdManager.getLoadingMap(WaterfallAdManager.this).put(loader, Boolean.TRUE);
                LogHelper.infoMaybeSave(WaterfallAdManager.this.logTag, WaterfallAdManager.this.tag + CipherUtil2.decrypt("")
                        + loader.getSceneAdId() + CipherUtil2.decrypt("")
                        + loader.getPositionId() + CipherUtil2.decrypt(""), WaterfallAdManager.this.valid);
            }
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727057L){
                System.out.println(l3+"");
            }
        }
    };
    /**
     * Set by notifyLoadedState once a single winner is kept; after that, handleLoaderResult,
     * handleLoaderReady and notifyLoadedState return at once.
     */
    private boolean finished = false;
    public boolean paused;
    /**
     * Collects pending-show loaders that report a reloadable bid result with failed set after the
     * delayed show has already started; prepare clears it.
     */
    public final java.util.List<AdLoader> trace2 = new java.util.ArrayList<>();

    public boolean isFinished() { return finished; }

    public void setPaused(boolean paused) { this.paused = paused; }
    /**
     * In parallel mode, loader callbacks only record statistics and notify, applyMinPrice does
     * nothing, and the dispatchers skip their chain-acyclic gate.
     */
    public boolean parallel;
    /**
     * True when setAdRequest got a null manager or the manager had no loader to poll. The backup
     * is then left out of the price comparisons, and handleEmptyChain calls startLoading instead
     * of reinserting it.
     */
    public boolean noBackup;
    /**
     * Must be set through setReporter before prepare, release or the bidding path reaches
     * reporter.stop or reporter.resume, since those calls dereference it without a check.
     */
    private Lifecycle3 reporter;
    /**
     * Set by onLoaderFinished. dispatchLoad then skips the ready-loader search, and isReady stops
     * holding its report for needsPublish.
     */
    private boolean loaderDone;
    /**
     * Minimum eCPM taken from a ConfigEntry weight. The initial -1.0, like any negative value,
     * means no minimum, so dispatchBiddingLoad without a request returns until a non-negative
     * price has been applied.
     */
    private double minPrice = -1.0;
    /**
     * Bid loader reloaded before a delayed showDelayedLoader; handleLoaderResult watches for its
     * result to publish early or drop the delay.
     */
    private AdLoader pendingShowLoader;
    /**
     * Bid loader outpriced by the backup in dispatchLoad and reloaded before a delayed
     * startLoaderDelayed; a result for it with failed set cancels the delay and caches it.
     */
    private AdLoader pendingSwitchLoader;
    /**
     * Backup loader polled from adRequest. It is non-null whenever hasRequest is set and noBackup
     * is false, and the price comparisons rely on that.
     */
    public AdLoader currentLoader;

    public boolean skipped = false;

    public WaterfallAdManager(ReaderConfig readerConfig) {
        super(readerConfig);
    }

    /**
     * Runs on the main thread from startLoading when no head is left. It logs to config and
     * reports onAdFailed to the callback if one is set.
     */
    private void notifyAllFailed() {
        long l = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(CipherUtil2.decrypt(""));
        }
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        if (callback != null) {
            callback.onAdFailed(CipherUtil2.decrypt(""));
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * After a bid loader loads, tells it which loader won. The winner is the active loader (the
     * second chain node while ready) if its eCPM is at least the new one's, else the new loader
     * itself. Example: active 4.0 against new 3.5 gives the active loader, active 3.0 gives the
     * new one, and a tie keeps the active loader.
     */
    private void chooseBetterLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader.isBidLoader()) {
            AdLoader activeLoader = getActiveLoader();
            loader.onWinNotified((activeLoader == null || !(activeLoader.getEcpm() >= loader.getEcpm())) ? loader : activeLoader);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Posted to the main thread by update; the entry's weight becomes the minimum price.
     */
    private void onEventUpdate(ConfigEntry configEntry) {
        long l = System.currentTimeMillis();
        applyMinPrice(configEntry.weight);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Runs loadTimeout after dispatchLoad parked an outpriced bid loader as pendingSwitchLoader.
     * fetching is set first so the dispatch that onLoaderFinished schedules can pass the acyclic
     * gate.
     */
    private void startLoaderDelayed(AdLoader loader1) {
        long l = System.currentTimeMillis();
        fetching = true;
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        onLoaderFinished(loader1);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * onLoadAttempt calls this after routing the loader, retryLoader before routing it.
     */
    private void markLoaderReady(AdLoader loader1) {
        long l = System.currentTimeMillis();
        loader1.setReady(true);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Publishes the chain head. A bid or cached head is first passed to replaceLoader with the
     * backup, the head's state is reset, and tryFallback gets the head. notifyCurrentLoaded2 then
     * shows the head on the main thread. Setting loaderReady afterward stops both dispatchers from
     * choosing again, and config.dispatchRequest passes the slot on.
     */
    private void selectAndShowLoader() {
        long l = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (loader != null) {
            if (loader.isBidLoader() || loader.isCached()) {
                replaceLoader(loader, currentLoader);
            }
            loader.resetState();
        }
        String loaderInfo = loader != null ? CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("") : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + loaderInfo);
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        isReady();
        tryFallback(loader);

        // Polled again after tryFallback, so the log shows the head as it stands now.
        AdLoader loader2 = pollLoader();
        String currentLoaderInfo = loader2 != null ? CipherUtil2.decrypt("") + loader2.getSourceName() + CipherUtil2.decrypt("") + loader2.getPositionId() + CipherUtil2.decrypt("") + loader2.getEcpm() + CipherUtil2.decrypt("") : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + currentLoaderInfo);

        ThreadHelper.runOnMainThread(this::notifyCurrentLoaded2);
        loaderReady = true;
        if (config != null) {
            config.dispatchRequest(slotId);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Posted by startLoading when a head exists; logs its position and fires onAdLoaded.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long l = System.currentTimeMillis();
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt(""));
        if (callback != null) {
            callback.onAdLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Waterfall decision step, posted by scheduleNotifyLoaded. It picks the best ready loader and
     * checks it against the parent chain's bid pair when there is no request, then against the bid
     * floor, then against the backup currentLoader. It then either starts a delayed show for a
     * reloadable bid winner or publishes the head at once.
     */
    private void dispatchLoad() {
        long l = System.currentTimeMillis();
        // A result is already published. If the head is no longer the backup, the backup goes into
        // its own chain's cache and that chain's config is asked to dispatch.
        if (loaderReady) {
            if (currentLoader != null) {
                AdLoader head = pollLoader();
                if (head != null && head == currentLoader) {
                    long l3 = System.currentTimeMillis() - l;
                    if(l3>1763548727059L){
                        System.out.println(l3+"");
                    }
                    return;
                }
                if (currentLoader.getChain() != null) {
                    currentLoader.getChain().cacheLoader(slotId, currentLoader);
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().getConfig().dispatchRequest(slotId);
                    }
                }
            }
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        // Sequential mode waits until the chain is acyclic, unless a delayed load has set
        // fetching.
        if (!parallel && !fetching && !isChainAcyclic()) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader bestLoader;
        // After onLoaderFinished set loaderDone, no ready loader is searched. With a request,
        // handleEmptyChain decides below; without one, the parent-pair check fails and the method
        // returns.
        if (loaderDone) {
            bestLoader = null;
        } else {
            bestLoader = findBestReadyLoader();
        }
        if (bestLoader == null) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        } else {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + bestLoader.getPositionId() + CipherUtil2.decrypt("") + bestLoader.getEcpm());
        }
        AdLoader bidLoader;
        boolean betterThanNext;
        // Without a request, the best loader must beat the parent chain's bid pair. betterThanNext
        // records whether it did, and bidLoader keeps the parent loader it beat, or null. Example:
        // best 3.0, primary 5.0 with failed clear and secondary 2.0 give true with bidLoader set
        // to the secondary. A best of 6.0 gives true with the primary. A higher-priced primary
        // with failed set gives false.
        if (!hasRequest) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            if (bestLoader != null) {
                AdChain parentChain = parent2;
                if (parentChain != null) {
                    AdLoaderPair bidInfo = parentChain.getBidInfo();
                    AdLoader primary = bidInfo.primaryLoader;
                    bidLoader = bidInfo.secondaryLoader;
                    double bestPrice = bestLoader.getEcpm();
                    if (primary != null) {
                        double primaryPrice = primary.getEcpm();
                        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + primary.getPositionId() + CipherUtil2.decrypt("") + primaryPrice);
                        // Best is below the primary. It can go on only if the primary's failed
                        // flag is clear and the best also meets the secondary, or no secondary
                        // exists.
                        if (!(bestPrice >= primaryPrice)) {
                            if (!primary.failed) {
                                if (bidLoader == null) {
                                    LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                                    betterThanNext = true;
                                    primary = null;
                                } else {
                                    double secondaryPrice = bidLoader.getEcpm();
                                    LogHelper.infoLevel(logTag, tag + CipherUtil2.decrypt("") + bidLoader.getPositionId() + CipherUtil2.decrypt("") + secondaryPrice, 2);
                                    if (bestPrice >= secondaryPrice) {
                                        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                                        primary = bidLoader;
                                        betterThanNext = true;
                                    } else {
                                        betterThanNext = false;
                                        primary = null;
                                    }
                                }
                            } else {
                                betterThanNext = false;
                                primary = null;
                            }
                        } else {
                            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                            betterThanNext = true;
                        }
                        bidLoader = primary;
                    } else if (bidLoader != null) {
                        double secondaryPrice = bidLoader.getEcpm();
                        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + bidLoader.getPositionId() + CipherUtil2.decrypt("") + secondaryPrice);
                        if (bestPrice >= secondaryPrice) {
                            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                            betterThanNext = true;
                        } else {
                            betterThanNext = false;
                            bidLoader = null;
                        }
                    } else {
                        betterThanNext = false;
                        bidLoader = null;
                    }
                } else {
                    betterThanNext = false;
                    bidLoader = null;
                }
            } else {
                betterThanNext = false;
                bidLoader = null;
            }
            // Not better than the parent pair, or nothing to compare with: return and wait for
            // another dispatch.
            if (!betterThanNext) {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
        } else {
            // With a request the parent pair is ignored; the backup currentLoader is the rival
            // below.
            betterThanNext = false;
            bidLoader = null;
        }

        if (bestLoader != null) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            // valid3 gates the rest. It is true when the floor flag is clear, or when the floor is
            // null or met. Example: floor 5.0 and best 3.2 take the below-floor branch and leave
            // valid3 false.
            boolean valid3 = !config.isFlag64Set();
            boolean flag64 = config.isFlag64Set();
            Double val = config.getBidLimitEcpm();

            if (flag64) {
                if (val != null && bestLoader.getEcpm() < val) {
                    LogHelper.warn(logTag, tag + CipherUtil2.decrypt("") + bestLoader.getSourceName() + CipherUtil2.decrypt("") + config.getBidLimitEcpm() + CipherUtil2.decrypt(""));
                    // Below the floor. Every reloadable or finished-and-failed bid loader from the
                    // best onward receives onWinNotified with the best, the chain is cleared and
                    // the backup reinserted. With noBackup, handleEmptyChain then starts loading
                    // and this returns.
                    propagateBestLoader(bestLoader, bestLoader, false);
                    if (handleEmptyChain()) {
                        long l3 = System.currentTimeMillis() - l;
                        if(l3>1763548727059L){
                            System.out.println(l3+"");
                        }
                        return;
                    }
                } else {
                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + config.getBidLimitEcpm(), valid);
                    valid3 = true;
                }
            }

            if (valid3) {
                // Without a request this point is reached only when betterThanNext is true. So
                // this branch means a request with a backup, and currentLoader is non-null here.
                if (!betterThanNext && (!hasRequest || !noBackup)) {
                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + bestLoader.getEcpm() + CipherUtil2.decrypt("") + currentLoader.getEcpm(), valid);
                    // Ties go to the best loader. onLoseNotified receives the next candidate if it
                    // pays strictly more than the backup, otherwise the backup.
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
                        AdLoader nextLoader = findBestCandidate(bestLoader);
                        AdLoader fallback = currentLoader;
                        bestLoader.onLoseNotified((nextLoader == null || !(nextLoader.getEcpm() > currentLoader.getEcpm())) ? fallback : nextLoader);
                        if (bestLoader.isBidLoader() && bestLoader.canLoadAgain()) {
                            needsPublish = true;
                        }
                        insertLoader(bestLoader);
                    } else {
                        // The backup pays more. ready makes the second chain node the active one,
                        // and the backup is moved from its owner chain into this one. When the
                        // floor flag is set and the best meets the floor, the outpriced best
                        // loader is detached first.
                        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                        ready = true;
                        if (config.isFlag64Set() && config.getBidLimitEcpm() != null && bestLoader.getEcpm() >= config.getBidLimitEcpm()) {
                            LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + config.getBidLimitEcpm(), valid);
                            trace.append(CipherUtil2.decrypt(""));
                            detachLoader(bestLoader, false);
                            bestLoader.onLoseNotified(null);
                            // A reloadable outpriced bid loader with failed clear is reloaded and
                            // parked as pendingSwitchLoader, and startLoaderDelayed runs after
                            // loadTimeout unless handleLoaderResult cancels it. A non-reloadable
                            // one with failed set is cached and its slot invalidated.
                            if (bestLoader.canLoadAgain()) {
                                if (!bestLoader.failed) {
                                    loaderReady = true;
                                    pendingSwitchLoader = bestLoader;
                                    AdLoader switchLoader = bestLoader;
                                    mainHandler2.postDelayed(() -> startLoaderDelayed(switchLoader), loadTimeout);
                                    ((AdBidLoader) bestLoader).reportAndFinish();
                                }
                            } else if (bestLoader.failed) {
                                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                                cacheLoader(slotId, bestLoader);
                                invalidateSlot(bestLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdChain ownerChain = currentLoader.getChain();
                            if (ownerChain != null) {
                                trace.append(CipherUtil2.decrypt(""));
                                ownerChain.detachLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    // Winner over the parent pair, or a request without a backup: the best loader
                    // is inserted. bidLoader goes to onLoseNotified only when its finished and
                    // failed flags are set and either no next candidate exists or it pays strictly
                    // more than that candidate. Otherwise the next candidate, possibly null, is
                    // passed.
                    if (betterThanNext) {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
                    }
                    if (hasRequest && noBackup) {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
                    }
                    AdLoader nextLoader = findBestCandidate(bestLoader);
                    bestLoader.onLoseNotified((bidLoader == null || !bidLoader.finished || !bidLoader.failed
                            || nextLoader != null && !(bidLoader.getEcpm() > nextLoader.getEcpm())) ? nextLoader : bidLoader);
                    if (bestLoader.isBidLoader() && bestLoader.canLoadAgain()) {
                        needsPublish = true;
                    }
                    insertLoader(bestLoader);
                }
            }
        } else if (handleEmptyChain()) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        // notifyLoadedState may end the round here, keeping only the active loader and setting
        // finished.
        notifyLoadedState();
        // A reloadable bid winner is not shown yet. If the active loader is a reloadable
        // AdBidLoader with failed clear, it is reloaded and parked as pendingShowLoader, and
        // showDelayedLoader runs after loadTimeout. handleLoaderResult may publish or drop it
        // sooner.
        if (needsPublish) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            AdLoader fallbackLoader = getActiveLoader();
            if (fallbackLoader == null) {
                if (!ready) {
                    LogHelper.warn(logTag, tag + CipherUtil2.decrypt(""));
                }
            } else {
                fallbackLoader.resetState();
            }
            if (fallbackLoader instanceof AdBidLoader && fallbackLoader.isBidLoader() && fallbackLoader.canLoadAgain() && !fallbackLoader.failed) {
                LogHelper.infoLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
                pendingShowLoader = fallbackLoader;
                loaderReady = true;
                mainHandler2.postDelayed(this::showDelayedLoader, loadTimeout);
                ((AdBidLoader) pendingShowLoader).reportAndFinish();
                pendingShowLoader.loadStartTime = SystemClock.uptimeMillis();
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
        }
        // Immediate publish. The steps match selectAndShowLoader, but isReady runs before the log
        // and scheduleNotifyLoaded2 does the notifying.
        AdLoader head = pollLoader();
        if (head != null) {
            if (head.isBidLoader() || head.isCached()) {
                replaceLoader(head, currentLoader);
            }
            head.resetState();
        }
        isReady();
        String str3 = head != null ? CipherUtil2.decrypt("") + head.getSourceName() + CipherUtil2.decrypt("") + head.getPositionId() + CipherUtil2.decrypt("") + head.getEcpm() + CipherUtil2.decrypt("") : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + str3);
        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
        tryFallback(head);
        AdLoader head2 = pollLoader();
        String str4 = head2 != null ? CipherUtil2.decrypt("") + head2.getSourceName() + CipherUtil2.decrypt("") + head2.getPositionId() + CipherUtil2.decrypt("") + head2.getEcpm() + CipherUtil2.decrypt("") : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + str4);
        ThreadHelper.runOnMainThread(this::scheduleNotifyLoaded2);
        loaderReady = true;
        if (config != null) {
            config.dispatchRequest(slotId);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Walks from node to the chain end, not from the head, so loaders before node are not notified
     * while node itself is. Afterwards the chain is cleared, ready takes readyFlag, needsPublish
     * is dropped, and the backup, if any, is moved from its owner chain back into this one.
     */
    private void propagateBestLoader(AdLoader node, AdLoader winner, boolean readyFlag) {
        long l = System.currentTimeMillis();
        for (AdLoader current = node; current != null; current = current.getNext()) {
            if (current.isBidLoader()) {
                if (current.canLoadAgain()) {
                    current.onWinNotified(winner);
                } else if (current.finished && current.failed) {
                    current.onWinNotified(winner);
                }
            }
        }
        clearChain(false);
        ready = readyFlag;
        needsPublish = false;
        if (currentLoader != null) {
            AdChain owner = currentLoader.getChain();
            if (owner != null) {
                trace.append(CipherUtil2.decrypt(""));
                owner.detachLoader(currentLoader, false);
            }
            insertLoader(currentLoader);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Queues the what==1 message that loadHandler turns into a TRUE timeout mark after loadTimeout
     * milliseconds. The loader is the message object, so removeMessages(1, loader) cancels only
     * that loader's timer.
     */
    private void sendLoadTimeout(AdLoader loader) {
        long l = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, 1, loader);
        loadHandler.sendMessageDelayed(message, loadTimeout);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Returns the loader with the highest non-null fallbackPrice among the loaders other than
     * exclude that either are reloadable bid loaders or have finished and failed set. Null prices
     * are never chosen, and ties keep the earlier node. Example: qualifying prices 2.0, null, 4.0,
     * 4.0 with exclude set to the third node pick the fourth; an empty chain gives null.
     */
    private AdLoader findBestCandidate(AdLoader exclude) {
        long l = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return null;
        }
        while (current != null) {
            if (current != exclude) {
                if (current.isBidLoader() && current.canLoadAgain()) {
                    if (best == null && current.fallbackPrice != null) {
                        best = current;
                        current = current.getNext();
                        continue;
                    }
                    Double price = current.fallbackPrice;
                    // best is non-null in this comparison, since a null best with a non-null price
                    // was taken just above, and a null price short-circuits.
                    if (price != null && price > best.fallbackPrice) {
                        best = current;
                        current = current.getNext();
                        continue;
                    }
                }
                if (current.finished && current.failed) {
                    if (best != null || current.fallbackPrice == null) {
                        Double price = current.fallbackPrice;
                        if (price != null && price > best.fallbackPrice) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return best;
    }

    /**
     * Bidding decision step, posted by scheduleShow. Without a request, it waits for the next best
     * finished loader to reach minPrice. With a request, the backup wins when it pays strictly
     * more than the best ready loader; otherwise the next best loader competes with the backup.
     * The outcome is inserted into the chain and selectAndShowLoader publishes it.
     */
    private void dispatchBiddingLoad() {
        long l = System.currentTimeMillis();
        if (loaderReady) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            if (getConfig() != null) {
                getConfig().dispatchRequest(slotId);
            }
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        // Sequential mode waits for an acyclic chain; unlike dispatchLoad, fetching does not
        // bypass this gate.
        if (!parallel && !isChainAcyclic()) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader readyLoader = findBestReadyLoader();
        AdLoader nextLoader = findNextBestLoader();
        if (nextLoader == null) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        } else {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + nextLoader.getPositionId() + CipherUtil2.decrypt("") + nextLoader.getEcpm());
        }
        boolean minPriceReached;
        boolean outbid;
        if (!hasRequest) {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
            double ecpm;
            // Example: minPrice 2.5 and a next eCPM of 3.0 reach the minimum, while the initial
            // -1.0 never does, so the method returns.
            if (minPrice >= 0.0 && nextLoader != null && (ecpm = nextLoader.getEcpm()) >= minPrice) {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + ecpm + CipherUtil2.decrypt("") + minPrice + CipherUtil2.decrypt(""));
                minPriceReached = true;
            } else {
                minPriceReached = false;
            }
            if (!minPriceReached) {
                LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
            outbid = false;
        } else {
            // The comparison is strict: backup 4.0 against ready 3.0 outbids, 3.0 against 3.0 does
            // not, and with noBackup set the backup never competes here.
            boolean hasReady = readyLoader != null;
            // the backup loader pays more than the best ready loader
            outbid = hasReady && !noBackup && currentLoader.getEcpm() > readyLoader.getEcpm();
            if (outbid) {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + currentLoader.getEcpm() + CipherUtil2.decrypt("") + readyLoader.getEcpm() + CipherUtil2.decrypt(""));
            } else if (!hasReady) {
                LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
            }
            minPriceReached = false;
        }
        if (outbid) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + currentLoader.getEcpm() + CipherUtil2.decrypt("") + readyLoader.getEcpm() + CipherUtil2.decrypt(""));
            ready = true;
            AdChain chain = currentLoader.getChain();
            if (chain != null) {
                trace.append(CipherUtil2.decrypt(""));
                chain.detachLoader(currentLoader, false);
            }
            insertLoader(currentLoader);
        } else if (minPriceReached) {
            if (nextLoader.isBidLoader() && nextLoader.canLoadAgain()) {
                needsPublish = true;
            }
            insertLoader(nextLoader);
        } else {
            // Off the minimum-price path, sequential mode needs each of the first 25 nodes
            // finished or timed out first.
            if (!hasAnyLoaderReady() && !parallel) {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
            // hasRequest is true here, because without a request only minPriceReached gets past
            // the checks above. With noBackup clear, currentLoader is non-null. Ties between the
            // next loader and the backup go to the next loader.
            if (nextLoader != null) {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                if (hasRequest && noBackup) {
                    LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                    if (nextLoader.isBidLoader() && nextLoader.canLoadAgain()) {
                        needsPublish = true;
                    }
                    insertLoader(nextLoader);
                } else {
                    LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + nextLoader.getEcpm() + CipherUtil2.decrypt("") + currentLoader.getEcpm());
                    if (nextLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                        if (nextLoader.isBidLoader() && nextLoader.canLoadAgain()) {
                            needsPublish = true;
                        }
                        insertLoader(nextLoader);
                    } else {
                        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                        ready = true;
                        if (currentLoader != null) {
                            AdChain chain = currentLoader.getChain();
                            if (chain != null) {
                                trace.append(CipherUtil2.decrypt(""));
                                chain.detachLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                }
            } else if (handleEmptyChain()) {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
        }
        // Reloadable bid winner. ready is set only if another finished loader exists, and the
        // active loader becomes pendingShowLoader if it is a reloadable AdBidLoader;
        // selectAndShowLoader still publishes right away.
        if (needsPublish) {
            ready = findNextBestLoader() != null;
            AdLoader activeLoader = getActiveLoader();
            if (activeLoader instanceof AdBidLoader && activeLoader.isBidLoader() && activeLoader.canLoadAgain()) {
                pendingShowLoader = activeLoader;
            }
        }
        selectAndShowLoader();
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Runs loadTimeout after dispatchLoad parked pendingShowLoader. fetching makes
     * handleLoaderResult ignore a later result for it, and onLoaderFinished removes it and
     * dispatches again.
     */
    private void showDelayedLoader() {
        long l = System.currentTimeMillis();
        fetching = true;
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        onLoaderFinished(pendingShowLoader);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Stores the price, then publishes early only in sequential mode, before any publish, once the
     * first 25 nodes are done. In that case the next best finished loader is inserted and shown if
     * its eCPM meets a non-negative price. Example: price 2.5 with next 3.0 publishes, while next
     * 2.0 or price -1 only logs.
     */
    private void applyMinPrice(double price) {
        long l = System.currentTimeMillis();
        minPrice = price;
        if (loaderReady) {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt(""));
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        if (parallel) {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt(""));
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        if (!hasAnyLoaderReady()) {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt(""));
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader nextLoader = findNextBestLoader();
        if (nextLoader != null) {
            if (nextLoader.getEcpm() >= price && price >= 0.0) {
                LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + nextLoader.getEcpm() + CipherUtil2.decrypt(""));
                insertLoader(nextLoader);
                selectAndShowLoader();
            } else {
                LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + nextLoader.getEcpm() + CipherUtil2.decrypt(""));
            }
        } else {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt(""));
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Ends the round when ready makes a second chain node active. Every other reloadable or
     * finished-and-failed bid loader receives onWinNotified with that winner, and the chain is
     * cleared down to the winner. finished then blocks later loader callbacks. Without ready, or
     * with fewer than two nodes, nothing changes.
     */
    private void notifyLoadedState() {
        long l = System.currentTimeMillis();
        if (finished) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        LogHelper.infoLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
        if (headLoader == null) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader winner = getActiveLoader();
        if (winner == null) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader current = headLoader;
        while (current != null) {
            if (current != winner && current.isBidLoader()) {
                if (current.canLoadAgain()) {
                    current.onWinNotified(winner);
                } else if (current.finished && current.failed) {
                    current.onWinNotified(winner);
                }
            }
            current = current.getNext();
        }
        clearChain(false);
        insertLoader(winner);
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        finished = true;
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Writes the head loader's ids and the config running state to the config log and fires
     * onAdLoaded; the head is polled separately for the log and for the callback.
     */
    private void notifyCurrentLoaded() {
        long l = System.currentTimeMillis();
        if (config != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                config.appendLog(CipherUtil2.decrypt("") + loader.getSceneAdId());
                config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
                config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
                config.appendLog(CipherUtil2.decrypt("") + config.isRunning());
                config.appendLog(CipherUtil2.decrypt("") + loader.getPositionId());
            }
        }
        if (callback != null) {
            AdLoader loader = pollLoader();
            String key = loader != null ? loader.getPositionId() : "";
            LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + key + CipherUtil2.decrypt(""));
            callback.onAdLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Posted by dispatchLoad after publishing; polls the head once, logs it and fires onAdLoaded.
     */
    private void scheduleNotifyLoaded2() {
        long l = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (config != null && loader != null) {
            config.appendLog(CipherUtil2.decrypt("") + loader.getSceneAdId());
            config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
            config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
            config.appendLog(CipherUtil2.decrypt("") + config.isRunning());
            config.appendLog(CipherUtil2.decrypt("") + loader.getPositionId());
        }
        String key = loader != null ? loader.getPositionId() : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + key + CipherUtil2.decrypt(""));
        if (callback != null) {
            callback.onAdLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Fallback when no loader can be picked. With no backup, it calls startLoading and returns
     * true, telling the caller to stop. Otherwise it sets ready, moves the backup from its owner
     * chain into this chain and returns false so the caller goes on publishing.
     */
    private boolean handleEmptyChain() {
        long l = System.currentTimeMillis();
        LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        if (noBackup) {
            startLoading();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return true;
        }
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + trace);
        ready = true;
        if (currentLoader != null) {
            AdChain chain = currentLoader.getChain();
            if (chain != null) {
                trace.append(CipherUtil2.decrypt(""));
                chain.detachLoader(currentLoader, false);
            }
        }
        insertLoader(currentLoader);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
        return false;
    }

    /**
     * Removes the loader from the chain and resets loaderReady and ready so the dispatcher for the
     * current mode runs again. loaderDone stays set, so dispatchLoad no longer searches for a
     * ready loader.
     */
    private void onLoaderFinished(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader != null) {
            trace.append(CipherUtil2.decrypt(""));
            remove(loader);
        }
        loaderReady = false;
        ready = false;
        loaderDone = true;

        if (biddingEnabled) {
            scheduleShow();
        } else {
            scheduleNotifyLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Posted by selectAndShowLoader; it logs like the other notify methods but calls showIfReady
     * with the head before onAdLoaded.
     */
    private void notifyCurrentLoaded2() {
        long l = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (config != null && loader != null) {
            config.appendLog(CipherUtil2.decrypt("") + loader.getSceneAdId());
            config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
            config.appendLog(CipherUtil2.decrypt("") + loader.getSourceName());
            config.appendLog(CipherUtil2.decrypt("") + config.isRunning());
            config.appendLog(CipherUtil2.decrypt("") + loader.getPositionId());
        }
        String key = loader != null ? loader.getPositionId() : "";
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + key + CipherUtil2.decrypt(""));
        showIfReady(loader);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Takes the manager delivered with a ConfigEntry as the request side. Its polled loader
     * becomes the backup currentLoader, and noBackup records whether there is one. A dispatch is
     * scheduled at once unless the chain is still cyclic in sequential mode.
     */
    private void setAdRequest(AbstractAdManager abstractAdManager) {
        long l = System.currentTimeMillis();
        this.adRequest = abstractAdManager;
        this.hasRequest = true;
        if (abstractAdManager == null) {
            this.noBackup = true;
        } else {
            this.currentLoader = abstractAdManager.pollLoader();
            this.noBackup = this.currentLoader == null;
        }

        if (!isChainAcyclic() && !parallel) {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
        } else if (biddingEnabled) {
            scheduleShow();
        } else {
            scheduleNotifyLoaded();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Appends the manager's log buffer to trace between two markers; a null manager or buffer
     * appends nothing.
     */
    private void logRequestDetail(AbstractAdManager abstractAdManager) {
        long l = System.currentTimeMillis();
        StringBuffer logBuffer = abstractAdManager != null ? abstractAdManager.getLog() : null;
        if (logBuffer != null) {
            trace.append(CipherUtil2.decrypt(""));
            trace.append(logBuffer);
            trace.append(CipherUtil2.decrypt(""));
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * Scans the whole chain for loaders passing isLoaderReady and keeps the one with the highest
     * non-null fallbackPrice, the earliest on ties. Example: ready prices 2.0, null, 3.0, 3.0 give
     * the third node, and all-null prices give null.
     */
    private AdLoader findBestReadyLoader() {
        long l = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return null;
        }
        for (; current != null; current = current.getNext()) {
            if (isLoaderReady(current)) {
                if (best != null || current.fallbackPrice == null) {
                    Double price = current.fallbackPrice;
                    // When best is null this branch is entered only with a null price, so
                    // best.fallbackPrice is read only once best exists.
                    if (price == null || !(price > best.fallbackPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return best;
    }

    /**
     * True only if every node has finished with failed clear and none is a reloadable uncached bid
     * loader. An unfinished node, a finished-and-failed node or such a bid loader returns false.
     * An empty chain returns true, which lets handleLoaderResult clear and release.
     */
    private boolean hasNoPendingLoaders() {
        long l = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.isBidLoader() && current.canLoadAgain() && !current.isCached()) {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return false;
            }
            if (current.finished) {
                if (current.failed) {
                    long l3 = System.currentTimeMillis() - l;
                    if(l3>1763548727059L){
                        System.out.println(l3+"");
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return false;
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return true;
    }


    /**
     * Static accessor the anonymous loadHandler uses to reach the outer map; it returns the live
     * field itself.
     */
    public static Map getLoadingMap(WaterfallAdManager waterfallAdManager) {
        long l = System.currentTimeMillis();
        Map<AdLoader, Boolean> stringBooleanMap = waterfallAdManager.loadingMap;
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return stringBooleanMap;
    }

    /**
     * True when each of the first 25 nodes has finished with failed clear; the first unfinished or
     * finished-and-failed node returns false. An empty chain returns true, and nodes after the
     * 25th are not checked.
     */
    private boolean isChainWithinDepth() {
        long l = System.currentTimeMillis();
        int depth = MAX_CHAIN_DEPTH;
        AdLoader current = headLoader;
        while (current != null && depth > 0) {
            if (current.finished) {
                if (current.failed) {
                    long l3 = System.currentTimeMillis() - l;
                    if(l3>1763548727059L){
                        System.out.println(l3+"");
                    }
                    return false;
                }
                depth--;
                current = current.getNext();
            }else {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return false;
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return true;
    }

    /**
     * Bidding form of isReady. It reports a loaded ad when parallel mode is on or the first 25
     * nodes are done, and this manager has no parent2, or has a request without a manager, or its
     * request manager is acyclic or reporting.
     */
    private void logAdState() {
        long l = System.currentTimeMillis();
        boolean hasReadyLoader = parallel || hasAnyLoaderReady();
        boolean isRootWithRequest = parent2 == null;
        boolean hasRequestWithoutManager = hasRequest && adRequest == null;
        boolean isParentAcyclic = adRequest != null && (adRequest.isChainAcyclic() || adRequest.reporting);
        boolean shouldReportAd = isRootWithRequest || hasRequestWithoutManager || isParentAcyclic;

        LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt("") + hasReadyLoader + CipherUtil2.decrypt("") + shouldReportAd, 2);

        if (hasReadyLoader && shouldReportAd) {
            getConfig().reportLoadedAd();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 处理广告段落加载结果的回调
     *
     * @param adLoader 广告加载器
     */
    public void handleLoaderResult(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        if (isFinished()) {
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return;
        }

        // A result for the loader parked by dispatchLoad. If the delayed show already started
        // (fetching), the result is only recorded in trace2, and only when it is a reloadable bid
        // with failed set.
        if (pendingShowLoader != null && adLoader == pendingShowLoader) {
            if (fetching) {
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
                if (adLoader.isBidLoader() && adLoader.canLoadAgain() && adLoader.failed) {
                    trace2.add(adLoader);
                }
                long l = System.currentTimeMillis() - l1;
                if(l>1763548727058L){
                    System.out.println(l+"");
                }
                return;
            }
            // Otherwise the pending delay is cancelled. With failed set, the loader is published
            // at once through replaceLoader, tryFallback and notifyCurrentLoaded. With failed
            // clear, it is removed by onLoaderFinished and the checks below still run.
            if (adLoader.isBidLoader() && adLoader.canLoadAgain()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (adLoader.failed) {
                    invalidateSlot(adLoader);
                    replaceLoader(adLoader, currentLoader);

                    AdLoader loader = pollLoader();
                    String loaderDesc = loader != null ? CipherUtil2.decrypt("") + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("") : "";
                    LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + loaderDesc);
                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);

                    tryFallback(loader);

                    AdLoader topLoader = pollLoader();
                    String topDesc = topLoader != null ? CipherUtil2.decrypt("") + topLoader.getSourceName() + CipherUtil2.decrypt("") + topLoader.getPositionId() + CipherUtil2.decrypt("") + topLoader.getEcpm() + CipherUtil2.decrypt("") : "";
                    LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + topDesc);

                    ThreadHelper.runOnMainThread(this::notifyCurrentLoaded);
                    loaderReady = true;
                    if (config != null) {
                        config.dispatchRequest(slotId);
                    }
                    long l = System.currentTimeMillis() - l1;
                    if(l>1763548727058L){
                        System.out.println(l+"");
                    }
                    return;
                }
                LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + pendingShowLoader.getPositionId());
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + pendingShowLoader.getPositionId(), valid);
                onLoaderFinished(pendingShowLoader);
            }
        }

        // A result for the parked outpriced loader. With failed set, the delayed
        // startLoaderDelayed is cancelled and the loader cached; either way the method stops here.
        if (pendingSwitchLoader != null && adLoader == pendingSwitchLoader) {
            if (adLoader.failed) {
                mainHandler2.removeCallbacksAndMessages(null);
                cacheLoader(slotId, adLoader);
                pendingSwitchLoader = null;
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
            } else {
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt(""), valid);
            }
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return;
        }

        // Parallel mode records request and display times and reports the statistics with code 500
        // for a reloadable, uncached, unfinished loader. It notifies only once a request has
        // arrived.
        if (parallel) {
            if (adLoader.canLoadAgain() && !adLoader.isCached() && !adLoader.finished) {
                long elapsed = SystemClock.uptimeMillis();
                adLoader.getStatistics().setRequestTime(elapsed);
                if (adLoader.canLoadAgain()) {
                    adLoader.getStatistics().setDisplayTime(elapsed);
                }
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                AdSessionManager.reportAdDetailWithCode(adLoader.getStatistics(), 500, CipherUtil2.decrypt(""));
            } else {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            }
            if (hasRequest) {
                notifyCurrentLoaded();
            }
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return;
        }

        // A ready loader moves the best ready loader into place. In an acyclic chain, pending
        // delays are cancelled and dispatchLoad is scheduled, with ready set only when a best
        // loader was found.
        if (isLoaderReady(adLoader)) {
            if (adLoader.failed) {
                invalidateSlot(adLoader);
            }
            AdLoader nextLoader = findBestReadyLoader();
            if (nextLoader != null) {
                LogHelper.infoLevel(logTag, tag + CipherUtil2.decrypt("") + nextLoader.getPositionId() + CipherUtil2.decrypt("") + nextLoader.getEcpm(), 2);
                trace.append(CipherUtil2.decrypt(""));
                detachLoader(nextLoader, false);
                insertLoader(nextLoader);
            }
            if (isChainAcyclic()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    ready = true;
                }
                scheduleNotifyLoaded();
            } else {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            }
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return;
        }
        if (isChainAcyclic() && hasCurrentLoader()) {
            mainHandler2.removeCallbacksAndMessages(null);
            ready = true;
            scheduleNotifyLoaded();
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return;
        }
        // Every loader settled without a usable one: pending delays are cancelled, the chain is
        // cleared and the reporter is cancelled through release.
        if (hasNoPendingLoaders()) {
            mainHandler2.removeCallbacksAndMessages(null);
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            clearChain(true);
            release();
        }
        long l = System.currentTimeMillis() - l1;
        if(l>1763548727058L){
            System.out.println(l+"");
        }
    }

    /**
     * 判断广告加载器是否准备好
     *
     * @param adLoader 广告加载器
     * @return 是否准备好
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        // A reloadable bid loader counts as ready while it is uncached and not below the floor,
        // even before it finishes. Every other loader, and a bid loader failing those tests,
        // counts only when its finished and failed flags are both set.
        if (adLoader.isBidLoader()) {
            if (adLoader.canLoadAgain() && !adLoader.isCached() && !adLoader.belowFloor) {
                long l = System.currentTimeMillis() - l1;
                if(l>1763548727058L){
                    System.out.println(l+"");
                }
                return true;
            } else {
                boolean bool = adLoader.finished && adLoader.failed;
                long l = System.currentTimeMillis() - l1;
                if(l>1763548727058L){
                    System.out.println(l+"");
                }
                return bool;
            }
        } else {
            boolean bool = adLoader.finished && adLoader.failed;
            long l = System.currentTimeMillis() - l1;
            if(l>1763548727058L){
                System.out.println(l+"");
            }
            return bool;
        }
    }

    /**
     * 结束加载并通知结果
     */
    public void startLoading() {
        long l = System.currentTimeMillis();
        isReady();
        tryFallback(null);

        // With a head left after tryFallback, hasRequest is set and onAdLoaded is posted;
        // otherwise onAdFailed is posted. loaderReady is set either way, so later dispatches stop
        // choosing.
        AdLoader head = pollLoader();
        if (head != null) {
            hasRequest = true;
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            ThreadHelper.runOnMainThread(() -> notifyAdLoaded(head));
        } else {
            LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + trace);
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            ThreadHelper.runOnMainThread(this::notifyAllFailed);
        }
        loaderReady = true;
        if (config != null) {
            config.dispatchRequest(slotId);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 检查是否存在已就绪的最佳加载器
     *
     * @return 是否存在
     */
    public boolean hasCurrentLoader() {
        long l = System.currentTimeMillis();
        boolean aBoolean = findBestReadyLoader() != null;
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
        return aBoolean;
    }

    /**
     * 设置报告器
     *
     * @param reporter 报告器
     */
    public void setReporter(Lifecycle3 reporter) {
        long l = System.currentTimeMillis();
        this.reporter = reporter;
        // aborted is true only for the two request controller types; any other reporter, or null,
        // clears it.
        this.aborted = (reporter instanceof AdRequestController2) || (reporter instanceof AdRequestController);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 获取当前激活的加载器
     *
     * @return 广告加载器
     */
    public AdLoader getActiveLoader() {
        long l = System.currentTimeMillis();
        // The active loader is the node after the head, not the head itself, and only while ready
        // is set.
        if (ready && headLoader != null) {
            AdLoader fallback = headLoader.getNext();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return fallback;
        } else {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return null;
        }
    }

    /**
     * 加载尝试时触发
     *
     * @param adLoader 广告加载器
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadAttempt(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            String logMessage = String.format(
                    CipherUtil2.decrypt(""),
                    tag, Integer.valueOf(adLoader.getPositionType()), adLoader.fallbackPrice, adLoader.getPositionId(), adLoader.getSceneAdId()
            );
            LogHelper.info(logTag, logMessage);
        }
        trace.append(CipherUtil2.decrypt("")).append(adLoader.getPositionId())
                .append(CipherUtil2.decrypt("")).append(adLoader.getSourceName())
                .append(CipherUtil2.decrypt(""));

        // Routes the loader by mode, reports readiness unless parallel mode has no request yet,
        // and then marks the loader ready.
        if (biddingEnabled) {
            handleLoaderReady(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }

        if (!parallel || hasRequest) {
            isReady();
        }
        markLoaderReady(adLoader);
        long l = System.currentTimeMillis() - l1;
        if(l>1763548727058L){
            System.out.println(l+"");
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        long l = System.currentTimeMillis();
        // Requires setReporter to have run, since reporter is dereferenced without a check.
        this.reporter.cancel();
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 处理加载器准备好时的回调
     *
     * @param adLoader 广告加载器
     */
    public void handleLoaderReady(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (isFinished()) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }
        // v is TRUE only after this loader's load timeout fired.
        Boolean v = loadingMap.get(adLoader);
        // A result with failed set is dropped from the chain and cached when it arrived after its
        // timeout, or in parallel mode for bid or cached loaders. When loaderReady is set, another
        // config dispatch follows.
        if (adLoader.failed) {
            boolean changed;
            if (adLoader.canLoadAgain() && Boolean.TRUE.equals(v)) {
                loadingMap.remove(adLoader);
                changed = true;
            } else if (!adLoader.isBidLoader() && !adLoader.isCached() || !parallel) {
                changed = false;
            } else {
                changed = true;
            }
            if (changed) {
                LogHelper.warn(logTag, logTag + CipherUtil2.decrypt("") + adLoader.getPositionId());
                trace.append(CipherUtil2.decrypt(""));
                remove(adLoader);
                cacheLoader(slotId, adLoader);
                if (loaderReady && config != null) {
                    config.dispatchRequest(slotId);
                }
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727058L){
                    System.out.println(l3+"");
                }
                return;
            }
        }
        // Parallel mode reports statistics like handleLoaderResult does, but skips loaders with a
        // timer entry and notifies whether or not a request has arrived.
        if (parallel) {
            if (adLoader.canLoadAgain() && !adLoader.isCached() && !loadingMap.containsKey(adLoader)) {
                long elapsed = SystemClock.uptimeMillis();
                adLoader.getStatistics().setRequestTime(elapsed);
                if (adLoader.canLoadAgain()) {
                    adLoader.getStatistics().setDisplayTime(elapsed);
                }
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
                AdSessionManager.reportAdDetailWithCode(adLoader.getStatistics(), 500, CipherUtil2.decrypt(""));
            } else {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            }
            notifyCurrentLoaded();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }
        // Floor check. A bid loader whose eCPM is below the configured limit is marked finished,
        // not failed, and belowFloor, so isLoaderReady rejects it. Example: a limit of 5.0 and an
        // eCPM of 3.2 mark it, while 5.0 does not.
        if (config.isFlag64Set() && adLoader.isBidLoader()) {
            Double bidLimit = config.getBidLimitEcpm();
            double price = adLoader.getEcpm();
            if (bidLimit != null && price < bidLimit) {
                adLoader.finished = true;
                adLoader.failed = false;
                adLoader.belowFloor = true;
                LogHelper.warn(logTag, CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("") + adLoader.getPositionId() + CipherUtil2.decrypt("") + price + CipherUtil2.decrypt("") + bidLimit + CipherUtil2.decrypt(""));
                if (!adLoader.isCached()) {
                    adLoader.recordError(CipherUtil2.decrypt(""));
                }
            }
        }
        // Once the chain is acyclic, the pending delayed tasks and the reporter are stopped.
        if (isChainAcyclic()) {
            mainHandler2.removeCallbacksAndMessages(null);
            reporter.stop();
        }
        // First sighting of a reloadable AdBidLoader with failed and belowFloor clear. It gets a
        // FALSE timer entry and a loadTimeout message, reportAndFinish starts it and its start
        // time is recorded. The next callback for it finds the entry and carries on below.
        if (!loadingMap.containsKey(adLoader) && adLoader instanceof AdBidLoader && adLoader.isBidLoader() && adLoader.canLoadAgain() && !adLoader.failed && !adLoader.belowFloor) {
            loadingMap.put(adLoader, Boolean.FALSE);
            sendLoadTimeout(adLoader);
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + adLoader.getSourceName() + CipherUtil2.decrypt("") + adLoader.getPositionId() + CipherUtil2.decrypt(""));
            ((AdBidLoader) adLoader).reportAndFinish();
            adLoader.loadStartTime = SystemClock.uptimeMillis();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }
        LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + adLoader.getSourceName() + CipherUtil2.decrypt("") + adLoader.getPositionId() + CipherUtil2.decrypt(""));
        // The result is in, so this loader's timeout message and map entry are dropped.
        loadHandler.removeMessages(1, adLoader);
        loadingMap.remove(adLoader);

        if (isLoaderReady(adLoader)) {
            // A ready loader with failed set has its slot invalidated. It is then detached, cached
            // and added back to the chain through addLoader.
            if (adLoader.failed) {
                invalidateSlot(adLoader);
                trace.append(CipherUtil2.decrypt(""));
                detachLoader(adLoader, false);
                cacheLoader(slotId, adLoader);
                trace.append(CipherUtil2.decrypt(""));
                addLoader(adLoader);
            }
            // The next best finished loader is adopted by this chain and moved into place unless a
            // result is already published. scheduleShow runs once the first 25 nodes are done.
            AdLoader nextLoader = findNextBestLoader();
            if (nextLoader != null) {
                nextLoader.setChain(this);
                LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + nextLoader.getPositionId() + CipherUtil2.decrypt("") + nextLoader.getEcpm());
                if (!loaderReady) {
                    trace.append(CipherUtil2.decrypt(""));
                    detachLoader(nextLoader, false);
                    insertLoader(nextLoader);
                }
            }
            if (hasAnyLoaderReady()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    ready = true;
                    LogHelper.info(logTag, tag + nextLoader.getPositionId() + CipherUtil2.decrypt("") + nextLoader.getSceneAdId() + CipherUtil2.decrypt(""));
                }
                scheduleShow();
            } else {
                LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            }
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }

        // The loader itself is not ready, but another finished loader exists and the first 25
        // nodes are done: mark ready and schedule the bidding dispatch.
        if (hasAnyLoaderReady() && findNextBestLoader() != null) {
            mainHandler2.removeCallbacksAndMessages(null);
            ready = true;
            scheduleShow();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }

        // Otherwise, when the first 25 nodes all finished with failed clear, pending tasks are
        // cancelled and the reporter resumed.
        if (isChainWithinDepth()) {
            mainHandler2.removeCallbacksAndMessages(null);
            LogHelper.info(logTag, tag + CipherUtil2.decrypt(""));
            reporter.resume();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 获取最新的广告加载器
     * @return 最新的广告加载器
     */
    @Override
    public AdLoader takeLoader(boolean discardFailed) {
        long l = System.currentTimeMillis();
        // Only while ready: returns the node after the head. With an empty chain and discardFailed
        // set, getLoader(false) is inserted and the polled head is returned.
        if (ready) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.getNext();
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727058L){
                    System.out.println(l3+"");
                }
                return nextLoader;
            }
            if (!discardFailed) {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727058L){
                    System.out.println(l3+"");
                }
                return null;
            }
            AdLoader fallbackLoader = getLoader(false);
            if (fallbackLoader != null) {
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + fallbackLoader.getPositionId(), valid);
                insertLoader(fallbackLoader);
                AdLoader polledAdLoader = pollLoader();
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727058L){
                    System.out.println(l3+"");
                }
                return polledAdLoader;
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
        return null;
    }


    /**
     * 加载成功时触发
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        LogHelper.info(logTag, tag + CipherUtil2.decrypt("") + adLoader.getPositionType() + CipherUtil2.decrypt("") + adLoader.getPositionId() + CipherUtil2.decrypt(""));
        trace.append(CipherUtil2.decrypt(""))
                .append(adLoader.getPositionId())
                .append(CipherUtil2.decrypt(""))
                .append(adLoader.getSourceName())
                .append(CipherUtil2.decrypt(""));

        // Bidding mode also tells the loader the winner through chooseBetterLoader once the chain
        // is updated; unlike onLoadAttempt, the loader is not marked ready here.
        if (biddingEnabled) {
            handleLoaderReady(adLoader);
            chooseBetterLoader(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }

        if (!parallel || hasRequest) {
            isReady();
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 获取父链
     *
     * @return 父链
     */
    public AdChain getParent2() {
        long l = System.currentTimeMillis();
        AdChain parentChain = this.parent2;
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return parentChain;
    }

    /**
     * 查找下一个最佳加载器
     *
     * @return 广告加载器
     */
    public AdLoader findNextBestLoader() {
        long l = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return null;
        }
        // Same selection as findBestReadyLoader, but over the first 25 nodes only, and only for
        // loaders whose finished and failed flags are also set, so a reloadable bid loader still
        // loading is skipped. Example: finished-and-failed loaders priced 1.5 and 2.5 give the
        // second.
        for (int margin = MAX_CHAIN_DEPTH; current != null && margin > 0; margin--, current = current.getNext()) {
            if (isLoaderReady(current) && current.finished && current.failed) {
                if (best != null || current.fallbackPrice == null) {
                    Double price = current.fallbackPrice;
                    if (price == null || !(price > best.fallbackPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
        return best;
    }

    /**
     * 判断链上前若干个加载器是否都已结束
     *
     * @return 是否都已结束
     */
    public boolean hasAnyLoaderReady() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = headLoader;
        int margin = MAX_CHAIN_DEPTH;
        while (adLoader != null && margin > 0) {
            // changed is true for a reloadable loader whose timeout fired, and such a loader
            // counts as done. An empty chain returns true.
            Boolean v = loadingMap.get(adLoader);
            boolean changed = adLoader.canLoadAgain() && Boolean.TRUE.equals(v);
            if (!adLoader.finished && !changed) {
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727058L){
                    System.out.println(l3+"");
                }
                return false;
            }
            margin--;
            AdLoader nextLoader = adLoader.getNext();
            adLoader = nextLoader;
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
        return true;
    }

    /**
     * 更新状态
     *
     * @param observable 可观察对象
     * @param arg 参数
     */
    @Override
    public void update(Observable observable, Object arg) {
        long l = System.currentTimeMillis();
        // Only ConfigEntry arguments are handled. The label picks one of four actions, and a label
        // matching none does nothing.
        if (!(arg instanceof ConfigEntry)) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }

        ConfigEntry entry = (ConfigEntry) arg;
        String label = entry.label;
        // Dispatch again for the current mode, then report readiness.
        if (CipherUtil2.decrypt("").equals(label)) {
            if (biddingEnabled) {
                scheduleShow();
            } else {
                scheduleNotifyLoaded();
            }
            isReady();
        } else if (CipherUtil2.decrypt("").equals(label)) {
            logRequestDetail(entry.config);
            setAdRequest(entry.config);
        } else if (CipherUtil2.decrypt("").equals(label)) {
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + entry.weight);
            ThreadHelper.runOnMainThread(() -> onEventUpdate(entry));
        } else if (CipherUtil2.decrypt("").equals(label)) {
            // Dispatch again only, without a readiness report.
            LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
            if (biddingEnabled) {
                scheduleShow();
            } else {
                scheduleNotifyLoaded();
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 设置父链
     *
     * @param parent 父链
     */
    public void setParent2(AdChain parent) {
        long l = System.currentTimeMillis();
        this.parent2 = parent;
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 重试加载器
     *
     * @param adLoader 广告加载器
     */
    public void retryLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Parallel mode zeroes the eCPM before the reset and sets status 2 afterward. The loader
        // is reset and marked ready before it is routed like a fresh callback.
        if (parallel) {
            adLoader.setEcpm(0.0);
        }
        adLoader.resetState();
        markLoaderReady(adLoader);
        if (biddingEnabled) {
            handleLoaderReady(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }
        if (parallel) {
            adLoader.setStatus(2);
        }
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // Also destroys the parent chain and drops every pending task on both handlers, including
        // the load timeouts.
        super.destroy();
        AdChain adChain = this.parent2;
        if (adChain != null) {
            adChain.destroy();
        }
        mainHandler2.removeCallbacksAndMessages(null);
        this.loadHandler.removeCallbacksAndMessages(null);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 准备广告
     */
    @Override
    public void prepare() {
        long l = System.currentTimeMillis();
        // trace2 is cleared even when the reporter is not running; in that case nothing else
        // starts.
        trace2.clear();
        if (!reporter.isRunning()) {
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727058L){
                System.out.println(l3+"");
            }
            return;
        }
        AdLoader current = headLoader;
        LogHelper.info(logTag, new StringBuilder().append(tag).append(CipherUtil2.decrypt("")).append(CipherUtil2.decrypt(biddingEnabled ? "" : "")).toString());
        // Each chain node is logged, has its statistics reported and adds one to the slot count
        // for adType.
        while (current != null) {
            String suffix = current.isCached() ? CipherUtil2.decrypt("") : current.canLoadAgain() ? CipherUtil2.decrypt("") : current.isBidLoader() ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
            LogHelper.info(
                    logTag,
                    tag + CipherUtil2.decrypt("") + current.getPositionType() + CipherUtil2.decrypt("") + current.getPositionId() + CipherUtil2.decrypt("") + current.getSceneAdId() + CipherUtil2.decrypt("") + suffix + CipherUtil2.decrypt(""));
            AdSessionManager.reportAdDetail(current.getStatistics());
            this.getConfig().incrementSlotCount(adType);
            current = current.getNext();
        }
        // The reporter's callback fires after loadTimeout unless a
        // removeCallbacksAndMessages(null) on mainHandler2 cancels it first; loading then starts
        // through the config's controller facade.
        mainHandler2.postDelayed(reporter.getCallback(), loadTimeout);
        new AdRequestManager2.ControllerFacade(this.config).startLoad();
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 条件满足时上报广告加载
     */
    @Override
    public void isReady() {
        long l = System.currentTimeMillis();
        // Bidding mode delegates the decision to logAdState.
        if (biddingEnabled) {
            logAdState();
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }

        // With a request manager, the report waits for hasRequest and for the manager to be
        // reporting or acyclic. Without one, sequential mode waits for a request.
        AdChain request = adRequest;
        if (request != null) {
            if (!hasRequest) {
                LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
            if (!request.reporting && !request.isChainAcyclic()) {
                LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
        } else if (!hasRequest && !parallel) {
            LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        // While a delayed show is pending, the report goes out only after a publish (loaderReady
        // with a head), and otherwise waits for loaderDone.
        if (needsPublish) {
            if (loaderReady && pollLoader() != null) {
                LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
                getConfig().reportLoadedAd();
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
            if (!loaderDone) {
                LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
                long l3 = System.currentTimeMillis() - l;
                if(l3>1763548727059L){
                    System.out.println(l3+"");
                }
                return;
            }
        }
        // Last gate: sequential mode needs an acyclic chain before reporting.
        if (!parallel && !isChainAcyclic()) {
            LogHelper.debugLevel(logTag, tag + CipherUtil2.decrypt(""), 2);
            long l3 = System.currentTimeMillis() - l;
            if(l3>1763548727059L){
                System.out.println(l3+"");
            }
            return;
        }
        LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
        getConfig().reportLoadedAd();
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727059L){
            System.out.println(l3+"");
        }
    }

    /**
     * 在主线程安排分发加载结果
     */
    public void scheduleNotifyLoaded() {
        long l = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(this::dispatchLoad, false);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * 在主线程安排竞价分发
     */
    public void scheduleShow() {
        long l = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(this::dispatchBiddingLoad, false);
        long l3 = System.currentTimeMillis() - l;
        if(l3>1763548727058L){
            System.out.println(l3+"");
        }
    }

    /**
     * Called with the loader about to be published and the backup currentLoader, from
     * selectAndShowLoader, dispatchLoad and the failed pending-show path in handleLoaderResult.
     */
    public abstract void replaceLoader(AdLoader adLoader, AdLoader loader);

}
