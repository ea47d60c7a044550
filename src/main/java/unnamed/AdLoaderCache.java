/*
 * Keeps one sorted concurrent set of loader entries per key and decides which ad loaders stay, get
 * evicted, are handed out or are reported. Loaders come in one at a time through addLoader2, which
 * applies the request config's ordering mode, trims and renumbers the pool. They also come in as
 * batches through storePool and putPool, which empty the caller's set into the pool. hasLoader,
 * countLoaders2 and both acquire methods first run filterValid, which removes expired, flagged and
 * darkhorse entries from the live set, reports each removal and notifies AdPoolHelper. The acquire
 * methods then walk the filtered set in order, applying preference, strict-mode and diversion
 * rules, and use selectBestLoader to break equal-price ties; Providers and the static factories
 * supply shared or new helper objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/** 广告加载器池抽象管理类。
 */
public abstract class AdLoaderCache {
    /**
     * Prefix passed to every log call this instance makes; the one-argument constructor appends a
     * decoded separator and the given name to its initial value.
     */
    public String tag = StringDecoder.decode("");
    /**
     * When true, trimPool returns at once, so pools can grow past the retry-count limit. Nothing
     * in this class sets it, so it stays false unless outside code changes it.
     */
    public boolean paused = false;
    /**
     * Maps a pool key to its entries, ordered by LoaderEntry's natural ordering; code that calls
     * first() treats the head as the pool's top entry. Most methods key by placement or position
     * id, but findLoader looks up by its first argument. ConcurrentHashMap holds no null values,
     * so a null from get only means the key was removed after it was seen.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> pools = new ConcurrentHashMap<>();

    /**
     * The tag becomes the field's initial value, then a decoded separator, then name; the
     * no-argument constructor keeps the initial tag unchanged.
     */
    public AdLoaderCache(String name) {
        tag = this.tag + StringDecoder.decode("") + name;
    }

    public AdLoaderCache() {
    }

    /**
     * Hands back the shared settings object created once in Providers, so every call returns the
     * same instance rather than a new one.
     */
    public static AdLoaderStore defaultConfig() {
        long st = System.currentTimeMillis();
        AdLoaderStore config = Providers.settings();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return config;
    }

    /**
     * Equivalent to hasLoader with a null union id and darkhorse key. Whether hasLoader's
     * preferred branch applies then rests on what AdPositionManager.isPreferred answers for null;
     * opLess is passed through unchanged.
     */
    public boolean hasLoaderSimple(String key, boolean opLess) {
        long st = System.currentTimeMillis();
        boolean result = this.hasLoader(key, null, null, opLess);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Strict mode is AdPositionManager's legacy flag. When it is on, hasAvailableLoader and
     * hasAvailableLoaderFor pass opLess as false, acquireLoader and selectBestLoader skip
     * restricted loaders unless the config's isMute is set, and logReplacement takes its
     * replacement branch.
     */
    public boolean isStrictMode() {
        long st = System.currentTimeMillis();
        boolean result = AdPositionManager.getInstance().isLegacyFlag();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Called only by filterValid, when a filtering pass removed something and left the pool null
     * or empty; adType is the ad type of the last entry that pass visited.
     */
    public void reportEmptyPool(int adType) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Unlike the other lookups this does not run filterValid, so entries due for reload are
     * skipped rather than removed, and nothing is reported or notified. The result is the first
     * entry, in set order, that passes every test below.
     */
    public AdLoader findLoader(String loaderUnionId, String positionId, int adpid) {
        long start = System.currentTimeMillis();
        // positionId is the receiver of the equals test in the loop, so a null value ends the
        // search here.
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return null;
        } else if (!this.pools.containsKey(loaderUnionId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> pool = this.pools.get(loaderUnionId);
            if (pool == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }
                return null;
            } else {
                // Darkhorse loaders never match. isLoaderUsable asks for a cached loader when
                // adpid is 1 and for a non-cached loader for any other adpid, so the same pool can
                // answer both kinds of request.
                for (LoaderEntry entry : pool) {
                    if (!entry.isTimeToLoad()) {
                        AdLoader candidate = entry.loader;
                        if (candidate != null && !candidate.isDarkhorse()
                                && positionId.equals(candidate.getPositionId())
                                && this.isLoaderUsable(candidate, adpid)) {
                            long cost1 = System.currentTimeMillis() - start;
                            if (cost1 > 1763548727117L) {
                                System.out.println(cost1 + "");
                            }
                            return candidate;
                        }
                    }
                }

                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1763548727117L) {
                    System.out.println(cost2 + "");
                }
                return null;
            }
        }
    }

