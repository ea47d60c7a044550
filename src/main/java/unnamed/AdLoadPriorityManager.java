/*
 * Decides how many ad loaders to start and caps the eCPM of bidding loaders against the best
 * competing loader. Two shared atomic counters are set by setCounters. loadLoaders reads one of
 * them to limit how many unstarted loaders from a set it hands to startLoader. Both loadLoaders
 * and onResultReceived start nothing when both counters are -1 or either is 0. onResultReceived
 * may first run adjustLoaderPrice, whose choice of competitor depends on isBothSkipped and so on
 * the stage value set by initStage.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Limits how many ad loaders are started at once and adjusts the price of bidding loaders.
 */
public class AdLoadPriorityManager {
    /**
     * Log tag for this class; other log calls pass their own decrypted tag instead.
     */
    private static final String TAG = CipherUtil2.decrypt("");
    private static final int DEFAULT_STATE = 0;
    public static final int STATE_CLOSED = 0;
    public static final int STATE_EMPTY = 0;
    private static final int STATE_LOCKED = -1;
    /**
     * Stays null until the first initStage call; isStageActive and isStageTwo report false while
     * it is null.
     */
    private static AtomicInteger sAvailableStage = null;

    /**
     * Start limits shared by all callers. A value of 0 in either counter blocks all starts, and -1
     * in both does too. A negative value in only one counter, say primary -1 and secondary 3,
     * blocks only loadLoaders calls for that side, because onResultReceived checks just the two
     * combined conditions.
     */
    private static final AtomicInteger sAvailablePrimaryCount = new AtomicInteger(0);
    private static final AtomicInteger sAvailableSecondaryCount = new AtomicInteger(0);

    static {
        // Runs once when the class is loaded, so the registration is in place before any method
        // here logs.
        LogConfig.register(CipherUtil2.decrypt(""), 2);
    }

