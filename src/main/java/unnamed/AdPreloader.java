/*
 * Preloads cached ad loaders for one slot and position, and keeps a per-cycle material cache
 * fresh. preload first asks isAdEnabled whether the repeat-request config covers the slot and ad
 * type. It then takes the sLoading flag, gathers matching loaders from four AdLoaderCache pools
 * into one map through collectLoaders, and passes them to dispatchLoaders. dispatchLoaders filters
 * each loader with canShow and hands survivors to showLoader. Separately, saveAdConfig records
 * material and calls checkConfigChanged; when the server time has left the cycle of
 * lastConfigTime, that call triggers refreshConfig, which purges expired material and reloads
 * today's on a background thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader {
    /**
     * Log tag shared by every log call in the class, decrypted once when the class loads.
     */
    public static final String TAG = CipherUtil2.decrypt("");
    /**
     * Process-wide guard: true while a preload pass is collecting and dispatching, so concurrent
     * callers skip instead of running a second pass.
     */
    private static final AtomicBoolean sLoading = new AtomicBoolean();
    public static String sSlotId = "";
    public static String sAdPosition = "";
    /**
     * Server time of the last refresh, 0 until the first refreshConfig task runs; volatile because
     * the background task writes it and checkConfigChanged reads it on the caller's thread.
     */
    private static volatile long lastConfigTime = 0L;

    // Moves every loader of the groups that matches slot and positions into the holder.
    private static void collectLoaders(Collection<? extends SortedSet<LoaderEntry>> groups,
            String slotId,
            String adPosition,
            String reqPosition,
            ArrayMap<String, AdLoader> holder,
            String logTag) {
        // Every method times itself the same way and prints its wall-clock duration only when it
        // exceeds the fixed threshold; the check does not affect results.
        long start = System.currentTimeMillis();
        // With no groups the holder is left untouched; only the log line records which pool was
        // empty.
        if (groups == null || groups.isEmpty()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + logTag + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727141L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        boolean found = false;
        for (SortedSet<LoaderEntry> set : groups) {
            // Null sets, null entries and entries without a loader are skipped silently rather
            // than failing the whole pass.
            if (set == null) {
                continue;
            }
            for (LoaderEntry entry : set) {
                if (entry == null) {
                    continue;
                }
                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }
                String loaderReqPosition = loader.getSceneAdId();
                String loaderAdPosition = loader.getSceneAdId();
                // slotId is compared with the loader's position id, and reqPosition and adPosition
                // are both compared with the loader's scene ad id. slotId is non-empty by the time
                // preload calls this, but a null reqPosition here would throw
                // NullPointerException.
                if (slotId.equals(loader.getPositionId()) && reqPosition.equals(loaderReqPosition) && adPosition.equals(loaderAdPosition)) {
                    // The map key is the cache key when present, otherwise the position type as
                    // text; for example, type 3 with an empty cache key gives "3". A later match
                    // with the same key replaces the earlier one, so among the four pools preload
                    // scans, the last pool in scan order wins.
                    String key = TextUtils.isEmpty(loader.getCacheKey()) ? String.valueOf(loader.getPositionType()) : loader.getCacheKey();
                    LogHelper.warn(TAG, CipherUtil2.decrypt("") + logTag + CipherUtil2.decrypt("") + key + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt("") + loaderAdPosition);
                    // The loader is flagged through markCached and given status 8 as soon as it
                    // matches, before canShow has decided whether it will actually be shown.
                    loader.markCached();
                    loader.setStatus(8);
                    holder.put(key, loader);
                    found = true;
                }
            }
        }
        // Logged once per pool when no loader in it matched the slot and positions.
        if (!found) {
            LogHelper.debug(TAG, CipherUtil2.decrypt("") + logTag + CipherUtil2.decrypt("") + adPosition + CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows every collected loader that passes canShow. The key order of ArrayMap decides the
     * order in which loaders are shown.
     */
    private static void dispatchLoaders(Context ctx, ArrayMap<String, AdLoader> holder) {
        long start = System.currentTimeMillis();
        if (holder == null || holder.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        boolean shown = false;
        for (String key : holder.keySet()) {
            AdLoader loader = holder.get(key);
            if (loader == null) {
                continue;
            }
            if (canShow(loader)) {
                showLoader(ctx, loader);
                shown = true;
            }
        }
        // Logged only when the holder had entries but every one was null or rejected by canShow.
        if (!shown) {
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727142L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns at once; the timestamp update, purge and reload run later on the thread that
     * ThreadHelper.runInBackground provides.
     */
    public static void refreshConfig() {
        long start = System.currentTimeMillis();
        ThreadHelper.runInBackground(
                () -> {
                    long taskStart = System.currentTimeMillis();
                    // The timestamp is written before the cache work, so a checkConfigChanged that
                    // runs after this assignment compares against the new time even while the
                    // purge and reload are still running.
                    lastConfigTime = ServerTimeSync.getServerTimeMillis();
                    clearAdCache();
                    MaterialInfoCache.getInstance().loadTodayMaterials();
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1763548727142L) {
                        System.out.println(taskElapsed + "");
                    }
                });
        // This duration covers only the hand-off to the background thread, not the task itself.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the material first and only then checks the cycle, so a refresh that this call starts
     * runs after the new entry is in the cache.
     */
    public static void saveAdConfig(String target, String position, String cache) {
        long start = System.currentTimeMillis();
        MaterialInfoCache.getInstance().addMaterial(target, position, cache);
        checkConfigChanged();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A null context or loader makes this a no-op.
     */
    private static void showLoader(Context ctx, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (ctx == null || loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt(""));
        // The request manager is built from the loader's position type as text (type 5 becomes
        // "5"), and markAdShown is invoked on that new manager rather than on the loader's own
        // request config.
        TextHolder text = new TextHolder(String.valueOf(loader.getPositionType()));
        new AdRequestManager2(ctx, text).markAdShown();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727142L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks the pair up in MaterialInfoCache; the measured time does not change the answer.
     */
    public static boolean isCached(String platId, String materialId) {
        long start = System.currentTimeMillis();
        boolean cached = MaterialInfoCache.getInstance().containsMaterial(platId, materialId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
        return cached;
    }

    /**
     * Scans the repeat-request list for the first entry whose platform equals slotId and whose
     * type list contains adType. Example: an entry with platform "x", types [1, 2] and limitBid
     * false yields true for ("x", 2, false), false for ("x", 2, true) and false for ("x", 3,
     * either flag).
     */
    public static boolean isAdEnabled(String slotId, int adType, boolean updateShownMask) {

        long start = System.currentTimeMillis();
        // An empty slot or a non-positive type is rejected before any config is loaded.
        if (TextUtils.isEmpty(slotId) || adType <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727141L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdConfig3 cfg = AdCacheManager3.loadAdConfig();
        if (cfg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727141L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdConfig3.AdReqFreqConfig req = cfg.adReqFreqConfigDto;
        // A missing frequency section, a missing list or an empty list all mean disabled.
        List<AdConfig3.PlatformBidConfig> configs = req != null
                ? req.adReqRepeatNotShowConfigList
                : null;
        if (configs == null || configs.size() <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727141L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        for (AdConfig3.PlatformBidConfig item : configs) {
            // A matching platform whose type list lacks adType does not end the search; later
            // entries for the same platform are still checked.
            if (slotId.equals(item.platform)) {
                List<Integer> types = item.adPositionTypeList;
                // contains boxes adType, so the list is searched by Integer value.
                if (types != null && types.contains(adType)) {
                    // When the caller does not ask for the shown mask, being listed is enough;
                    // otherwise limitBid alone decides.
                    if (!updateShownMask) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548727141L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                    if (!item.limitBid) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548727141L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548727141L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Starts a refresh only when the current server time falls outside the cycle of
     * lastConfigTime, as isSameCycle judges it.
     */
    private static void checkConfigChanged() {
        long start = System.currentTimeMillis();
        if (!ServerTimeSync.isSameCycle(lastConfigTime, ServerTimeSync.getServerTimeMillis())) {
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
            refreshConfig();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The int adPosition is the type checked by isAdEnabled, control becomes its updateShownMask
     * flag, and sourcePosition is the position that collectLoaders matches.
     */
    public static void preload(Context ctx, String slotId, String sourcePosition, String reqPosition, int adPosition, boolean control) {
        long start = System.currentTimeMillis();
        if (!isAdEnabled(slotId, adPosition, control) || TextUtils.isEmpty(sourcePosition)) {
            // The reason is logged only when a source position was given; an empty sourcePosition
            // returns without logging.
            if (!TextUtils.isEmpty(sourcePosition)) {
                LogHelper.debug(TAG, new StringBuilder()
                        .append(CipherUtil2.decrypt(""))
                        .append(slotId)
                        .append(CipherUtil2.decrypt(""))
                        .append(adPosition)
                        .append(CipherUtil2.decrypt(""))
                        .append(CipherUtil2.decrypt(control ? "" : ""))
                        .append(CipherUtil2.decrypt("")).toString());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727141L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.debug(TAG, CipherUtil2.decrypt("") + reqPosition + CipherUtil2.decrypt("") + sourcePosition);
        AtomicBoolean loading = sLoading;
        // Only one preload pass runs at a time.
        if (loading.compareAndSet(false, true)) {
            // A fresh map per pass, so loaders from an earlier pass never leak into this dispatch.
            ArrayMap<String, AdLoader> holder = new ArrayMap<>();
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
            // The pools are scanned in a fixed order: default config, collector, metrics, logger.
            // Because of the key overwrite in collectLoaders, this order decides which loader
            // survives a key clash.
            collectLoaders(AdLoaderCache.defaultConfig().getSortedGroups(), slotId, sourcePosition, reqPosition, holder, CipherUtil2.decrypt(""));
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
            collectLoaders(AdLoaderCache.getCollector().getSortedGroups(), slotId, sourcePosition, reqPosition, holder, CipherUtil2.decrypt(""));
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
            collectLoaders(AdLoaderCache.getMetrics().getSortedGroups(), slotId, sourcePosition, reqPosition, holder, CipherUtil2.decrypt(""));
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
            collectLoaders(AdLoaderCache.getLogger().getSortedGroups(), slotId, sourcePosition, reqPosition, holder, CipherUtil2.decrypt(""));
            dispatchLoaders(ctx, holder);
            // There is no finally, so an exception from collection or dispatch leaves the flag set
            // and every later call takes the else branch.
            loading.set(false);
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
        } else {
            LogHelper.debug(TAG, CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Run only from the refresh task, after lastConfigTime has been updated.
     */
    private static void clearAdCache() {
        long start = System.currentTimeMillis();
        MaterialInfoCache.getInstance().purgeExpiredMaterials();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727141L) {
            System.out.println(elapsed + "");
        }
    }

    // A loader may be shown only if its request is in no blocking state and no pool already holds it.
    private static boolean canShow(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader without a request config can never be shown.
        if (loader == null || loader.getRequestConfig() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdRequestManager2 holder = loader.getRequestConfig();
        // The request's own states are checked first, in the order expired, shown, closed; the
        // first one that holds logs and rejects.
        if (holder.isExpired()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (holder.isShown()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (holder.isClosed()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Any loader the default-config pool already holds for this position id blocks the show.
        if (AdLoaderCache.defaultConfig().findLoader(holder.getPositionId()) != null) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Exemption comes from the request's cached loader and skips only the collector check; the
        // default, metrics and logger checks still apply.
        boolean exempt = holder.getCachedLoader() != null && holder.getCachedLoader().isExempt();
        if (!exempt && AdLoaderCache.getCollector().obtainLoader(holder.getLoadCountText(), true) != null) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The metrics pool is searched by show count, second position id and request id together.
        if (AdLoaderCache.getMetrics().fetchLoader(holder.getShowCountString(), holder.getPositionId2(), holder.getRequestId(), true) != null) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The logger pool is searched by the request's state-flags text.
        if (AdLoaderCache.getLogger().getLoader(
                holder.getStateFlagsString()) != null) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + loader.getPositionType() + CipherUtil2.decrypt("") + loader.getSceneAdId() + CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727142L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Reached only when none of the blocking checks above matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727142L) {
            System.out.println(elapsed + "");
        }
        return true;
    }
}
