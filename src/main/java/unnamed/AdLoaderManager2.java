/*
 * Loader store built on AdLoaderCache that implements AdLoaderStore mostly by forwarding each
 * interface call to a cache operation: putLoader goes to addLoader2, the getter and poll methods
 * build an AdConfig5 request for acquireLoader or acquireLoaders, and pool queries go to getPool,
 * getPoolOrNull and getAllPools. Every overridden method wraps its work in a wall-clock timing
 * check that prints the elapsed milliseconds only when they exceed a fixed constant. mount is the
 * one method with its own logic: it takes a registry's entries for a key, moves ready loaders
 * whose eCPM meets the configured ratio into a metrics group keyed by position type, starts
 * loading that group, and hands the reduced pool to storePool. State such as tag, paused and the
 * pools lives in AdLoaderCache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * {@link AdLoader} 管理器。
 */
public final class AdLoaderManager2 extends AdLoaderCache implements AdLoaderStore {

    /**
     * 创建广告加载管理器。
     */
    public AdLoaderManager2() {
        // The no-argument constructor appends the result of CipherUtil2.decrypt to the inherited
        // tag, and mount logs under that tag; the other constructors pass a tag to the superclass
        // instead.
        tag = tag + CipherUtil2.decrypt("");
    }

    @Override
    public void putLoader(String cacheKey, AdLoader loader) {
        // Same timing pattern as every method below: start time before the delegated call, elapsed
        // time compared against the constant afterwards.
        long startTime = System.currentTimeMillis();

        addLoader2(cacheKey, loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader getLoader(String cacheKey, @Nullable AdLoader defaultLoader, boolean async, boolean callbackUI) {
        long startTime = System.currentTimeMillis();

        // The async flag travels in the preload slot and callbackUI in the auto-play slot of the
        // request, mute is forced on, and defaultLoader is attached as the request's loader.
        AdLoader adLoader = acquireLoader(AdConfig5.Builder.create(cacheKey).setMute(true).setLoader(defaultLoader).setPreload(async).setAutoPlay(callbackUI).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public Set<LoaderEntry> getMatching(String cacheKey, boolean orDefault) {
        long startTime = System.currentTimeMillis();

        // orDefault is passed through unchanged; what comes back for an unknown key is decided by
        // getPoolOrNull.
        Set<LoaderEntry> poolOrNull = getPoolOrNull(cacheKey, orDefault);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return poolOrNull;
    }

    @Override
    public AdLoader[] getLoaders(String cacheKey, @Nullable AdLoader defaultLoader, boolean async) {
        long startTime = System.currentTimeMillis();

        // Unlike getLoader, this request explicitly clears the cache key and description, fixes
        // auto-play to true, and asks acquireLoaders for an array.
        AdConfig5 config = AdConfig5.Builder.create(cacheKey).setMute(true).setCacheKey(null).setDescription(null).setLoader(defaultLoader).setPreload(async).setAutoPlay(true).build();
        AdLoader[] adLoaderArr = acquireLoaders(config);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return adLoaderArr;
    }

    @Override
    public void removeLoaders(String cacheKey) {
        long startTime = System.currentTimeMillis();

        clearPool(cacheKey);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader pollLoader(String cacheKey, boolean createOnMiss) {
        long startTime = System.currentTimeMillis();

        // Same acquireLoader path as getLoader, but with no loader attached and preload off;
        // createOnMiss goes into the auto-play slot.
        AdLoader adLoader = acquireLoader(AdConfig5.Builder.create(cacheKey).setMute(true).setLoader(null).setPreload(false).setAutoPlay(createOnMiss).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long startTime = System.currentTimeMillis();

        // Raw collection returned as the typed result, so this relies on getAllPools holding only
        // sorted sets of LoaderEntry.
        Collection allPools = getAllPools();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return allPools;
    }

    @Override
    public boolean hasLoader(String cacheKey) {
        long startTime = System.currentTimeMillis();

        boolean hasAvailableLoader = hasAvailableLoader(cacheKey);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return hasAvailableLoader;
    }

    @Override
    public void register(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // register goes through the overridden putLoader, so its timing check wraps a second,
        // nested one.
        putLoader(cacheKey, loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public ConcurrentSkipListSet<LoaderEntry> filterValid(ConcurrentSkipListSet<LoaderEntry> pool) {
        long startTime = System.currentTimeMillis();

        // The explicit super call is required; an unqualified filterValid call here would recurse
        // into this override.
        ConcurrentSkipListSet<LoaderEntry> filterValid = super.filterValid(pool);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return filterValid;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String cacheKey) {
        long startTime = System.currentTimeMillis();

        Set<LoaderEntry> pool = getPool(cacheKey);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return pool;
    }

    @Override
    public void addLoader(String id, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        removeLoader(id, loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void mount(String cacheKey, AdLoaderRegistry registry) {
        long startTime = System.currentTimeMillis();

        // skip starts at -1 and becomes the position type of each non-skipped loader visited,
        // naming the metrics group at the register and load calls. Example: ready loaders of types
        // 3 then 5 register under "3" and "5", but only group "5" is loaded afterwards; if every
        // entry is shouldSkip, group "-1" is loaded.
        int skip = -1;
        Set<LoaderEntry> loaders = registry.getLoaders(cacheKey);
        // A null or empty registry set only logs the key; storePool is not called.
        if (loaders != null && !loaders.isEmpty()) {
            // Collects entries to drop from the pool: those flagged shouldSkip and ready ones
            // whose eCPM reaches the ratio.
            Set<LoaderEntry> skipLoaders = new HashSet<>();
            if (AdPositionManager.isAdEnabled()) {
                // The ratio is the eCPM threshold; a null ratio logs and stores the pool unchanged
                // with an empty removal set.
                Double adEnabledFrequency = AdPositionManager.getRatio();
                if (adEnabledFrequency != null) {
                    double pt = adEnabledFrequency;
                    // The threshold message is logged only for a positive ratio; comparison still
                    // happens for zero or negative ratios.
                    if (pt > 0) {
                        String ratioMsg = CipherUtil2.decrypt("");
                        LogHelper.debug(tag, ratioMsg + pt);
                    }
                    for (LoaderEntry entry : loaders) {
                        AdLoader loader = entry.loader;
                        // Skipped entries leave the pool without being registered in metrics and
                        // without updating skip.
                        if (loader.shouldSkip()) {
                            skipLoaders.add(entry);
                            continue;
                        }
                        skip = loader.getPositionType();
                        boolean valid = loader.isReady();
                        // Loaders that are not ready stay in the pool untouched.
                        if (!valid) {
                            String invalidMsg = CipherUtil2.decrypt("")
                                    + loader.getSourceName() + CipherUtil2.decrypt("")
                                    + loader.getSourceName() + CipherUtil2.decrypt("");
                            LogHelper.debug(tag, invalidMsg);
                            continue;
                        }
                        double ecpm = loader.getEcpm();
                        // Example: ratio 2.5, eCPM 3.0 registers the loader and removes its entry;
                        // eCPM 2.0 leaves it in the pool.
                        if (ecpm >= pt) {
                            if (pt > 0) {
                                String ecpmMsg = CipherUtil2.decrypt("")
                                        + loader.getEcpm()
                                        + CipherUtil2.decrypt("")
                                        + pt;
                                LogHelper.debug(tag, loader.getSourceName() + ecpmMsg);
                            }
                            AdLoaderCache.getMetrics().register(String.valueOf(skip), entry.loader);
                            skipLoaders.add(entry);
                        }
                    }
                    if (!skipLoaders.isEmpty()) {
                        // When removeAll reports no change, each collected entry is removed
                        // individually.
                        if (!loaders.removeAll(skipLoaders)) {
                            for (LoaderEntry entry2 : skipLoaders) {
                                loaders.remove(entry2);
                            }
                        }
                        // Runs once after the loop, with the flag true, on the group for the last
                        // recorded position type.
                        AdLoadPriorityManager.loadLoaders(AdLoaderCache.getMetrics().getLoaders(String.valueOf(skip)), true);
                    }
                    String resultMsg = CipherUtil2.decrypt("")
                            + loaders.size()
                            + CipherUtil2.decrypt("");
                    LogHelper.debugLevel(tag, resultMsg, 2);
                } else {
                    String invalidRatioMsg = CipherUtil2.decrypt("");
                    LogHelper.debug(tag, invalidRatioMsg);
                }
            } else {
                String disabledMsg = CipherUtil2.decrypt("");
                LogHelper.debug(tag, disabledMsg);
            }
            // Reached from the enabled, disabled and null-ratio branches; storePool gets both the
            // remaining entries and the removed ones.
            storePool(cacheKey, loaders, skipLoaders);
        } else {
            String emptyMsg = CipherUtil2.decrypt("")
                    + cacheKey
                    + CipherUtil2.decrypt("");
            LogHelper.infoLevel(tag, emptyMsg, 2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727114L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader findLoader(String id) {
        long startTime = System.currentTimeMillis();

        // Looks up by id with no fallback loader, preload off and auto-play off.
        AdLoader loader = getLoader(id, null, false, false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    @Override
    public AdLoader load(String id, String txt, int spMax) {
        long startTime = System.currentTimeMillis();

        // Delegates to the inherited three-argument findLoader, not the one-argument override
        // above.
        AdLoader adLoader = findLoader(id, txt, spMax);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727113L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    public AdLoaderManager2(String tag) {
        super(tag);
    }

    public AdLoaderManager2(String tag, boolean autoDrain) {
        super(tag);
        // autoDrain is stored in the inherited paused field.
        paused = autoDrain;
    }
}
