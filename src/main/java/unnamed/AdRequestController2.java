/*
 * Runs the closing step of a WaterfallAdManager request. isRunning (once the manager is finished),
 * the runnable from getCallback, and resume can each call stop. stop takes a snapshot of the best
 * price for each loader source, and only its first call goes on. That call hands the prices to
 * postLoad, either at once or through a timeout-wrapped callback registered with
 * AdAutoStrategyManager. postLoad moves the work to a background thread, and doLoad then returns
 * to the main thread for cancel. Apart from the reporting flag, all state lives in the manager's
 * fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 implements Lifecycle3 { // controller for a waterfall ad request
    /**
     * The manager whose loader list, config and flags every method reads and writes; doLoad also
     * uses it as an AdChain.
     */
    private final WaterfallAdManager context;
    /**
     * Flipped once by compareAndSet in stop and never cleared, so reusing this instance never
     * reports again.
     */
    private final AtomicBoolean reporting; // makes sure the load result is delivered only once
    private final String logTag;
    private final String logPrefix;

    public AdRequestController2(WaterfallAdManager adManager) {
        this.context = adManager;
        this.reporting = new AtomicBoolean(false);
        this.logTag = adManager.logTag;
        this.logPrefix = adManager.tag;
    }

    // highest price per source type among the loaders that finished
    private Map<String, Double> collectPrices() {
        // Walks the linked list from headLoader through getNext and skips loaders that have
        // neither succeeded nor failed. Only a bidding or bid loader contributes its eCPM; any
        // other loader contributes -1, so a source with no bidders maps to -1.
        long l = System.currentTimeMillis();
        HashMap<String, Double> hashMap = new HashMap<>();
        AdLoader loader = this.context.headLoader;
        while (loader != null) {
            if (loader.isLoadSucceeded() || loader.isFailed()) {
                String sourceKey = loader.getSourceName();
                double d = -1.0d; // default negative price
                double price = loader.isBidding() || loader.isBidLoader() ? loader.getEcpm() : -1.0d;
                // Example: bids of 2.5 then 1.0 for one source leave 2.5, and a non-bidder's -1
                // followed by a 3.0 bid becomes 3.0. A stored null counts as -1, so any higher
                // price replaces it.
                if (!hashMap.containsKey(sourceKey)) {
                    hashMap.put(sourceKey, price);
                } else {
                    Double d2 = hashMap.get(sourceKey);
                    if (d2 != null) {
                        d = d2;
                    }
                    if (price > d) {
                        hashMap.put(sourceKey, price);
                    }
                }
            }
            loader = loader.getNext();
        }
        long l2 =
                System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");

        }
        return hashMap;
    }

    private void reportResult(boolean z) {
        long l = System.currentTimeMillis();
        // Without a config nothing is sent; otherwise the slot id and the flag as text go to
        // AdSessionManager.
        if (this.context.config != null) {
            AdSessionManager.reportTwoFields(this.context.slotId, String.valueOf(z));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    private void postLoad(Map map, Boolean bool) {
        long l = System.currentTimeMillis();
        LogHelper.info(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
        // The Boolean from the ready callback is not used. Only the price map captured in stop is
        // passed on, and the work leaves the calling thread.
        ThreadHelper.runInBackground(() -> doLoad(map)); // background execution
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    private void doLoad(Map map) {
        long l = System.currentTimeMillis();
        AdChain chain = this.context;
        // Order matters. First it reports whether AdSdkConfig enables reporting for this floor
        // type, source and max size. Then it pushes the prices into parent2 and cancels loading
        // through the config's facade. Only after that is cancel posted to the main thread, so
        // parent2 is prepared after it has its prices.
        reportResult(AdSdkConfig.isReportEnabled(chain.floorType, chain.adSource, chain.getMaxSize()));
        this.context.applyBidPrices(map, this.context.parent2);
        new AdRequestManager2.ControllerFacade(this.context.config).cancelLoad();
        ThreadHelper.runOnMainThread(this::cancel);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    private void beginLoad() {
        long l = System.currentTimeMillis();
        // Reached only through the runnable from getCallback; sets the parallel flag before
        // stopping.
        this.context.parallel = true;
        LogHelper.info(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
        stop();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public boolean isRunning() {
        long l = System.currentTimeMillis();
        // With no parent2 the manager is flagged as having no backup and a request. Then a
        // finished manager triggers stop and returns false; otherwise it returns true without
        // stopping.
        if (this.context.parent2 == null) {
            this.context.noBackup = true;
            this.context.hasRequest = true;
        } else {
            LogHelper.debug(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
        }
        if (this.context.isFinished()) {
            LogHelper.info(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
            stop();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1763548727097L) {
                System.out.println(l2 + "");
            }
            return false;
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1763548727097L) {
            System.out.println(l3 + "");
        }
        return true;
    }

    @Override
    public void cancel() {
        long l = System.currentTimeMillis();
        // With a parent2, only that chain is prepared. Otherwise this manager is marked not ready
        // and schedules either a show (bidding enabled) or a loaded notification.
        AdChain chain = this.context.parent2;
        if (chain != null) {
            chain.prepare();
        } else {
            LogHelper.info(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
            this.context.ready = false;
            if (this.context.biddingEnabled) {
                this.context.scheduleShow();
            } else {
                this.context.scheduleNotifyLoaded();
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1763548727097L) {
            System.out.println(l3 + "");
        }
    }

    @Override
    public Runnable getCallback() {
        long l = System.currentTimeMillis();
        // Each call returns a new runnable, but running any of them still reports at most once
        // because stop is guarded.
        Runnable runnable = () -> beginLoad();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
        return runnable;
    }

    @Override
    public void pause() {
        long l = System.currentTimeMillis();
        // ready records whether any next best loader exists, and with none the manager is also
        // marked aborted; scheduleShow runs in both cases.
        AdLoader findWinner = this.context.findNextBestLoader();
        AdChain chain = this.context;
        boolean z = true;
        if (findWinner == null) {
            z = false;
        }
        chain.ready = z;
        if (!z) {
            chain.aborted = true;
        }
        this.context.scheduleShow();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void resume() {
        long l = System.currentTimeMillis();
        // The skipped flag lets only the first resume log and stop; later calls do nothing.
        if (!this.context.skipped) {
            this.context.skipped = true;
            LogHelper.debug(this.logTag, this.logPrefix + StringDecoder.decrypt(""));
            stop();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1763548727097L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void stop() {
        long l = System.currentTimeMillis();
        // Prices are collected even on repeat calls that compareAndSet then turns away; only the
        // caller that changes reporting from false to true continues.
        Map collectPrices = collectPrices();
        if (!this.reporting.compareAndSet(false, true)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1763548727097L) {
                System.out.println(l2 + "");
            }
        } else {
            BooleanProducer producer = (BooleanProducer<Boolean>) bool -> {
                postLoad(collectPrices, bool);
            };
            CallbackWrapper adCallbackWithTimeout = new CallbackWrapper(producer);
            // The timeout action set below removes this callback from AdAutoStrategyManager.
            TimeoutCallback timeoutCallback = new TimeoutCallback(adCallbackWithTimeout, 60, false);
            // With AdCacheManager3's switch on, the result true is delivered at once; otherwise
            // delivery waits for AdAutoStrategyManager's ready callbacks.
            if (AdCacheManager3.isSwitchOn()) {
                timeoutCallback.onResult(true);
            } else {
                timeoutCallback.setTimeoutAction(() -> {
                    long l3 = System.currentTimeMillis();
                    AdAutoStrategyManager.getInstance().removeCallback(timeoutCallback);
                    long l4 = System.currentTimeMillis() - l3;
                    if (l4 > 1763548727097L) {
                        System.out.println(l4 + "");
                    }
                });
                AdAutoStrategyManager.getInstance().addReadyCallback(timeoutCallback);
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1763548727097L) {
                System.out.println(l3 + "");
            }
        }
    }
}