    /**
     * Lists only the pools whose key starts with the decoded prefix. dumpOtherPools applies the
     * same test negated, so the two dumps split the keys between them.
     */
    public String dumpPools() {
        long start = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        Iterator<String> keys = this.pools.keySet().iterator();

        while (keys.hasNext()) {
            String s = keys.next();
            if (s.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<LoaderEntry> loaderList = this.pools.get(s);
                // The key-set iterator is weakly consistent, so a pool removed after its key was
                // read comes back as null and is left out of the dump.
                if (loaderList != null) {
                    sb.append(s);
                    sb.append(StringDecoder.decode(""));
                    sb.append(loaderList.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }

        String result = sb.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Merges a batch into the pool for positionId, trims it, empties the caller's set and notifies
     * AdPoolHelper. A null or empty batch is only logged and leaves the pool untouched. When
     * darkhorseLoaders is given, darkhorse entries from the batch are collected into it and kept
     * out of the pool.
     */
    public void storePool(String positionId, Set<LoaderEntry> loaders, Set<LoaderEntry> darkhorseLoaders) {
        long start = System.currentTimeMillis();
        LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        if (loaders != null && !loaders.isEmpty()) {
            for (LoaderEntry cacheEntry : loaders) {
                // darkhorseLoaders is filled before the merge, so the contains check below
                // excludes the batch's darkhorse entries and also any entry the caller had already
                // placed in that set.
                if (cacheEntry != null && darkhorseLoaders != null && cacheEntry.loader.isDarkhorse()) {
                    darkhorseLoaders.add(cacheEntry);
                }
            }

            LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
            // The pool is created and registered on first use. After that the same set object is
            // filled in place, so anyone already holding it sees the new entries.
            ConcurrentSkipListSet<LoaderEntry> cacheList = this.pools.get(positionId);
            if (cacheList == null) {
                cacheList = new ConcurrentSkipListSet<>();
                this.pools.put(positionId, cacheList);
            }

            if (darkhorseLoaders != null && darkhorseLoaders.size() != 0) {
                for (LoaderEntry entry : loaders) {
                    if (!darkhorseLoaders.contains(entry)) {
                        cacheList.add(entry);
                    } else {
                        LogHelper.warn(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("")
                                + entry.loader.getPositionId() + StringDecoder.decode(""));
                    }
                }
            } else {
                // With no darkhorse set to filter against, darkhorse entries go into the pool as
                // well; filterValid removes them on the next filtered read.
                cacheList.addAll(loaders);
            }

            // The batch's first loader becomes trimPool's current loader, whose request config's
            // cached loader is protected from eviction. This has to run before the clear below,
            // because next() on an emptied set throws NoSuchElementException.
            this.trimPool(cacheList, loaders.iterator().next().loader);
            if (LogHelper.isEnabled()) {
                LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + cacheList.toString());
            }

            // The caller's set is emptied here, so after the call the pool owns the entries and
            // the caller's set is empty.
            loaders.clear();
            if (LogHelper.isEnabled()) {
                LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
            }

            // Notification with true follows the additions; the removal paths in filterValid and
            // removeLoader pass false.
            AdPoolHelper.notifyPoolChanged(cacheList, true);
        } else {
            LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode(""), 2);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Counts the entries left after filtering. With opLess false, restricted loaders are left out.
     * Example: three valid entries, one of them with loadType 0 and not exempt, give 2 with opLess
     * false and 3 with opLess true.
     */
    public int countLoaders2(String positionId, boolean opLess) {
        long start = System.currentTimeMillis();
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return 0;
        } else if (!this.pools.containsKey(positionId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return 0;
        } else {
            ConcurrentSkipListSet<LoaderEntry> list = this.pools.get(positionId);
            if (list != null && !list.isEmpty()) {
                // filterValid changes the stored set: expired and flagged entries are removed and
                // reported even though this method only counts.
                list = this.filterValid(list);
            }

            List<LoaderEntry> out = new ArrayList<>();
            if (list != null) {
                for (LoaderEntry entry : list) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (opLess) {
                            out.add(entry);
                        } else if (!this.isRestricted(loader)) {
                            out.add(entry);
                        }
                    }
                }
            }

            int size = out.size();
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1763548727117L) {
                System.out.println(cost1 + "");
            }
            return size;
        }
    }

    /**
     * Returns the stored set itself without filtering. Expired or flagged entries may still be in
     * it, and changes made through it change the pool.
     */
    public Set<LoaderEntry> getPool(String positionId) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> result = this.getPoolOrNull(positionId, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the map's live values view rather than a snapshot, so it reflects pools added or
     * replaced later, including the new set that removeEntryFromPool puts in.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllPools() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> result = this.pools.values();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Same dump format as dumpPools, but for the pools whose key does not start with the prefix.
     */
    public String dumpOtherPools() {
        long start = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        Iterator<String> keys = this.pools.keySet().iterator();

        while (keys.hasNext()) {
            String s = keys.next();
            if (!s.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<LoaderEntry> loaderList = this.pools.get(s);
                if (loaderList != null) {
                    sb.append(s);
                    sb.append(StringDecoder.decode(""));
                    sb.append(loaderList.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }

        String result = sb.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Empties the set but keeps the key mapped. containsKey stays true, later adds reuse the same
     * set object, and callers see an empty pool instead of a missing one: hasLoader returns false
     * and getPool returns an empty set. A null positionId does nothing.
     */
    public void clearPool(String positionId) {
        long start = System.currentTimeMillis();
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            if (this.pools.containsKey(positionId)) {
                ConcurrentSkipListSet<LoaderEntry> cacheList = this.pools.get(positionId);
                if (cacheList != null) {
                    cacheList.clear();
                    if (MainSdk.isDebuggable()) {
                        LogHelper.info(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + cacheList.toString());
                    }
                }
            }

            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1763548727117L) {
                System.out.println(cost1 + "");
            }
        }
    }

    /**
     * Takes one loader out of the pool for positionId and notifies AdPoolHelper. Nothing is
     * notified when the key is absent or the pool is already empty.
     */
    public void removeLoader(String positionId, AdLoader loader) {
        long start = System.currentTimeMillis();
        LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId, 2);
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            if (this.pools.containsKey(positionId)) {
                ConcurrentSkipListSet<LoaderEntry> cache = this.pools.get(positionId);
                if (MainSdk.isDebuggable()) {
                    LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + cache.toString(), 2);
                }

                if (!cache.isEmpty()) {
                    // ConcurrentSkipListSet.remove finds elements through their ordering, not by
                    // identity. The fresh entry built around the loader removes the stored one
                    // only if the two compare as equal.
                    LoaderEntry entry = LoaderEntry.createNow(loader);
                    boolean isRemoved = cache.remove(entry);
                    LogHelper.infoLevel(this.tag, StringDecoder.decode("") + isRemoved, 2);
                    if (isRemoved) {
                        LogHelper.info(this.tag, new StringBuilder().append(StringDecoder.decode(""))
                                .append(positionId).append(StringDecoder.decode(""))
                                .append(loader.getPositionId()).append(StringDecoder.decode(""))
                                .append(loader.getRequestConfig() == null ? "" : loader.getRequestConfig().getRequestId2())
                                .append(StringDecoder.decode("")).toString());
                        if (MainSdk.isDebuggable()) {
                            LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + cache.toString(), 2);
                        }
                    } else {
                        // Fallback when ordering-based removal found nothing: it searches by
                        // loader reference and replaces the mapped set with a new one.
                        this.removeEntryFromPool(positionId, cache, entry);
                        if (MainSdk.isDebuggable()) {
                            LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("")
                                    + this.pools.get(positionId).toString(), 2);
                        }
                    }

                    // The set passed here is the one read at the start of the method, with false
                    // as on the other removal paths.
                    AdPoolHelper.notifyPoolChanged(cache, false);
                }
            }

            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1763548727117L) {
                System.out.println(cost2 + "");
            }
        }
    }

    /**
     * Copies the pool, drops the first entry whose loader is the same reference as entry's, and
     * maps positionId to a new set built from the copy. The previous set object is not modified,
     * so code still holding it sees the old contents. If no entry matches, the key still gets a
     * new set holding the same entries.
     */
    private void removeEntryFromPool(String positionId, ConcurrentSkipListSet<LoaderEntry> pool, LoaderEntry entry) {
        long start = System.currentTimeMillis();
        if (entry == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            LogHelper.warn(this.tag, StringDecoder.decode("") + entry.loader.getPositionId());
            List<LoaderEntry> list = new ArrayList<>(pool);
            LoaderEntry needDelete = null;

            for (LoaderEntry cEntry : list) {
                if (cEntry.loader == entry.loader) {
                    needDelete = cEntry;
                    break;
                }
            }

            if (needDelete != null) {
                list.remove(needDelete);
            }

            this.pools.put(positionId, new ConcurrentSkipListSet<>(list));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        }
    }

    /**
     * opLess is the inverse of strict mode: with the legacy flag on, restricted loaders (loadType
     * 0 and not exempt) stop counting as available.
     */
    public boolean hasAvailableLoaderFor(String positionId, String loaderUnionId, String darkhorseKey) {
        long st = System.currentTimeMillis();
        boolean result = this.hasLoader(positionId, loaderUnionId, darkhorseKey, !this.isStrictMode());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Same as hasAvailableLoaderFor with no union id or darkhorse key to match against.
     */
    public boolean hasAvailableLoader(String positionId) {
        long st = System.currentTimeMillis();
        boolean result = this.hasLoader(positionId, null, null, !this.isStrictMode());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Answers whether the pool for positionId holds a usable loader after filtering. Preferred
     * requests need an entry matching the union id or darkhorse key. Other requests accept any
     * valid entry when opLess is true, and otherwise need an entry whose loadType is above zero. A
     * null id, a missing key or an empty filtered pool gives false.
     */
    public boolean hasLoader(String positionId, String loaderUnionId, String darkhorseKey, boolean opLess) {
        long start = System.currentTimeMillis();
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return false;
        } else {
            if (this.pools.containsKey(positionId)) {
                ConcurrentSkipListSet<LoaderEntry> list = this.pools.get(positionId);
                if (list != null && !list.isEmpty()) {
                    // filterValid runs here for its side effects too: expired and flagged entries
                    // leave the pool and are reported, even though the caller only asks a
                    // yes-or-no question.
                    list = this.filterValid(list);
                }

                if (list != null && !list.isEmpty()) {
                    // A request is preferred only when the pool key starts with the decoded prefix
                    // and AdPositionManager marks loaderUnionId as preferred. Only then do union
                    // id and darkhorse key matter.
                    boolean isPreferred = positionId.startsWith(StringDecoder.decode(""))
                            && AdPositionManager.getInstance().isPreferred(loaderUnionId);
                    if (isPreferred) {
                        for (LoaderEntry entry : list) {
                            AdLoader candidate = entry.loader;
                            if (opLess || !this.isRestricted(candidate)) {
                                // && binds tighter than ||, so a match is either a non-empty union
                                // id equal to loaderUnionId or a non-empty darkhorse key equal to
                                // darkhorseKey.
                                boolean matches = !TextUtils.isEmpty(candidate.getLoaderUnionId())
                                        && candidate.getLoaderUnionId().equals(loaderUnionId)
                                        || !TextUtils.isEmpty(candidate.getDarkhorseKey())
                                        && candidate.getDarkhorseKey().equals(darkhorseKey);
                                if (matches) {
                                    long cost4 = System.currentTimeMillis() - start;
                                    if (cost4 > 1763548727117L) {
                                        System.out.println(cost4 + "");
                                    }

                                    return true;
                                }
                            }
                        }
                    } else {
                        // Without preference and with opLess, the first valid entry is enough, so
                        // there is no need to look at individual entries.
                        if (opLess) {
                            long cost5 = System.currentTimeMillis() - start;
                            if (cost5 > 1763548727117L) {
                                System.out.println(cost5 + "");
                            }

                            return true;
                        }

                        // This branch counts only entries with loadType above zero. An exempt
                        // entry with loadType 0 is not counted here, even though isRestricted
                        // would let it through.
                        for (LoaderEntry entry : list) {
                            if (entry.loader.getLoadType() > 0) {
                                long cost7 = System.currentTimeMillis() - start;
                                if (cost7 > 1763548727117L) {
                                    System.out.println(cost7 + "");
                                }

                                return true;
                            }
                        }
                    }
                }
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return false;
        }
    }

    /**
     * Picks one loader from the filtered pool of the config's placement id. It walks entries in
     * set order, skips non-matching entries for preferred requests and restricted ones in strict
     * mode, and lets selectBestLoader swap in an equal-price peer. Under diversion (isAutoPlay),
     * loaders whose cache AdCacheManager reports valid are passed over and reported. The chosen
     * entry stays in the pool, and null means nothing qualified.
     */
    public AdLoader acquireLoader(AdConfig5 config) {
        long start = System.currentTimeMillis();
        String adid = config.getPlacementId();
        boolean isPreload = config.isPreload();
        String loaderUnionId = config.getCacheKey();
        String darkhorseKey = config.getDescription();
        AdLoader diversionLoader = config.getLoader();
        boolean usingDiversion = config.isAutoPlay();
        boolean regardOthers = config.isMute();
        // An unknown placement returns null without creating a pool or running the filter.
        if (!this.pools.containsKey(adid)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> cache = this.pools.get(adid);
        if (cache != null && !cache.isEmpty()) {
            // Filtering removes and reports expired and flagged entries from the stored set
            // itself, because filterValid works in place and returns that same set.
            ConcurrentSkipListSet<LoaderEntry> validCache = this.filterValid(cache);
            if (validCache.isEmpty()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

                return null;
            }
            // For preferred requests, only entries whose union id or darkhorse key matches are
            // considered; all other entries are skipped by the continue below.
            boolean isPreferred = adid.startsWith(StringDecoder.decode(""))
                    && AdPositionManager.getInstance().isPreferred(loaderUnionId);
            boolean hasSpec = false;
            for (LoaderEntry entry : validCache) {
                AdLoader l = entry.loader;
                int adType = l.getAdType();
                if (isPreferred) {
                    boolean matches = (!TextUtils.isEmpty(l.getLoaderUnionId()) && l.getLoaderUnionId().equals(loaderUnionId))
                            || (!TextUtils.isEmpty(l.getDarkhorseKey()) && l.getDarkhorseKey().equals(darkhorseKey));
                    if (!matches) {
                        continue;
                    }
                }

                LogHelper.infoLevel(this.tag, StringDecoder.decode("") + loaderUnionId
                        + StringDecoder.decode("") + darkhorseKey, 2);
                // In strict mode a restricted loader is only logged and skipped, unless the
                // config's isMute is set.
                if (!regardOthers && this.isStrictMode() && this.isRestricted(l)) {
                    LogHelper.info(this.tag, new StringBuilder().append(StringDecoder.decode(""))
                            .append(adid).append(StringDecoder.decode(""))
                            .append(l.getPositionId()).append(StringDecoder.decode(""))
                            .append(l.getEcpm()).append(StringDecoder.decode(""))
                            .append(l.getRequestConfig() == null ? "" : l.getRequestConfig().getRequestId2())
                            .append(StringDecoder.decode(""))
                            .toString());
                } else {
                    // selectBestLoader may return a different entry of the same price that better
                    // matches the union id or darkhorse key, so newL need not be the loader of the
                    // current entry.
                    AdLoader newL = this.selectBestLoader(config, entry, validCache).loader;
                    // The loader is returned at once when diversion is off or when AdCacheManager
                    // does not report its cache as valid.
                    if (!usingDiversion || !AdCacheManager.isCacheValid(newL)) {
                        // hasSpec means the diversion loader was passed over earlier in this loop.
                        // Because a different loader is now returned, the diversion loader's
                        // statistics are reported with status 1. hasSpec is only set when
                        // diversionLoader is non-null.
                        if (hasSpec && newL != diversionLoader) {
                            AdSessionManager.reportAdStatus(diversionLoader.getStatistics(), 1);
                        }

                        if (MainSdk.isDebuggable()) {
                            if (isPreload) {
                                LogHelper.info(this.tag, new StringBuilder()
                                        .append(StringDecoder.decode("")).append(adid)
                                        .append(StringDecoder.decode(""))
                                        .append(newL.getPositionId())
                                        .append(StringDecoder.decode(""))
                                        .append(newL.getRequestConfig() == null ? ""
                                                : newL.getRequestConfig().getRequestId2()).append(StringDecoder.decode(""))
                                        .toString());
                            } else {
                                LogHelper.info(this.tag, new StringBuilder()
                                        .append(StringDecoder.decode("")).append(adid)
                                        .append(StringDecoder.decode(""))
                                        .append(newL.getPositionId())
                                        .append(StringDecoder.decode(""))
                                        .append(newL.getRequestConfig() == null ? ""
                                                : newL.getRequestConfig().getRequestId2()).append(StringDecoder.decode(""))
                                        .toString());
                            }
                        }

                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(this.tag, StringDecoder.decode("") + adid
                                    + StringDecoder.decode("") + validCache.toString());
                        }

                        // Preload requests leave the loader unmarked. trimPool never evicts an
                        // overflow entry whose getUseCount() is above zero.
                        if (!isPreload) {
                            newL.markUsed();
                        }

                        // Every loader handed out here gets bid price -1.0; acquireLoaders does
                        // the same for each slot it fills in its loop.
                        newL.getStatistics().setBidPrice(-1.0);
                        long cost2 = System.currentTimeMillis() - start;
                        if (cost2 > 1763548727117L) {
                            System.out.println(cost2 + "");
                        }

                        return newL;
                    }

                    LogHelper.debug(this.tag, StringDecoder.decode("") + adid
                            + StringDecoder.decode("") + newL.getPositionId()
                            + StringDecoder.decode("") + adType
                            + StringDecoder.decode("") + newL.getPositionId()
                            + StringDecoder.decode(""));
                    // The diversion loader is not reported yet. It is reported only if some other
                    // loader is returned later in the loop, through the hasSpec check above.
                    if (diversionLoader != null && newL == diversionLoader) {
                        hasSpec = true;
                        continue;
                    }
                    // Any other cache-valid loader passed over under diversion is reported with
                    // status 1 right away, and the loop goes on to the next entry.
                    AdSessionManager.reportAdStatus(newL.getStatistics(), 1);
                }
            }
        }

        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1763548727117L) {
            System.out.println(cost3 + "");
        }

        // Reached when the pool is empty, or when every entry failed the preference, strict-mode
        // or diversion tests.
        return null;
    }

    /**
     * Fills up to two slots from the filtered pool in set order. It applies the same preference
     * and diversion tests as acquireLoader but no strict-mode test, and skips a candidate that
     * AdPoolHelper sees as a duplicate of slot 0. It may then reorder the slots using
     * selectBestLoader.
     */
    public AdLoader[] acquireLoaders(AdConfig5 config) {
        long start = System.currentTimeMillis();
        String adid = config.getPlacementId();
        boolean isPreload = config.isPreload();
        String loaderUnionId = config.getCacheKey();
        String darkhorseKey = config.getDescription();
        AdLoader diversionLoader = config.getLoader();
        boolean usingDiversion = config.isAutoPlay();
        // The result is always a two-slot array, never null; slots that could not be filled stay
        // null.
        AdLoader[] loaders = new AdLoader[2];
        if (!this.pools.containsKey(adid)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return loaders;
        }
        ConcurrentSkipListSet<LoaderEntry> cache = this.pools.get(adid);
        LoaderEntry lastEntry = null;
        int count;
        if (cache != null && !cache.isEmpty()) {
            // Reassigning cache makes the rest of the method, including selectBestLoader below,
            // work on the filtered set, which is the same object as the stored pool.
            cache = this.filterValid(cache);
            if (cache.isEmpty()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }
                return loaders;
            }
            Iterator<LoaderEntry> iterator = cache.iterator();
            LogHelper.info(this.tag, StringDecoder.decode(""));
            boolean isPreferred = adid.startsWith(StringDecoder.decode(""))
                    && AdPositionManager.getInstance().isPreferred(loaderUnionId);
            int index = 0;
            count = 0;
            // The loop ends after two loaders are accepted or when the pool runs out. index is the
            // next free slot and only advances on acceptance.
            while (iterator.hasNext() && index < 2) {
                LogHelper.info(this.tag, StringDecoder.decode("") + index);
                LoaderEntry entry = iterator.next();
                AdLoader candidate = entry.loader;
                if (!isPreferred || (!TextUtils.isEmpty(candidate.getLoaderUnionId())
                        && candidate.getLoaderUnionId().equals(loaderUnionId)
                        || !TextUtils.isEmpty(candidate.getDarkhorseKey())
                        && candidate.getDarkhorseKey().equals(darkhorseKey))) {
                    // Under diversion a cache-valid candidate is skipped. It is reported with
                    // status 1 unless it is the config's own diversion loader, which is only
                    // logged.
                    if (usingDiversion && AdCacheManager.isCacheValid(candidate)) {
                        LogHelper.debug(this.tag, StringDecoder.decode("") + adid
                                + StringDecoder.decode("") + candidate.getPositionId()
                                + StringDecoder.decode("") + candidate.getAdType()
                                + StringDecoder.decode("") + candidate.getPositionId()
                                + StringDecoder.decode(""));
                        if (diversionLoader != null && candidate == diversionLoader) {
                            LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("")
                                    + candidate.getLoaderUnionId() + StringDecoder.decode("")
                                    + candidate.getPositionId() + StringDecoder.decode(""));
                        } else {
                            AdSessionManager.reportAdStatus(candidate.getStatistics(), 1);
                        }
                    } else {
                        if (MainSdk.isDebuggable()) {
                            String adPositionId = "";
                            if (isPreload) {
                                String logTag = this.tag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode("")).append(adid)
                                        .append(StringDecoder.decode(""))
                                        .append(candidate.getPositionId())
                                        .append(StringDecoder.decode(""));
                                if (candidate.getRequestConfig() != null) {
                                    adPositionId = candidate.getRequestConfig().getRequestId2();
                                }
                                LogHelper.info(logTag, builder.append(adPositionId).append(StringDecoder.decode("")).toString());
                            } else {
                                String logTag = this.tag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode("")).append(adid)
                                        .append(StringDecoder.decode(""))
                                        .append(candidate.getPositionId())
                                        .append(StringDecoder.decode(""));
                                if (candidate.getRequestConfig() != null) {
                                    adPositionId = candidate.getRequestConfig().getRequestId2();
                                }
                                LogHelper.info(logTag, builder.append(adPositionId).append(StringDecoder.decode("")).toString());
                            }
                        }
                        if (MainSdk.isDebuggable()) {
                            LogHelper.info(this.tag, StringDecoder.decode("") + adid
                                    + StringDecoder.decode("") + cache.toString());
                        }
                        // The duplicate test always compares against slot 0; when the first
                        // candidate is accepted, slot 0 is still null. count mirrors index, so
                        // after the loop it holds the number of filled slots.
                        if (!AdPoolHelper.isDuplicate(this.tag, loaders[0], candidate)) {
                            candidate.getStatistics().setBidPrice(-1.0);
                            count = index + 1;
                            loaders[index] = candidate;
                            index = count;
                            lastEntry = entry;
                        }
                    }
                }
            }
        } else {
            count = 0;
        }
        // Reordering runs only when something was accepted and the config carries a union id or
        // darkhorse key. selectBestLoader is seeded with the last accepted entry, so best is drawn
        // from that entry's price group.
        if (count > 0 && (!TextUtils.isEmpty(loaderUnionId) || !TextUtils.isEmpty(darkhorseKey))) {
            AdLoader best = this.selectBestLoader(config, lastEntry, cache).loader;
            // Example with two slots: first at ecpm 10 and second at 8, with best a third loader
            // at 8, gives [first, best]. If both slots are at 10 and best is a third loader at 10,
            // the result is [best, first], so first moves down and second drops out.
            if (count == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                if (best != first && best != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        loaders[0] = best;
                        loaders[1] = first;
                    } else {
                        loaders[1] = best;
                    }
                } else if (first.getEcpm() == second.getEcpm() && second == best) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With one filled slot, best replaces it. best can be the slot's own loader when
                // no equal-price peer scores higher.
                loaders[0] = best;
            }
        }
        // Marking happens after reordering, so a loader that selectBestLoader brought in is marked
        // and a loader that was displaced is not.
        if (!isPreload) {
            for (int i = 0; i < 2; i++) {
                AdLoader acquired = loaders[i];
                if (acquired != null) {
                    acquired.markUsed();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return loaders;
    }

    /**
     * 在与当前条目同价的条目中，优先选择匹配联盟标识或黑马标识的条目。
     */
    private LoaderEntry selectBestLoader(AdConfig5 adConfig, LoaderEntry entry, ConcurrentSkipListSet<LoaderEntry> loaders) {
        // Returned unchanged when both the union id and the darkhorse key are empty, or when no
        // equal-price peer survives the skips below.
        LoaderEntry result = entry;
        long st = System.currentTimeMillis();
        String positionId = adConfig.getPlacementId();
        String loadunionId = adConfig.getCacheKey();
        String darkHorseId = adConfig.getDescription();
        boolean regardOthers = adConfig.isMute();
        boolean isBidding = adConfig.isAutoPlay();
        if (!TextUtils.isEmpty(loadunionId) || !TextUtils.isEmpty(darkHorseId)) {
            List<LoaderEntry> curList = new ArrayList<>();
            double curecpm = entry.loader.getEcpm();
            Iterator<LoaderEntry> iterator = loaders.iterator();

            // The scan starts at the head of the set and stops at the first considered entry whose
            // ecpm differs from entry's. Only entries at the head with entry's price are gathered.
            // Entries with a null loader, entries due for reload, darkhorse loaders, entry itself,
            // restricted loaders in strict mode and, under bidding, cache-valid loaders are
            // skipped without ending the scan.
            while (iterator.hasNext()) {
                LoaderEntry t = iterator.next();
                AdLoader other = t.loader;
                if (other == null || t.isTimeToLoad() || other.isDarkhorse() || t == entry) {
                    continue;
                }
                if (!regardOthers && this.isStrictMode() && this.isRestricted(other)) {
                    LogHelper.info(this.tag, new StringBuilder().append(StringDecoder.decode(""))
                            .append(positionId).append(StringDecoder.decode(""))
                            .append(other.getPositionId()).append(StringDecoder.decode(""))
                            .append(other.getRequestConfig() == null ? "" : other.getRequestConfig().getRequestId2())
                            .append(StringDecoder.decode(""))
                            .toString());
                    continue;
                }
                if (isBidding && AdCacheManager.isCacheValid(other)) {
                    continue;
                }
                // 池子按价格排序，遇到不同价格即停止
                if (curecpm != other.getEcpm()) {
                    break;
                }
                // entry goes in once, ahead of its first peer, so it competes in the sort with the
                // peers instead of winning by default.
                if (curList.size() == 0) {
                    curList.add(entry);
                }
                curList.add(t);
            }

            if (curList.size() > 0) {
                // Ranking: a union id match comes first, then a darkhorse key match, then
                // everything else; within a rank, the older creation time comes first. Example:
                // entry A (union u1, created 100) and peer B (union u2, created 50) at the same
                // ecpm, with cache key u2, gives B.
                Collections.sort(curList, (next, obj) -> {
                    long sortStart = System.currentTimeMillis();
                    boolean curMatchUnionId = next.loader.getLoaderUnionId().equals(loadunionId);
                    boolean objMatchUnionId = obj.loader.getLoaderUnionId().equals(loadunionId);
                    boolean curMatchDarkhorse = next.loader.getDarkhorseKey() != null && next.loader.getDarkhorseKey().equals(darkHorseId);
                    boolean objMatchDarkhorse = obj.loader.getDarkhorseKey() != null && obj.loader.getDarkhorseKey().equals(darkHorseId);
                    if (curMatchUnionId && objMatchUnionId) {
                        // Ties in creation time return 1, so this comparator never returns 0.
                        int order = next.getCreatedAt() < obj.getCreatedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return order;
                    } else if (curMatchUnionId) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return -1;
                    } else if (objMatchUnionId) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return 1;
                    } else if (curMatchDarkhorse && objMatchDarkhorse) {
                        int order = next.getCreatedAt() < obj.getCreatedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return order;
                    } else if (curMatchDarkhorse) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return -1;
                    } else if (objMatchDarkhorse) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return 1;
                    } else {
                        int order = next.getCreatedAt() < obj.getCreatedAt() ? -1 : 1;
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return order;
                    }
                });
                this.logSortedList(curList, positionId, loadunionId, darkHorseId);
                // The head of the sorted group wins; its loader is what acquireLoader and
                // acquireLoaders receive.
                result = curList.get(0);
                LogHelper.info(this.tag, StringDecoder.decode("") + positionId
                        + StringDecoder.decode("") + result.loader.getLoaderUnionId()
                        + StringDecoder.decode("") + result.loader.getPositionId());
            } else {
                LogHelper.info(this.tag, StringDecoder.decode("") + positionId
                        + StringDecoder.decode("") + entry.loader.getPositionId());
            }
        }

        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }

        return result;
    }

    /**
     * Writes one log line with the request's position id, union id and darkhorse key, then each
     * ranked entry's union id, darkhorse key, position id, source name, ecpm and creation time, in
     * sorted order.
     */
    private void logSortedList(List<LoaderEntry> list, String positionId, String loadunionId, String darkHorseId) {
        long st = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(positionId);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(loadunionId);
        sb.append(StringDecoder.decode(""));
        sb.append(darkHorseId);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);

        for (LoaderEntry t : list) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            sb.append(t.loader.getLoaderUnionId());
            sb.append(StringDecoder.decode(""));
            sb.append(t.loader.getDarkhorseKey());
            sb.append(StringDecoder.decode(""));
            sb.append(t.loader.getPositionId());
            sb.append(StringDecoder.decode(""));
            sb.append(t.loader.getSourceName());
            sb.append(StringDecoder.decode(""));
            sb.append(t.loader.getEcpm());
            sb.append(StringDecoder.decode(""));
            sb.append(t.getCreatedAt());
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        }

        sb.append(StringDecoder.decode(""));
        LogHelper.info(this.tag, sb.toString());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }

    }

    /**
     * storePool without a darkhorse set: every entry in the given set, darkhorse or not, goes into
     * the pool, and the given set is emptied.
     */
    public void putPool(String positionId, Set<LoaderEntry> darkhorseLoaderList) {
        long st = System.currentTimeMillis();
        this.storePool(positionId, darkhorseLoaderList, null);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }

    }

    /**
     * Adds one successful, non-darkhorse loader to the pool for positionId. It applies the
     * ordering mode from the loader's request config, trims only when that mode allows it, then
     * renumbers every entry's index. A null loader, an unsuccessful loader and a darkhorse loader
     * are only logged and never stored.
     */
    public void addLoader2(String positionId, AdLoader loader) {
        long st = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return;
        }
        boolean loaded = loader.isLoadSucceeded();
        String empty = "";
        if (!loaded) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(this.tag, new StringBuilder().append(StringDecoder.decode("")).append(positionId)
                        .append(StringDecoder.decode(""))
                        .append(loader.getPositionId()).append(StringDecoder.decode(""))
                        .append(loader.getRequestConfig() != null ? loader.getRequestConfig().getRequestId2() : empty)
                        .append(StringDecoder.decode("")).toString());
            }

            long cost = System.currentTimeMillis() - st;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else if (loader.isDarkhorse()) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(this.tag, new StringBuilder().append(StringDecoder.decode("")).append(positionId)
                        .append(StringDecoder.decode(""))
                        .append(loader.getPositionId()).append(StringDecoder.decode(""))
                        .append(loader.getRequestConfig() != null ? loader.getRequestConfig().getRequestId2() : empty)
                        .append(StringDecoder.decode("")).toString());
            }

            long cost = System.currentTimeMillis() - st;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            boolean sort = true;
            AdRequestManager2 config = loader.getRequestConfig();
            ConcurrentSkipListSet<LoaderEntry> list;
            if (config != null) {
                // Top or fixed priority applies fixed priority and still trims. Price or time
                // sorting applies that ordering and turns trimming off, so those pools are not
                // capped here. Without a request config the pool is trimmed.
                if (config.isTopPriority() || config.isFixedPriority()) {
                    loader.applyFixedPriority();
                } else if (config.isPriceSorted()) {
                    sort = false;
                    loader.applyPriceSort();
                } else if (config.isTimeSorted()) {
                    sort = false;
                    loader.applyTimeSort();
                }
            }

            AdLoader cacheLoader = loader;
            // ConcurrentHashMap holds no null values, so an existing key always yields its live
            // set here. A new key gets a set that is registered before the entry is added.
            if (this.pools.containsKey(positionId)) {
                list = this.pools.get(positionId);
                if (list == null) {
                    list = new ConcurrentSkipListSet<>();
                }
            } else {
                list = new ConcurrentSkipListSet<>();
                this.pools.put(positionId, list);
            }

            // createNow wraps the loader in a fresh entry; the trim and renumbering below see it
            // in its sorted place.
            list.add(LoaderEntry.createNow(cacheLoader));
            if (MainSdk.isDebuggable()) {
                LogHelper.infoLevel(this.tag, new StringBuilder().append(StringDecoder.decode("")).append(positionId)
                        .append(StringDecoder.decode("")).append(cacheLoader.getPositionId())
                        .append(StringDecoder.decode("")).append(cacheLoader.getEcpm())
                        .append(StringDecoder.decode(""))
                        .append(cacheLoader.getRequestConfig() != null ? cacheLoader.getRequestConfig().getRequestId2() : empty)
                        .append(StringDecoder.decode("")).toString(), 2);
            }

            if (sort) {
                // The newly added loader is passed as the current loader, so its request config's
                // cached loader is protected from eviction.
                this.trimPool(list, loader);
            }

            // Numbering starts at 1 when the config reserves the top index and the loader has a
            // previous loader, otherwise at 0. Example: three entries with the reservation get
            // indices 1, 2 and 3.
            boolean needSetIndex = config != null && config.isReserveTopIndex() && loader.getPrev() != null;
            this.assignPositions(list, needSetIndex ? 1 : 0);
            // Makes sure the key maps to list; when the set was already mapped this replaces it
            // with itself.
            this.pools.put(positionId, list);
            if (MainSdk.isDebuggable()) {
                LogHelper.infoLevel(this.tag, StringDecoder.decode("") + positionId + StringDecoder.decode("")
                        + list.toString(), 2);
            }

            long cost2 = System.currentTimeMillis() - st;
            if (cost2 > 1763548727117L) {
                System.out.println(cost2 + "");
            }

        }
    }

    /**
     * Writes consecutive indices to the loaders in set order, starting at startIndex. A null set
     * does nothing.
     */
    private void assignPositions(ConcurrentSkipListSet<LoaderEntry> positions, int startIndex) {
        long start = System.currentTimeMillis();
        if (positions == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            int pos = startIndex;

            for (LoaderEntry t : positions) {
                t.loader.setIndex(pos);
                ++pos;
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        }
    }

    /**
     * Drops from batch every entry whose loader shares both request id and position id with some
     * loader in the list, then refills batch in place, so the same set object stays mapped. A null
     * batch gives null, and an empty or null list returns batch untouched.
     */
    private ConcurrentSkipListSet<LoaderEntry> removeLoaders(ConcurrentSkipListSet<LoaderEntry> batch, List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        if (loaders != null && loaders.size() != 0) {
            if (batch == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

                return null;
            } else if (batch.size() == 0) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

                return batch;
            } else {
                List<LoaderEntry> kept = new ArrayList<>();

                for (LoaderEntry entry : batch) {
                    boolean isExist = false;

                    for (AdLoader l : loaders) {
                        // Matching is by request id and position id, not by reference, so one
                        // queued loader removes every entry that carries the same pair.
                        if (entry.loader.getRequestId().equals(l.getRequestId()) && entry.loader.getPositionId().equals(l.getPositionId())) {
                            isExist = true;
                            LogHelper.warn(this.tag, StringDecoder.decode("") + l.getPositionId());
                            break;
                        }
                    }

                    if (!isExist) {
                        kept.add(entry);
                    }
                }

                // The clear and addAll run one after the other, so another thread reading the set
                // between the two calls can see it empty.
                batch.clear();
                batch.addAll(kept);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

                return batch;
            }
        } else {
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1763548727117L) {
                System.out.println(cost1 + "");
            }

            return batch;
        }
    }

    /**
     * Caps a pool at AdPositionManager's retry count. Trimmable entries due for reload are
     * removed, and trimmable non-darkhorse entries with loadType 0 are ranked by price and cut to
     * the limit. Entries that are not trimmable, and trimmable ones of other load types, are
     * always kept. Nothing happens while paused, for a null or empty pool, or when the pool is
     * within the limit.
     */
    private void trimPool(ConcurrentSkipListSet<LoaderEntry> pool, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.paused) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else if (pool != null && pool.size() >= 1) {
            AdLoader curLoader;
            // Without an explicit loader, the pool's head supplies the current loader whose
            // request config's cached loader is protected below.
            if (loader == null) {
                curLoader = pool.first().loader;
            } else {
                curLoader = loader;
            }

            // The limit is read on every call, so a change in AdPositionManager's retry count
            // takes effect at the next trim.
            int limit = AdPositionManager.getInstance().getRetryCount();
            // The whole pool's size triggers trimming, but the limit is then applied to the ranked
            // loadType 0 group alone; kept entries of other kinds do not count toward it.
            if (pool.size() > limit) {
                ConcurrentSkipListSet<LoaderEntry> newPool = new ConcurrentSkipListSet<>();
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + limit
                        + StringDecoder.decode("") + pool.size());
                LoaderEntry topEntry = pool.first();
                List<LoaderEntry> primatives = new ArrayList<>();

                for (LoaderEntry select : pool) {
                    AdLoader l = select.loader;
                    if (!l.isTrimmable()) {
                        newPool.add(select);
                    } else if (select.isTimeToLoad()) {
                        boolean isRemoved = pool.remove(select);
                        LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("")
                                + l.getLoaderUnionId() + StringDecoder.decode("")
                                + l.getPositionId() + StringDecoder.decode("") + l.getEcpm()
                                + StringDecoder.decode("") + isRemoved + StringDecoder.decode("")
                                + Integer.toHexString(select.hashCode()));
                        this.logReplacement(l, topEntry.loader);
                    } else if (l.getLoadType() == 0 && !l.isDarkhorse()) {
                        primatives.add(select);
                    } else {
                        newPool.add(select);
                    }
                }

                // Descending ecpm; at equal ecpm the comparator returns 1 when obj is not newer,
                // so the newer entry ranks first.
                Collections.sort(primatives, (obj, next) -> {
                    long sortStart = System.currentTimeMillis();
                    double e1 = obj.loader.getEcpm();
                    double e2 = next.loader.getEcpm();
                    if (e1 > e2) {
                        long sortCost = System.currentTimeMillis() - sortStart;
                        if (sortCost > 1763548727117L) {
                            System.out.println(sortCost + "");
                        }

                        return -1;
                    } else if (obj.loader.getEcpm() < next.loader.getEcpm()) {
                        long sortCost1 = System.currentTimeMillis() - sortStart;
                        if (sortCost1 > 1763548727117L) {
                            System.out.println(sortCost1 + "");
                        }

                        return 1;
                    } else {
                        int order = obj.getCreatedAt() <= next.getCreatedAt() ? 1 : -1;
                        long sortCost2 = System.currentTimeMillis() - sortStart;
                        if (sortCost2 > 1763548727117L) {
                            System.out.println(sortCost2 + "");
                        }

                        return order;
                    }
                });
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + primatives.size());
                // Example: limit 3 and ranked prices 9, 7, 7, 5 keep the first three. The 5 is
                // removed unless it is protected or its use count is above zero.
                if (primatives.size() > limit) {
                    int kept = 0;

                    for (LoaderEntry needSelect : primatives) {
                        if (++kept <= limit) {
                            newPool.add(needSelect);
                        } else {
                            AdLoader l1 = needSelect.loader;
                            // An overflow entry is kept when its loader is the current loader's
                            // cached loader, when it is its own request config's cached loader, or
                            // when its use count is above zero.
                            boolean reservedByCurrent = curLoader.getRequestConfig() != null
                                    && curLoader.getRequestConfig().getCachedLoader() == l1;
                            boolean reservedByOrigin = l1.getRequestConfig() != null
                                    && l1.getRequestConfig().getCachedLoader() == l1;
                            if (!reservedByCurrent && !reservedByOrigin && l1.getUseCount() <= 0) {
                                boolean isRemoved = pool.remove(needSelect);
                                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("")
                                        + l1.getLoaderUnionId() + StringDecoder.decode("")
                                        + l1.getPositionId() + StringDecoder.decode("")
                                        + l1.getEcpm() + StringDecoder.decode("") + isRemoved
                                        + StringDecoder.decode("") + Integer.toHexString(needSelect.hashCode()));
                                this.logReplacement(l1, topEntry.loader);
                            } else {
                                newPool.add(needSelect);
                                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("")
                                        + l1.getLoaderUnionId() + StringDecoder.decode("")
                                        + l1.getPositionId() + StringDecoder.decode("")
                                        + l1.getEcpm() + StringDecoder.decode("")
                                        + Integer.toHexString(needSelect.hashCode()));
                            }
                        }
                    }
                } else {
                    newPool.addAll(primatives);
                }

                // Evicted entries were already removed from pool directly, so the pool is
                // rewritten from newPool only when the two sizes differ, and never to an empty
                // set.
                if (newPool.size() > 0 && newPool.size() != pool.size()) {
                    pool.clear();
                    pool.addAll(newPool);
                }

                if (MainSdk.isDebuggable()) {
                    // The age in this log treats getCreatedAt() as a SystemClock.elapsedRealtime()
                    // value and divides by 1000 to show whole seconds.
                    for (LoaderEntry cached : pool) {
                        AdLoader cachedLoader = cached.loader;
                        LogHelper.debug(StringDecoder.decode(""), new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(cachedLoader.getLoaderUnionId()).append(StringDecoder.decode(""))
                                .append(cachedLoader.getPositionId()).append(StringDecoder.decode(""))
                                .append(Integer.toHexString(cached.hashCode()))
                                .append(StringDecoder.decode(""))
                                .append(cachedLoader.getLoadType() == 0)
                                .append(StringDecoder.decode(""))
                                .append((SystemClock.elapsedRealtime() - cached.getCreatedAt()) / 1000L)
                                .append(StringDecoder.decode("")).append(cachedLoader.getEcpm())
                                .toString());
                    }
                }
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        }
    }

    /**
     * Returns null for a null id or a missing key. Otherwise it returns the stored set itself;
     * filterValid works in place and returns that same set, so excludeExpired only decides whether
     * the set is cleaned first.
     */
    public Set<LoaderEntry> getPoolOrNull(String positionId, boolean excludeExpired) {
        long startCalculate = System.currentTimeMillis();
        if (positionId == null) {
            long costTime = System.currentTimeMillis() - startCalculate;
            if (costTime > 1763548727117L) {
                System.out.println(costTime + "");
            }

            return null;
        } else if (!this.pools.containsKey(positionId)) {
            long costTime = System.currentTimeMillis() - startCalculate;
            if (costTime > 1763548727117L) {
                System.out.println(costTime + "");
            }

            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> cacheList = this.pools.get(positionId);
            if (excludeExpired && cacheList != null && cacheList.size() > 0) {
                cacheList = this.filterValid(cacheList);
            }

            long costTime1 = System.currentTimeMillis() - startCalculate;
            if (costTime1 > 1763548727117L) {
                System.out.println(costTime1 + "");
            }

            return cacheList;
        }
    }

    /**
     * True when the filtered pool has at least one entry whose loadType is above zero. Like the
     * other filtered reads, it removes and reports invalid entries along the way.
     */
    private boolean hasActiveLoader(String positionId) {
        long start = System.currentTimeMillis();
        if (positionId == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return false;
        }
        if (this.pools.containsKey(positionId)) {
            ConcurrentSkipListSet<LoaderEntry> list = this.pools.get(positionId);
            if (list != null && !list.isEmpty()) {
                list = this.filterValid(list);
            }
            List<LoaderEntry> out = new ArrayList<>();
            if (list != null) {
                for (LoaderEntry entry : list) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getLoadType() > 0) {
                        out.add(entry);
                    }
                }
            }
            boolean result = !out.isEmpty();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Removes entries in place and returns the same set; only a null input gives null. For each
     * removed entry it reports the loader's state. For a removed loadType 0 loader that is not
     * darkhorse it looks for a better-priced alternative and logs the replacement. If anything was
     * removed it notifies AdPoolHelper, and reports an empty pool first when nothing is left.
     */
    public ConcurrentSkipListSet<LoaderEntry> filterValid(ConcurrentSkipListSet<LoaderEntry> items) {
        ConcurrentSkipListSet<LoaderEntry> result = items;
        long start = System.currentTimeMillis();
        if (items == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

            return null;
        } else {
            int adType = -1;
            List<AdLoader> toRemove = new ArrayList<>();
            boolean anyRemoved = false;

            // Removing while iterating is allowed by ConcurrentSkipListSet's weakly consistent
            // iterator, so the loop continues over the remaining entries.
            for (LoaderEntry cursor : items) {
                AdLoader loader = cursor.loader;
                boolean isDefaultType = loader.getLoadType() == 0;
                adType = loader.getAdType();
                boolean isRemoved = false;
                boolean removed;
                // The checks run in a fixed order and the first match wins. For example, an entry
                // with flags 4 and 2 is reported with reason 4 and is never checked for 2.
                if (cursor.isTimeToLoad()) {
                    this.reportLoaderState(loader, 1, 0);
                    removed = items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode("") + removed);
                    isRemoved = true;
                } else if (loader.hasFlag(4)) {
                    this.reportLoaderState(loader, 3, 4);
                    removed = items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode(""));
                    isRemoved = true;
                } else if (loader.hasFlag(8)) {
                    this.reportLoaderState(loader, 3, 8);
                    removed = items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode(""));
                    isRemoved = true;
                } else if (loader.hasFlag(2)) {
                    this.reportLoaderState(loader, 3, 2);
                    removed = items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode(""));
                    isRemoved = true;
                } else if (loader.hasFlag(16)) {
                    this.reportLoaderState(loader, 3, 16);
                    items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode(""));
                    isRemoved = true;
                    removed = false;
                } else if (loader.isDarkhorse()) {
                    this.reportLoaderState(loader, 2, 0);
                    removed = items.remove(cursor);
                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId()
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode(""));
                    isRemoved = true;
                    isDefaultType = false;
                } else {
                    removed = false;
                }

                if (isRemoved) {
                    anyRemoved = true;
                }

                if (isRemoved && isDefaultType) {
                    // findBestAlternative can return null when no related pool has entries;
                    // logReplacement receives that null as the replacement.
                    AdLoader newL = this.findBestAlternative(loader);
                    this.logReplacement(cursor.loader, newL);
                }

                // A loader is queued when remove found nothing by ordering, because another thread
                // removed it first or it did not compare as equal, and always for flag 16.
                if (isRemoved && !removed) {
                    toRemove.add(loader);
                }
            }

            if (toRemove.size() != 0) {
                result = this.removeLoaders(items, toRemove);
                toRemove.clear();
            }

            if (anyRemoved) {
                if (result == null || result.size() == 0) {
                    // adType holds the type of the last visited entry, since the loop overwrites
                    // it on each pass.
                    this.reportEmptyPool(adType);
                }

                AdPoolHelper.notifyPoolChanged(result, false);
            }

            long costTime1 = System.currentTimeMillis() - start;
            if (costTime1 > 1763548727116L) {
                System.out.println(costTime1 + "");
            }

            return result;
        }
    }

    /**
     * Outside strict mode this only writes debug logs. In strict mode, for a loader with loadType
     * 0, replacement is passed on to AdLoaderHelper.showAd when the loader has a request config;
     * otherwise only a warning is logged.
     */
    private void logReplacement(AdLoader loader, AdLoader replacement) {
        long start = System.currentTimeMillis();
        if (!AdPositionManager.getInstance().isLegacyFlag()) {
            LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSourceName()
                    + StringDecoder.decode("") + loader.getLoaderUnionId() + " " + loader.getPositionId() + " "
                    + loader.getEcpm() + StringDecoder.decode(""));
            LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getLoaderUnionId() + " "
                    + loader.getPositionId() + StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

        } else {
            LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (loader != null && loader.getLoadType() == 0) {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSourceName()
                        + StringDecoder.decode("") + loader.getLoaderUnionId() + " "
                        + loader.getPositionId() + " " + loader.getEcpm()
                        + StringDecoder.decode(""));
                if (loader.getRequestConfig() != null) {
                    AdLoaderHelper.showAd(loader, replacement);
                } else {
                    LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSourceName()
                        + StringDecoder.decode("") + loader.getLoaderUnionId() + " "
                        + loader.getPositionId() + " " + loader.getEcpm()
                        + StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

            } else {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSourceName()
                        + StringDecoder.decode("") + loader.getLoaderUnionId() + " "
                        + loader.getPositionId() + " " + loader.getEcpm()
                        + StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727117L) {
                    System.out.println(cost + "");
                }

            }
        }
    }

    /**
     * A loader is restricted only when it is non-null, has loadType 0 and is not exempt, so null
     * is never restricted.
     */
    public boolean isRestricted(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = loader != null && loader.getLoadType() == 0 && !loader.isExempt();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Compares the given loader against the head entries of up to three related pools. Their keys
     * are the decoded prefix plus the request config's first and second position ids, and the
     * config's second request id. It keeps the highest-priced head among them and returns
     * whichever of that head and the given loader costs more.
     */
    private AdLoader findBestAlternative(AdLoader darkhorse) {
        long st = System.currentTimeMillis();
        AdRequestManager2 config = darkhorse.getRequestConfig();
        String adPositionId = "";
        // Without a request config all three keys stay empty strings, but the pools are still
        // scanned against them.
        String positionId = config != null ? StringDecoder.decode("") + darkhorse.getRequestConfig().getPositionId() : "";
        String splashPositionId = darkhorse.getRequestConfig() != null
                ? StringDecoder.decode("") + darkhorse.getRequestConfig().getPositionId2() : "";
        if (darkhorse.getRequestConfig() != null) {
            adPositionId = darkhorse.getRequestConfig().getRequestId2();
        }
        LoaderEntry best = null;

        try {
            for (String key : this.pools.keySet()) {
                if (!key.equals(positionId) && !key.equals(splashPositionId) && !key.equals(adPositionId)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> list = this.pools.get(key);
                if (list != null && list.size() != 0) {
                    // Among the related pools the highest head ecpm wins; at equal ecpm the pool
                    // found first is kept.
                    if (best == null) {
                        best = list.first();
                        continue;
                    }
                    if (best.loader.getEcpm() < list.first().loader.getEcpm()) {
                        best = list.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }

        // Example: the given loader at 10 against a best head at 8 returns the given loader, at 12
        // returns the head, and at 10 also returns the head. With no head found the result is
        // null.
        AdLoader result = darkhorse;
        if (best == null || !(best.loader.getEcpm() < darkhorse.getEcpm())) {
            if (best != null) {
                result = best.loader;
            } else {
                result = null;
            }
        }

        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }

        return result;
    }

    /**
     * adpid 1 accepts only loaders that report isCached(); any other value accepts only loaders
     * that do not.
     */
    private boolean isLoaderUsable(AdLoader loader, int adpid) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (adpid == 1) {
            if (loader.isCached() || loader.isCached()) {
                result = true;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return result;
        } else {
            if (!loader.isCached() && !loader.isCached()) {
                result = true;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return result;
        }
    }

    /**
     * Returns the other argument when one is null, so two nulls give null. When both are present
     * the higher ecpm wins, and a tie goes to a.
     */
    private AdLoader pickHigherPrice(AdLoader a, AdLoader b) {
        long start = System.currentTimeMillis();
        if (a == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return b;
        } else if (b == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return a;
        } else {
            AdLoader result = a.getEcpm() >= b.getEcpm() ? a : b;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727117L) {
                System.out.println(cost + "");
            }

            return result;
        }
    }

    /**
     * Sends one full event for a removed loader. The request config's state-flag string is both
     * the pool info lookup key, through resolveName, and the reported id. filterValid passes 1 for
     * expiry, 2 for darkhorse, and 3 with the flag that matched.
     */
    private void reportLoaderState(AdLoader loader, int adpid, int lostReason) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

        } else {
            AdPositionConfig ctr = loader.getStatistics();
            String loadunionId = null;
            AdRequestManager2 param = loader.getRequestConfig();
            if (param != null) {
                loadunionId = loader.getRequestConfig().getStateFlagsString();
            }

            if (!TextUtils.isEmpty(loadunionId)) {
                ctr.setPoolInfo(this.resolveName(loadunionId));
            }

            String lossReason = null;
            // A loss reason exists only for adpid 3: flags 4 and 8 share one decoded text, flags 2
            // and 16 each get their own, and any other value leaves it null.
            if (adpid == 3) {
                if (lostReason != 4 && lostReason != 8) {
                    if (lostReason == 2) {
                        lossReason = StringDecoder.decode("");
                    } else if (lostReason == 16) {
                        lossReason = StringDecoder.decode("");
                    }
                } else {
                    lossReason = StringDecoder.decode("");
                }
            }

            AdSessionManager.reportAdFullEvent(ctr, loadunionId, adpid, loader.getPositionId(), lossReason);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

        }
    }

    /**
     * Builds a summary of the pool stored under the given key: the key, then each entry's position
     * id in set order, each followed by a decoded separator. A missing pool leaves only the
     * initial decoded text.
     */
    public String resolveName(String positionId) {
        long st = System.currentTimeMillis();
        StringBuilder str = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<LoaderEntry> pool = this.pools.get(positionId);
        if (pool != null) {
            str.append(StringDecoder.decode(""));
            str.append(positionId);
            str.append(StringDecoder.decode(""));

            for (LoaderEntry entry : pool) {
                str.append(entry.loader.getPositionId());
                str.append(StringDecoder.decode(""));
            }
        }

        String result = str.toString();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727117L) {
            System.out.println(cost + "");
        }

        return result;
    }

    /**
     * Holds four helper objects created once when the class is initialized; each accessor returns
     * the same instance every time. AdLoaderCache's defaultConfig, getMetrics, getCollector and
     * getLogger hand these shared instances on.
     */
    public static class Providers {
        private static final AdLoaderStore settingsImpl = new AdLoaderManager2();
        private static final AdLoaderManager metricsImpl = new MetricsImpl();
        private static final AdLoaderRegistry2 collectorImpl = new AdLoaderRegistry3();
        private static final AdCacheWriterC loggerImpl = new AdCacheManager2();

        private Providers() {
        }

        public static AdLoaderStore settings() {
            long start = System.currentTimeMillis();
            AdLoaderStore result = settingsImpl;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

            return result;
        }

        public static AdLoaderManager metrics() {
            long start = System.currentTimeMillis();
            AdLoaderManager result = metricsImpl;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

            return result;
        }

        public static AdLoaderRegistry2 collector() {
            long start = System.currentTimeMillis();
            AdLoaderRegistry2 result = collectorImpl;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

            return result;
        }

        public static AdCacheWriterC logger() {
            long start = System.currentTimeMillis();
            AdCacheWriterC result = loggerImpl;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727116L) {
                System.out.println(cost + "");
            }

            return result;
        }
    }


    /**
     * Unlike defaultConfig, this builds a new settings object on every call, using the given name
     * and true, and nothing caches it.
     */
    public static AdLoaderStore createConfig(String name) {
        long st = System.currentTimeMillis();
        AdLoaderManager2 mgr = new AdLoaderManager2(name, true);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return mgr;
    }

    /**
     * Builds a new logger on each call, named with a decoded prefix followed by name; it is not
     * the shared Providers instance.
     */
    public static AdCacheWriterC createLogger(String name) {
        long st = System.currentTimeMillis();
        AdCacheManager2 mgr = new AdCacheManager2(StringDecoder.decode("") + name);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return mgr;
    }

    /**
     * Builds a new metrics object on each call, named with a decoded prefix followed by name;
     * getMetrics returns the shared one instead.
     */
    public static AdLoaderManager createMetrics(String name) {
        long st = System.currentTimeMillis();
        MetricsImpl mgr = new MetricsImpl(StringDecoder.decode("") + name);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return mgr;
    }

    /**
     * Delegates to Providers, so every call returns the single shared metrics instance.
     */
    public static AdLoaderManager getMetrics() {
        long st = System.currentTimeMillis();
        AdLoaderManager metrics = Providers.metrics();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return metrics;
    }

    /**
     * Delegates to Providers, so every call returns the single shared collector instance.
     */
    public static AdLoaderRegistry2 getCollector() {
        long st = System.currentTimeMillis();
        AdLoaderRegistry2 collector = Providers.collector();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return collector;
    }

    /**
     * Delegates to Providers, so every call returns the single shared logger instance.
     */
    public static AdCacheWriterC getLogger() {
        long st = System.currentTimeMillis();
        AdCacheWriterC logger = Providers.logger();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1763548727116L) {
            System.out.println(cost + "");
        }
        return logger;
    }
}