    /**
     * Starts at most as many unstarted loaders as the selected counter allows; z true picks the
     * primary counter and false the secondary. The loop walks the set in its own iteration order,
     * so which loaders win a limited count depends on the Set implementation the caller passes.
     * Nothing is started for a null or empty set, or when the counters block starts.
     */
    public static void loadLoaders(Set<LoaderEntry> loaderEntries, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaderEntries == null || loaderEntries.size() < 1) {
            LogHelper.info(TAG, CipherUtil2.decrypt(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            // Every method measures its wall time from entry and prints the elapsed milliseconds
            // to standard output only if it exceeds this fixed threshold; the same check follows
            // each return path.
            if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return;
        }
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loaderEntries.toString());
        }
        if (isBothLocked() || isAnyCounterZero()) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(TAG, CipherUtil2.decrypt("") + sAvailablePrimaryCount.get() + CipherUtil2.decrypt("") + sAvailableSecondaryCount.get());
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
            return;
        }
        // Example: z true with counters primary 2 and secondary 5 gives a limit of 2 for this
        // call.
        int i = (z ? sAvailablePrimaryCount : sAvailableSecondaryCount).get();
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + (z ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("")));
        }
        // Reached when one counter is negative but the other is not, such as primary -1 and
        // secondary 4 with z true: neither combined check fires, but the limit of -1 still stops
        // the call.
        if (i < 1) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(TAG, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + (z ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("")));
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
            }
            return;
        }
        Iterator it = loaderEntries.iterator();
        // Number of loaders passed to startLoader in this call, also logged as an index. A loader
        // counts against the limit even if startLoader then declines it because its source name
        // does not match.
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            LoaderEntry loaderEntry = (LoaderEntry) it.next();
            // Only non-null entries whose isTimeToLoad() returns false are candidates; the rest
            // are just logged and skipped.
            if (loaderEntry != null && !loaderEntry.isTimeToLoad()) {
                AdLoader adLoader = loaderEntry.loader;
                // Null or already started loaders are passed over without using up the limit.
                // Example with limit 2 and entries A started, B, C and D unstarted: B and C are
                // started, then the loop stops before D.
                if (adLoader == null || adLoader.isStarted()) {
                    if (MainSdk.isDebuggable()) {
                        LogHelper.info(TAG, CipherUtil2.decrypt("") + i2 + CipherUtil2.decrypt(""));
                    }
                } else {
                    if (MainSdk.isDebuggable()) {
                        String str = CipherUtil2.decrypt("");
                        AdLoader adLoader2 = loaderEntry.loader;
                        logLoader(str, adLoader2, adLoader2.getRequestId());
                    }
                    startLoader(loaderEntry.loader, i2);
                    i2++;
                    // stop once as many loaders as allowed have been started
                    if (i2 >= i) {
                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(TAG, CipherUtil2.decrypt(""));
                        }
                        break;
                    }
                }
            } else {
                if (MainSdk.isDebuggable()) {
                    String str2 = CipherUtil2.decrypt("") + i2 + CipherUtil2.decrypt("");
                    LogHelper.info(TAG, str2 + (loaderEntry != null ? loaderEntry.toString() : CipherUtil2.decrypt("")));
                }
            }
        }
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt(""));
        }
        long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis6 - currentTimeMillis) + "");
        }
    }

    /**
     * True only after initStage has stored a positive value; 0, negatives or no call at all give
     * false.
     */
    public static boolean isStageActive() {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = sAvailableStage;
        boolean z = atomicInteger != null && atomicInteger.get() > 0;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    /**
     * The first call creates the shared counter; later calls overwrite it in place, so readers of
     * the existing AtomicInteger see the new stage.
     */
    public static void initStage(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (sAvailableStage == null) {
            sAvailableStage = new AtomicInteger(i);
        }
        sAvailableStage.set(i);
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + i);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Lowers a bidding loader's eCPM to at most one more than the strongest rival found, or leaves
     * it alone. A null manager or a fixed-price loader returns at once. If the top loader from
     * either AdLoaderSelector or the request's AdLoaderStore has a higher eCPM than this loader,
     * the method returns without changing anything. Otherwise it gathers a competitor from both
     * sources and then caps this loader against that competitor.
     */
    private static void adjustLoaderPrice(AdRequestManager2 adRequestManager2, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adRequestManager2 == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return;
        }
        if (adLoader.isFixedPrice()) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
            return;
        }
        String positionId2 = adRequestManager2.getPositionId2();
        String requestId2 = adRequestManager2.getRequestId2();
        logLoader(CipherUtil2.decrypt(""), adLoader, requestId2);
        AdLoader adLoader2 = null;
        AdLoader[] pickLoaders = AdLoaderSelector.pickLoaders(positionId2, adRequestManager2, null, true, true);
        // The index-0 entry is treated as the leading candidate and index 1 as the fallback. The
        // code indexes [1] without checking the array length.
        if (pickLoaders != null && pickLoaders[0] != null) {
            logLoader(CipherUtil2.decrypt(""), pickLoaders[0], requestId2);
            logLoader(CipherUtil2.decrypt(""), pickLoaders[1], requestId2);
            if (pickLoaders[0].getEcpm() > adLoader.getEcpm()) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis > 1763548727110L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
                }
                return;
            }
            // The second pick becomes the competitor when the first is this loader itself or when
            // both qualify under isBothSkipped. The second pick is taken without comparing its
            // eCPM and may be null.
            adLoader2 = pickLoaders[0].equals(adLoader) || isBothSkipped(CipherUtil2.decrypt(""), adLoader, pickLoaders[0]) ? pickLoaders[1] : pickLoaders[0];
            logLoader(CipherUtil2.decrypt(""), pickLoaders[1], requestId2);
        }
        if (adRequestManager2.getRequestParams() instanceof AdLoaderStore) {
            AdLoader[] loaders = ((AdLoaderStore) adRequestManager2.getRequestParams()).getLoaders(adRequestManager2.getSlotKey(), null, true);
            if (loaders != null && loaders[0] != null) {
                logLoader(CipherUtil2.decrypt(""), loaders[0], requestId2);
                logLoader(CipherUtil2.decrypt(""), loaders[1], requestId2);
                if (loaders[0].getEcpm() > adLoader.getEcpm()) {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    long currentTimeMillis5 = System.currentTimeMillis();
                    if (currentTimeMillis5 - currentTimeMillis > 1763548727110L) {
                        System.out.println((currentTimeMillis5 - currentTimeMillis) + "");
                    }
                    return;
                }
                // A store loader replaces the competitor from AdLoaderSelector only when it has a
                // higher eCPM or no competitor exists yet. If both loaders qualify under
                // isBothSkipped, loaders[1] is taken instead, without comparing its eCPM.
                if (!loaders[0].equals(adLoader)) {
                    if (adLoader2 == null || adLoader2.getEcpm() < loaders[0].getEcpm()) {
                        if (isBothSkipped(CipherUtil2.decrypt(""), adLoader, loaders[0])) {
                            adLoader2 = loaders[1];
                        } else {
                            adLoader2 = loaders[0];
                        }
                    }
                } else if (loaders[1] != null && (adLoader2 == null || adLoader2.getEcpm() < loaders[1].getEcpm())) {
                    adLoader2 = loaders[1];
                }
            }
        }
        logLoader(CipherUtil2.decrypt(""), adLoader2, requestId2);
        // With no competitor the loader's own eCPM is written back unchanged.
        if (adLoader2 == null) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + adLoader.getEcpm());
            adLoader.setEcpm(adLoader.getEcpm());
        } else {
            // The +1 is added through BigDecimal built from each double's decimal string, then
            // converted back to a double. Example: own 12.0 with competitor 8.5 gives min(12.0,
            // 9.5) = 9.5; own 9.0 with competitor 8.5 keeps 9.0.
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + Math.min(adLoader.getEcpm(), BigDecimal.valueOf(adLoader2.getEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue()));
            adLoader.setEcpm(Math.min(adLoader.getEcpm(), BigDecimal.valueOf(adLoader2.getEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue()));
        }
        long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis6 - currentTimeMillis) + "");
        }
    }

    /**
     * Handles a loader result, but only for loaders whose source name equals a fixed value; others
     * return at once. A price adjustment needs a non-null manager with its flag set and a bidding
     * loader; a non-bidding loader is only logged. The start attempt afterwards runs even when the
     * manager is null.
     */
    public static void onResultReceived(AdRequestManager2 adRequestManager2, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || adLoader.getSource() == null || !CipherUtil2.decrypt("").equals(adLoader.getSourceName())) {
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis5 - currentTimeMillis) + "");
            }
            return;
        }
        if (adRequestManager2 != null) {
            if (!adRequestManager2.isFlag2Set()) {
                if (MainSdk.isDebuggable()) {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + adRequestManager2.isFlag2Set());
                }
            } else if (adLoader.isBidding()) {
                adjustLoaderPrice(adRequestManager2, adLoader);
            } else {
                logLoader(CipherUtil2.decrypt(""), adLoader, "");
            }
        }
        // Uses only the combined counter checks, not the per-side limit that loadLoaders applies.
        if (isBothLocked() || isAnyCounterZero()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return;
        }
        // The index -1 only marks this path in the log; startLoader does nothing for a loader that
        // has already started.
        startLoader(adLoader, -1);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
    }

    /**
     * True only when the stage is active and both loaders are non-null, have non-null sources,
     * carry the same fixed source name and are not fixed-price. The first argument is used only as
     * the log tag.
     */
    public static boolean isBothSkipped(String str, AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isStageActive() && adLoader != null && adLoader.getSource() != null) {
            String sourceType = adLoader.getSourceName();
            if (CipherUtil2.decrypt("").equals(sourceType) && !adLoader.isFixedPrice() && adLoader2 != null && adLoader2.getSource() != null) {
                String sourceType2 = adLoader2.getSourceName();
                if (CipherUtil2.decrypt("").equals(sourceType2) && !adLoader2.isFixedPrice()) {
                    if (MainSdk.isDebuggable()) {
                        LogHelper.info(str, CipherUtil2.decrypt(""));
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                    }
                    return true;
                }
                // Logs the second loader's source name when the first loader qualified but the
                // second did not, whether the cause was its name or its fixed price.
                if (MainSdk.isDebuggable()) {
                    LogHelper.info(str, CipherUtil2.decrypt("") + sourceType2);
                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return false;
    }

    /**
     * The two counters are written one after the other, not as one atomic step.
     */
    public static void setCounters(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = sAvailablePrimaryCount;
        atomicInteger.set(i);
        AtomicInteger atomicInteger2 = sAvailableSecondaryCount;
        atomicInteger2.set(i2);
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + atomicInteger.get() + CipherUtil2.decrypt("") + atomicInteger2.get());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Calls load() only on a non-null, unstarted loader with a non-null source whose source name
     * matches the fixed value. The second argument appears only in log messages.
     */
    public static void startLoader(AdLoader adLoader, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null && !adLoader.isStarted() && adLoader.getSource() != null) {
            if (CipherUtil2.decrypt("").equals(adLoader.getSourceName())) {
                if (MainSdk.isDebuggable()) {
                    LogHelper.info(TAG, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt(""));
                }
                adLoader.load();
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                }
                return;
            }
            if (MainSdk.isDebuggable()) {
                LogHelper.info(TAG, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + adLoader.getSourceName());
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
            }
            return;
        }
        if (MainSdk.isDebuggable()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt(""));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    public static boolean isAnyCounterZero() {
        long currentTimeMillis = System.currentTimeMillis();
        // Either counter at exactly 0 blocks starts; negative values do not count here.
        boolean z = sAvailablePrimaryCount.get() == 0 || sAvailableSecondaryCount.get() == 0;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    public static boolean isBothLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        // Both counters must be -1; a single -1 leaves this false.
        boolean z = sAvailablePrimaryCount.get() == -1 && sAvailableSecondaryCount.get() == -1;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    public static boolean isStageTwo() {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = sAvailableStage;
        // Matches only a stage value of exactly 2; a null stage gives false.
        boolean z = atomicInteger != null && atomicInteger.get() == 2;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    /**
     * Writes a debug line describing the loader, labelled by str and followed by str2 as an extra
     * request id. A null loader is ignored, and nothing is logged unless the SDK is debuggable.
     */
    private static void logLoader(String str, AdLoader adLoader, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1763548727110L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return;
        }
        if (MainSdk.isDebuggable()) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + str + CipherUtil2.decrypt("") + (adLoader.getSource() != null ? adLoader.getSourceName() : CipherUtil2.decrypt("")) + CipherUtil2.decrypt("") + adLoader.getEcpm() + CipherUtil2.decrypt("") + adLoader.getSourceName() + CipherUtil2.decrypt("") + adLoader.getAdStyle() + CipherUtil2.decrypt("") + adLoader.getPriority() + CipherUtil2.decrypt("") + adLoader.getWeight() + CipherUtil2.decrypt("") + adLoader.getPositionId() + CipherUtil2.decrypt("") + adLoader.getRequestId() + CipherUtil2.decrypt("") + str2);
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1763548727110L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
    }
}
