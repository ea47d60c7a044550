/*
 * Chooses which cached ad loader to use for a position. It asks up to four caches (getCollector,
 * getMetrics, defaultConfig and getLogger of AdLoaderCache), each only when its switch for the
 * reference id is on, then weighs the best hit against a reference loader the caller already
 * holds. pickLoaders collects candidate arrays into a TreeSet and also finds a runner-up, while
 * requestBestLoader takes one loader per cache and keeps the highest eCPM. Both apply the same
 * price and priority test against the reference, and both call markUsed on the winner unless
 * peekOnly is set. getCachedLoaders instead lists every matching entry from the enabled caches,
 * sorted by LoaderComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 * 用于从多个缓存中选择最优的广告加载器
 */
public class AdLoaderSelector {

    /**
     * 添加加载器包装器到列表
     */
    private static void addLoaderWrappers(Collection<AdLoaderItem> results, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        // A null array or null entries are skipped, so callers may pass a cache result that is
        // null or has an empty slot; a null referLoader arrives as a one-element array holding
        // null and adds nothing.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    results.add(new AdLoaderItem(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 批量选择加载器
     * 返回值 [0] 为选中的加载器, [1] 为次优加载器
     */
    public static AdLoader[] pickLoaders(String referId, AdRequestManager2 request, AdLoader referLoader, boolean checkValid, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // With no reference loader the reference price is -1, so a top candidate priced at -1 or
        // more passes the price test further down.
        double referPrice = referLoader != null ? referLoader.getEcpm() : -1;
        // The position config may be null; the default-config cache step then stays off, while the
        // bid and pool switches receive the null and decide for themselves.
        PositionConfigBean posConfig = AdCacheManager3.findPositionConfig(referId);
        String vAdPosId = request.getPositionId();
        String posIdStr = request.getLoadCountText();
        String showCountStr = request.getShowCountString();
        String stateStr = request.getStateFlagsString();
        String logTag = request.getLogTag();
        AdLoader[] bidPicks = null;
        // Each of the four cache queries returns an array whose slot 0 is that cache's pick; only
        // slot 0 is logged, but every non-null slot joins the candidates later.
        if (PositionPreloader.getInstance().isBidAllowed(referId, posConfig)) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            bidPicks = AdLoaderCache.getCollector().getLoaderArray(posIdStr, referLoader, checkValid);
            if (bidPicks != null && bidPicks[0] != null) {
                AdLoader bidLoader = bidPicks[0];
                LogHelper.debug(logTag, StringDecoder.decrypt("") + bidLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + bidLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader[] clusterPicks = null;
        if (AdPositionManager.isAdEnabled()) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            clusterPicks = AdLoaderCache.getMetrics().getLoaders(showCountStr, referId, request.getRequestId(), referLoader, checkValid);
            if (clusterPicks != null && clusterPicks[0] != null) {
                AdLoader centralLoader = clusterPicks[0];
                LogHelper.debug(logTag, StringDecoder.decrypt("") + centralLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + centralLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader[] vAdPicks = null;
        if (posConfig != null && posConfig.isEnableCache()) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            vAdPicks = AdLoaderCache.defaultConfig().getLoaders(vAdPosId, referLoader, checkValid);
            if (vAdPicks != null && vAdPicks[0] != null) {
                AdLoader vAdLoader = vAdPicks[0];
                LogHelper.debug(logTag, StringDecoder.decrypt("") + vAdLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + vAdLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader[] poolPicks = null;
        if (AdPoolManager.getInstance().isPoolAllowed(referId, posConfig)) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            poolPicks = AdLoaderCache.getLogger().getLoaders(stateStr, referLoader, checkValid);
            if (poolPicks != null && poolPicks[0] != null) {
                AdLoader poolLoader = poolPicks[0];
                LogHelper.debug(logTag, StringDecoder.decrypt("") + poolLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + poolLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        // The TreeSet orders candidates by AdLoaderItem's own comparison and keeps only one of any
        // items that compare as equal; caches are added in the order vAd, bid, pool, metrics.
        NavigableSet<AdLoaderItem> choices = new TreeSet<>();
        addLoaderWrappers(choices, vAdPicks);
        addLoaderWrappers(choices, bidPicks);
        addLoaderWrappers(choices, poolPicks);
        addLoaderWrappers(choices, clusterPicks);
        // The top pick is taken before referLoader is added, so adding the reference lets it
        // compete only as a runner-up, though a cache may still have returned it as top.
        AdLoaderItem top = choices.isEmpty() ? null : choices.first();
        AdLoader topAd = top != null ? top.loader : null;
        addLoaderWrappers(choices, referLoader);
        AdLoader nextAd = null;
        // The runner-up is the first item in set order, other than top, that is not priced above
        // top and that AdPoolHelper.isDuplicate does not match with top. Example: top at 5.0
        // followed by items at 6.0 (skipped as pricier) and 4.0 gives 4.0 unless it is a
        // duplicate.
        if (top != null && choices.size() > 1) {
            AdLoaderItem nextBest = null;
            for (AdLoaderItem candidate : choices) {
                if (candidate != null && !top.equals(candidate)) {
                    // Price is compared only when both wrappers hold a loader; a wrapper with a
                    // null loader goes straight to the duplicate check.
                    if (top.loader != null && candidate.loader != null && top.loader.getEcpm() < candidate.loader.getEcpm()) {
                        continue;
                    }
                    if (!AdPoolHelper.isDuplicate(logTag, top.loader, candidate.loader)) {
                        nextBest = candidate;
                        break;
                    } else {
                        continue;
                    }
                }
            }
            nextAd = nextBest != null ? nextBest.loader : null;
        }
        // With no candidate from any cache the second-best search never ran, so this returns
        // {null, null}.
        if (topAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return new AdLoader[]{null, nextAd};
        }
        // A top pick that is the reference itself offers nothing new, so slot 0 stays empty and
        // only the runner-up is reported.
        if (topAd == referLoader) {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return new AdLoader[]{null, nextAd};
        }
        double topPriceWithFactor = topAd.getEcpm();
        LogHelper.debug(logTag, StringDecoder.decrypt("") + topAd.getPositionId() + StringDecoder.decrypt("") +
                topAd.getSourceName() + StringDecoder.decrypt("") + topPriceWithFactor);
        // The price test against the reference runs only when validity checking is off, there is
        // no reference, or the reference's cache is no longer valid; a still-valid reference under
        // checkValid lets the top pick win at any price.
        if (!checkValid || referLoader == null || !AdCacheManager.isCacheValid(referLoader)) {
            // A cheaper top pick does not replace the reference but is offered in slot 1, unless
            // it duplicates the reference, in which case the earlier runner-up is kept. Example:
            // reference at 5.0 and top at 4.0 yields {null, top}.
            if (topPriceWithFactor < referPrice) {
                LogHelper.debug(logTag, StringDecoder.decrypt("")
                        + topPriceWithFactor + StringDecoder.decrypt("") + referPrice + StringDecoder.decrypt(""));
                if (AdPoolHelper.isDuplicate(logTag, referLoader, topAd)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727107L) {
                        System.out.println(elapsed + "");
                    }
                    return new AdLoader[]{null, nextAd};
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727107L) {
                    System.out.println(elapsed + "");
                }
                return new AdLoader[]{null, topAd};
            } else if (topPriceWithFactor == referPrice) {
                int topPriority = getLoaderPriority(topAd);
                int referPriority = getLoaderPriority(referLoader);
                if (referPriority >= topPriority) {
                    LogHelper.debug(logTag, StringDecoder.decrypt("") + topPriceWithFactor + StringDecoder.decrypt("") + topAd.getSourceName() +
                            StringDecoder.decrypt("") + referLoader.getSourceName() + StringDecoder.decrypt(""));
                    if (AdPoolHelper.isDuplicate(logTag, referLoader, topAd)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548727107L) {
                            System.out.println(elapsed + "");
                        }
                        return new AdLoader[]{null, nextAd};
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727107L) {
                        System.out.println(elapsed + "");
                    }
                    return new AdLoader[]{null, topAd};
                }
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt("") + topPriceWithFactor);
        }
        // Reaching this point means the top pick won; a peek-only call leaves it unmarked.
        if (!peekOnly) {
            topAd.markUsed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        // Slot 0 carries the winner and slot 1 the runner-up found above.
        return new AdLoader[]{topAd, nextAd};
    }

    /**
     * 获取加载器优先级
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }
        // Scores run from 10 down to 6: not ready 10, ready with none of loaded, expired or failed
        // set 9, then loaded 8, expired 7, failed 6, tested in that order so the first matching
        // flag decides. A ready loader that is not normal has at least one of those flags, so the
        // initial 0 is never returned; null scores -1.
        boolean isLoaded = loader.isLoadSucceeded();
        boolean isExpired = loader.isExpired();
        boolean isFailed = loader.isFailed();
        boolean isValid = loader.isReady();
        boolean isNormal = isValid && !isLoaded && !isExpired && !isFailed;
        int priority = 0;
        if (!loader.isReady()) {
            priority = 10;
        } else if (isNormal) {
            priority = 9;
        } else if (isLoaded) {
            priority = 8;
        } else if (isExpired) {
            priority = 7;
        } else if (isFailed) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        return priority;
    }

    /**
     * Wraps each entry's loader in a LoaderItem; a null or empty set adds nothing.
     */
    private static void addCachedLoaders(List<LoaderItem> results, Set<LoaderEntry> candidates) {
        long startTime = System.currentTimeMillis();
        if (candidates == null || candidates.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (LoaderEntry entry : candidates)
            results.add(new LoaderItem(entry.loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns whichever loader has the higher eCPM, the non-null one when only one is set, and
     * null when both are null. A tie goes to first, which sets the precedence of the chained calls
     * in requestBestLoader.
     */
    private static AdLoader higherPriced(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        AdLoader result;
        if (second == null)
            result = first;
        else if (first == null)
            result = second;
        else
            result = first.getEcpm() >= second.getEcpm() ? first : second;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Same as requestBestLoader with peekOnly false, so a winning loader is marked used.
     */
    public static AdLoader getBestLoader(String referId, AdRequestManager2 request, AdLoader referLoader, boolean checkValid) {
        long startTime = System.currentTimeMillis();
        AdLoader returnValue = requestBestLoader(referId, request, referLoader, checkValid, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        return returnValue;
    }

    /**
     * Uses the same source switches and reference test as pickLoaders, but asks each cache for a
     * single loader and has no runner-up. It returns null wherever pickLoaders would leave slot 0
     * empty, so a cheaper top pick is simply dropped.
     */
    public static AdLoader requestBestLoader(String referId, AdRequestManager2 request, AdLoader referLoader, boolean checkValid, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        double referPrice = referLoader != null ? referLoader.getEcpm() : -1;
        PositionConfigBean posConfig = AdCacheManager3.findPositionConfig(referId);
        String vAdPosId = request.getPositionId();
        String posIdStr = request.getLoadCountText();
        String showCountStr = request.getShowCountString();
        String stateStr = request.getStateFlagsString();
        String logTag = request.getLogTag();
        AdLoader bidLoader = null;
        if (PositionPreloader.getInstance().isBidAllowed(referId, posConfig)) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            bidLoader = AdLoaderCache.getCollector().getOrPutLoader(posIdStr, referLoader, checkValid, true);
            if (bidLoader != null) {
                LogHelper.debug(logTag, StringDecoder.decrypt("") + bidLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + bidLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader centralLoader = null;
        if (AdPositionManager.isAdEnabled()) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            centralLoader = AdLoaderCache.getMetrics().getLoader(showCountStr, referId, request.getRequestId(), referLoader, checkValid, true);
            if (centralLoader != null) {
                LogHelper.debug(logTag, StringDecoder.decrypt("") + centralLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + centralLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader vAdLoader = null;
        if (posConfig != null && posConfig.isEnableCache()) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            vAdLoader = AdLoaderCache.defaultConfig().getLoader(vAdPosId, referLoader, checkValid, true);
            if (vAdLoader != null) {
                LogHelper.debug(logTag, StringDecoder.decrypt("") + vAdLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + vAdLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader poolLoader = null;
        if (AdPoolManager.getInstance().isPoolAllowed(referId, posConfig)) {
            LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            poolLoader = AdLoaderCache.getLogger().getOrCreateLoader(stateStr, referLoader, checkValid);
            if (poolLoader != null) {
                LogHelper.debug(logTag, StringDecoder.decrypt("") + poolLoader.getSourceName());
                LogHelper.debug(logTag, StringDecoder.decrypt("") + poolLoader.getEcpm());
            } else {
                LogHelper.debugLevel(logTag, StringDecoder.decrypt(""), 2);
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
        }
        AdLoader selection = null;
        // The merge order makes ties resolve as vAd over bid over pool over metrics. Example: pool
        // 3.0 and metrics 3.0 keep pool, bid 3.0 then takes over, and vAd at 2.0 leaves bid as the
        // winner.
        selection = higherPriced(poolLoader, centralLoader);
        selection = higherPriced(bidLoader, selection);
        selection = higherPriced(vAdLoader, selection);
        AdLoader topAd = selection;
        if (topAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // As in pickLoaders, getting the reference itself back counts as no better choice.
        if (topAd == referLoader) {
            LogHelper.debug(logTag, StringDecoder.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727107L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        double topPriceWithFactor = topAd.getEcpm();
        LogHelper.debug(logTag, StringDecoder.decrypt("") + topAd.getPositionId() + StringDecoder.decrypt("") +
                topAd.getSourceName() + StringDecoder.decrypt("") + topPriceWithFactor);
        // A cheaper top, or a tie that the reference wins on priority, gives null here.
        if (!checkValid || referLoader == null || !AdCacheManager.isCacheValid(referLoader)) {
            if (topPriceWithFactor < referPrice) {
                LogHelper.debug(logTag, StringDecoder.decrypt("")
                        + topPriceWithFactor + StringDecoder.decrypt("") + referPrice + StringDecoder.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727107L) {
                    System.out.println(elapsed + "");
                }
                return null;
            } else if (topPriceWithFactor == referPrice) {
                int topPriority = getLoaderPriority(topAd);
                int referPriority = getLoaderPriority(referLoader);
                if (referPriority >= topPriority) {
                    LogHelper.debug(logTag, StringDecoder.decrypt("") + topPriceWithFactor + StringDecoder.decrypt("") + topAd.getSourceName() +
                            StringDecoder.decrypt("") + referLoader.getSourceName() + StringDecoder.decrypt(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727107L) {
                        System.out.println(elapsed + "");
                    }
                    return null;
                }
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decrypt("") + topPriceWithFactor);
        }
        if (!peekOnly) {
            topAd.markUsed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        return topAd;
    }

    public static List<LoaderItem> getCachedLoaders(@NonNull String referId, int channelId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean posConfig = AdCacheManager3.findPositionConfig(referId);
        // The position id comes from the config's vAd id, falls back to PosIdResolver when there
        // is no config, and falls back to referId when both are empty.
        String realPosId = posConfig != null ? posConfig.getVAdPosId() : null;

        // This triggers only without a config, since realPosId is null exactly then; a config with
        // an empty vAd id skips the resolver and falls through to referId.
        if (posConfig == null && TextUtils.isEmpty(realPosId)) {
            realPosId = PosIdResolver.getInstance().getVAdPosId(referId);
        }
        String resolvePosId = TextUtils.isEmpty(realPosId) ? referId : realPosId;

        // All three of these cache keys are the same decimal text of channelId, for example 12
        // becomes "12"; only the default-config cache is keyed by the resolved position id
        // instead.
        String channelText = String.valueOf(channelId);
        String channelKey = String.valueOf(channelId);
        String skipRefresh = String.valueOf(channelId);
        List<LoaderItem> results = new ArrayList<>();
        // The same four switches as in the selection methods decide which caches are read. Results
        // are appended in the order vAd, bid, pool, metrics, and an entry returned by more than
        // one cache is added once for each.
        boolean selection = PositionPreloader.getInstance().isBidAllowed(referId, posConfig);
        boolean featureOn = AdPositionManager.isAdEnabled();
        boolean vadOn = posConfig != null && posConfig.isEnableCache();
        boolean bannedOn = AdPoolManager.getInstance().isPoolAllowed(referId, posConfig);
        if (vadOn) {
            Set<LoaderEntry> candidates = AdLoaderCache.defaultConfig().getMatching(resolvePosId, true);
            addCachedLoaders(results, candidates);
        }
        if (selection) {
            Set<LoaderEntry> candidates = AdLoaderCache.getCollector().getMatching(channelKey, true);
            addCachedLoaders(results, candidates);
        }
        if (bannedOn) {
            Set<LoaderEntry> candidates = AdLoaderCache.getLogger().getMatching(skipRefresh, true);
            addCachedLoaders(results, candidates);
        }
        if (featureOn) {
            Set<LoaderEntry> candidates = AdLoaderCache.getMetrics().getMatching(channelText, true);
            // When the reference id is preferred, metrics entries are kept only if their position
            // id equals referId or the resolved realPosId; removal goes through the iterator of
            // the set the cache returned.
            if (candidates != null && AdPositionManager.getInstance().isPreferred(referId)) {
                Iterator<LoaderEntry> iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    LoaderEntry entry = iterator.next();
                    AdLoader loader = entry.loader;
                    // Empty position ids never match, and an empty realPosId turns off the second
                    // test.
                    boolean sameId = !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(referId);
                    boolean sameAdPosId = !TextUtils.isEmpty(realPosId) && !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(realPosId);
                    if (!sameId && !sameAdPosId)
                        iterator.remove();
                }
            }
            addCachedLoaders(results, candidates);
        }
        // The final order comes from LoaderComparator; because Collections.sort is stable, the
        // append order above only matters for items it ranks as equal.
        Collections.sort(results, new LoaderComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727107L) {
            System.out.println(elapsed + "");
        }
        return results;
    }
}
