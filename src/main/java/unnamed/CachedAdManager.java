/*
 * Gathers cached ad loaders from two cache pools, keeps at most one per position type, and hands
 * the best per position to a listener or a callback. Filters are chained by delegation: each
 * filter asks its delegate first, so an entry is checked for cache age, then floor price, then
 * readiness, and passes only if all three accept it. CompositeAdSource runs the secondary
 * collector and then the primary collector with the same filter chain, and merges their
 * per-position maps by ecpm. refresh() removes flagged positions before passing the map to the
 * listener. loadAd() looks up a single position and posts the outcome to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存池管理器：从多级缓存池收集广告，经过有效性、价格和缓存时长判定过滤后，按广告位择优返回。
 */
public class CachedAdManager {

    /**
     * 默认的缓存时长（分钟）。
     */
    public static final int DEFAULT_LIMIT = 10;

    /**
     * 一秒。
     */
    public static final int SECOND_MS = 1000;

    /**
     * 一分钟。
     */
    public static final int MINUTE_MS = 60 * SECOND_MS;

    /**
     * 缓存时长判定器。只接受缓存时长达到配置时长的广告，正在重新加载的广告不被接受。
     */
    public static final class ExpiryFilter extends BaseAdFilter {

        /**
         * A null delegate ends the chain, so this filter's own check is the first one applied.
         */
        public ExpiryFilter(AdFilter delegate) {
            super(delegate);
        }

        @Override
        public boolean test(LoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean success = true;
            // The delegate is evaluated first; if it rejects the entry, the age check below is
            // skipped and the entry fails.
            if (delegate != null && !delegate.test(entry)) {
                success = false;
            }
            if (success) {
                // The limit is in minutes; when no config is loaded, the 10-minute DEFAULT_LIMIT
                // is used instead.
                int limit = getConfig() != null ? getConfig()
                        .highPriceCacheTime : DEFAULT_LIMIT; // 读取缓存时长的限制（分钟）。
                long createdAt = entry.getCreatedAt();
                // The age is measured against SystemClock.elapsedRealtime, so it is only
                // meaningful if getCreatedAt returns a value on that same clock.
                long duration = SystemClock.elapsedRealtime() - createdAt;
                int posId = entry.loader.getPositionType();
                String posCode = entry.loader.getPositionId();
                // An entry that reports it is time to load is rejected whatever its age; the age
                // is still logged in whole seconds.
                if (entry.isTimeToLoad()) {
                    LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + posCode + StringDecoder.decrypt("")
                            + (duration / SECOND_MS) + StringDecoder.decrypt(""));
                    success = false;
                } else {
                    // The cast to long makes the multiplication run in long arithmetic, so a large
                    // configured limit cannot overflow int. Example: a limit of 10 gives 600000
                    // ms, so an entry 9 minutes old is rejected and one exactly 10 minutes old is
                    // accepted.
                    success = duration >= limit * (long) MINUTE_MS;
                    String passed = StringDecoder.decrypt(success ? "" : "");
                    LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + posCode + StringDecoder.decrypt("")
                            + (duration / SECOND_MS) + StringDecoder.decrypt("") + limit + StringDecoder.decrypt("") + passed);
                }
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726895L) {
                System.out.println(ed-st+"");
            }
            return success;
        }
    }

    /**
     * 价格判定器。只接受配置了价格阈值、且价格不低于该阈值的广告。
     */
    public static final class FloorPriceFilter extends BaseAdFilter {

        public FloorPriceFilter(AdFilter delegate) {
            super(delegate);
        }

        @Override
        public boolean test(LoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean success = true;
            if (delegate != null && !delegate.test(entry)) {
                success = false;
            }
            if (success) {
                AdLoader loader = entry.loader;
                int posId = loader.getPositionType();
                // The value called min is the loader's own ecpm, and it is compared against the
                // configured threshold.
                double min = loader.getEcpm();
                // This is a per-position list of ecpm thresholds, and it is null when there is no
                // config.
                List<AdConfig3.PositionEcpm> list = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean isConfig = false;
                if (list != null) {
                    // Only the first item whose positionType matches is used because of the break,
                    // so any later duplicates for the same position are ignored.
                    for (AdConfig3.PositionEcpm item : list) {
                        if (posId == item.positionType) {
                            isConfig = true;
                            // The comparison accepts equality. Example: ecpm 5.0 against a
                            // threshold of 5.0 passes, while 4.9 fails.
                            success = min >= item.ecpm;
                            String passed = StringDecoder.decrypt(success ? "" : "");
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + min + StringDecoder.decrypt("") + item.ecpm + StringDecoder.decrypt("") + passed);
                            break;
                        }
                    }
                }
                // A position with no matching threshold is rejected, and this also happens when
                // the list is null or empty. A missing config therefore rejects every entry.
                if (!isConfig) {
                    LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + min + StringDecoder.decrypt(""));
                    success = false;
                }
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726893L) {
                System.out.println(ed-st+"");
            }
            return success;
        }
    }
    /**
     * 有效性判定器，只接受广告业务代码逻辑上具备有效性的广告。
     */
    public static final class ValidityFilter extends BaseAdFilter {

        public ValidityFilter(AdFilter delegate) {
            super(delegate);
        }

        @Override
        public boolean test(LoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean success = true;
            if (delegate != null && !delegate.test(entry)) {
                success = false;
            }
            if (success) {
                // Readiness is tested last, after the age and price checks have already passed.
                success = entry.loader.isReady();
                String passed = StringDecoder.decrypt(success ? "" : "");
                LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + entry.loader.getPositionType() + StringDecoder.decrypt("") + entry.loader.getPositionId() + StringDecoder.decrypt("") + !entry.loader.isReady() + StringDecoder.decrypt("") + passed);
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726894L) {
                System.out.println(ed-st+"");
            }
            return success;
        }
    }

    /**
     * 广告缓存池转储，输出缓存池当前的状态。
     *
     * @param map 缓存池过滤、挑选、合并之后的整理结果。
     * @see #logCacheContents(HashMap)
     */
    public static void dumpCache(HashMap<Integer, LoaderEntry> map) {
        long st = System.currentTimeMillis();
        // This method adds only a timing wrapper; the actual output comes from logCacheContents.
        logCacheContents(map);
        long ed = System.currentTimeMillis();
        if(ed-st>1763548726896L) {
            System.out.println(ed-st+"");
        }
    }
    private static void logCacheContents(HashMap<Integer, LoaderEntry> map) {
        long st = System.currentTimeMillis();
        // An empty map produces a single log line instead of one line per position.
        if (map.size() > 0) {
            for (Integer posId : map.keySet()) {
                LoaderEntry entry = map.get(posId);
                // Keys whose entry or loader is null are skipped silently.
                AdLoader adLoader = entry != null ? entry.loader : null;
                if (adLoader != null) {
                    // The label is chosen by whether the loader's source type is REWARD_VIDEO.
                    String label = StringDecoder.decrypt((adLoader.getAdSourceType() != AdSourceType.REWARD_VIDEO) ? "" : (adLoader.getAdSourceType() == AdSourceType.REWARD_VIDEO) ? "" : "");
                    LogHelper.debug(TAG, StringDecoder.decrypt("") + label + StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + adLoader.getCacheKey() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getEcpm());
                }
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decrypt(""));
        }
        long ed = System.currentTimeMillis();
        if(ed-st>1763548726896L) {
            System.out.println(ed-st+"");
        }
    }

    /**
     * 广告缓存池数据过滤器。数据过滤器需要实现链式调用的功能。
     */
    public interface AdFilter {

        /**
         * Returns true to keep the entry. Implementations in this class consult their delegate
         * before applying their own rule.
         */
        boolean test(LoaderEntry entry);

    }

    /**
     * 广告缓存池数据过滤器的基础实现，先交给链上的前一个过滤器判定。
     */
    public abstract static class BaseAdFilter implements AdFilter {

        /**
         * The delegate is public and non-final, so the chain can be rewired after construction. A
         * null delegate means this filter is the first in the chain.
         */
        public AdFilter delegate;

        public BaseAdFilter(AdFilter delegate) {
            this.delegate = delegate;
        }

        /**
         * 获取广告配置。
         */
        public AdConfig3.AdReqFreqConfig getConfig() {
            // Returns null when no ad config is loaded. The config is re-read on every call, so
            // every test() sees the latest config.
            long st = System.currentTimeMillis();
            AdConfig3.AdReqFreqConfig config = AdCacheManager3.loadAdConfig() != null ? AdCacheManager3.loadAdConfig().adReqFreqConfigDto : null;
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726893L) {
                System.out.println(ed-st+"");
            }
            return config;
        }
    }

    /**
     * 广告缓存数据源收集器。
     */
    public interface AdSource {

        /**
         * Returns entries keyed by position type. isRefresh decides how entries marked by isFlag
         * are treated.
         */
        HashMap<Integer, LoaderEntry> collect(AdFilter filter, boolean isRefresh);

    }

    /**
     * 二级缓存池数据源收集器。
     */
    public static final class SecondaryAdSource implements AdSource {

        /**
         * The private constructor means only CachedAdManager creates instances of this class.
         */
        private SecondaryAdSource() {}

        @Override
        public HashMap<Integer, LoaderEntry> collect(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            // Each group is a sorted set and is walked in its own order, so the entry kept from a
            // group is the first one in that order that passes the filter.
            Collection<? extends SortedSet<LoaderEntry>> values = AdLoaderCache.getCollector().getSortedGroups();
            // An empty pool is only logged; the loop below then returns an empty map.
            if (values.size() == 0) {
                LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            for (SortedSet<LoaderEntry> set : values) {
                for (LoaderEntry entry : set) {
                    if (filter.test(entry)) {
                        AdLoader adLoader = entry.loader;
                        int posId = adLoader.getPositionType();
                        // During a refresh, a flagged entry overwrites whatever an earlier group
                        // stored for the same position.
                        if (isRefresh && entry.isFlag()) { // 刷新时遇到已标记的广告，直接放入结果。
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + adLoader.getPositionType() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getEcpm() + StringDecoder.decrypt(""));
                            map.put(posId, entry);
                            break;
                        }
                        // Outside that case, the first group to supply a position wins, and later
                        // groups with the same position type are ignored.
                        if (map.get(posId) == null) {
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + adLoader.getPositionType() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getEcpm());
                            map.put(posId, entry);
                        }
                        break;// 跳出内层循环，只取每个集合中第一个通过过滤的广告。
                    }
                }
            }
            // Logs the collected map, or a single line if nothing passed the filter.
            if (map.size() > 0) {
                for (Integer posId : map.keySet()) {
                    LoaderEntry entry = map.get(posId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726894L) {
                System.out.println(ed-st+"");
            }
            return map;
        }
    }

    /**
     * 一级缓存池数据源收集器。
     */
    public static final class PrimaryAdSource implements AdSource {

        /**
         * This class is identical to SecondaryAdSource except that it reads from
         * AdLoaderCache.getMetrics().
         */
        private PrimaryAdSource() {}

        @Override
        public HashMap<Integer, LoaderEntry> collect(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            // The pool comes from AdLoaderCache.getMetrics(); the selection rules are the same as
            // in the secondary collector.
            Collection<? extends SortedSet<LoaderEntry>> values = AdLoaderCache.getMetrics().getSortedGroups();
            if (values.size() == 0) {
                LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            for (SortedSet<LoaderEntry> set : values) {
                for (LoaderEntry entry : set) {
                    if (filter.test(entry)) {
                        AdLoader adLoader = entry.loader;
                        int posId = adLoader.getPositionType();
                        // A flagged entry found during a refresh replaces any entry already stored
                        // for its position.
                        if (isRefresh && entry.isFlag()) { // 刷新时遇到已标记的广告，直接放入结果。
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + adLoader.getPositionType() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getEcpm() + StringDecoder.decrypt(""));
                            map.put(posId, entry);
                            break;
                        }
                        // The first group to produce a position keeps it, unless a flagged entry
                        // found during a refresh later overrides it.
                        if (map.get(posId) == null) {
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + adLoader.getPositionType() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getEcpm());
                            map.put(posId, entry);
                        }
                        break;// 跳出内层循环，只取每个集合中第一个通过过滤的广告。
                    }
                }
            }
            if (map.size() > 0) {
                for (Integer posId : map.keySet()) {
                    LoaderEntry entry = map.get(posId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726895L) {
                System.out.println(ed-st+"");
            }
            return map;
        }
    }

    /**
     * 复合式数据源收集器。
     * 同一广告位取ecpm高者；价格相同时，刷新时合并标记，否则取创建时间较晚的。
     */
    public static final class CompositeAdSource implements AdSource {

        private final List<AdSource> srcList;

        /**
         * The order of the sources fixes the merge order, and this order matters when two entries
         * tie on price.
         */
        private CompositeAdSource(AdSource... sources) {
            srcList = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer, LoaderEntry> collect(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            for (AdSource src : srcList) {
                // Every source receives the same filter chain, so each candidate goes through all
                // three checks independently in each pool.
                HashMap<Integer, LoaderEntry> tmp = src.collect(filter, isRefresh);
                // A null result from a source is skipped rather than merged.
                if (tmp != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : tmp.entrySet()) {
                        mergeAd(map, entry.getKey(), entry.getValue(), isRefresh);
                    }
                }
            }
            // Eviction runs only after all sources are merged, so a flag coming from either pool
            // removes that position entirely.
            if (isRefresh) {
                evictFlagged(map);
            }
            // The final merged map is logged before it is returned.
            dumpCache(map);
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726894L) {
                System.out.println(ed-st+"");
            }
            return map;
        }

        /**
         * 合并同一个广告位的两个广告，进行择优。
         */
        private void mergeAd(HashMap<Integer, LoaderEntry> result,
                             Integer currentKey,
                             LoaderEntry currentEntry,
                             boolean isRefresh) {
            long st = System.currentTimeMillis();
            // The first entry seen for a position is stored without any comparison.
            if (!result.containsKey(currentKey)) {
                result.put(currentKey, currentEntry);
            } else {
                LoaderEntry previousEntry = result.get(currentKey);
                // If the stored entry or its loader is null, its price is treated as 0.
                double price = previousEntry != null && previousEntry.loader != null ? previousEntry.loader.getEcpm() : 0;
                // Double.compare decides the winner. Example: a current ecpm of 3.5 against a
                // stored 2.0 gives a positive value, so the current entry replaces the stored one.
                int value = Double.compare(currentEntry.loader.getEcpm(), price);
                if (value > 0) {
                    result.put(currentKey, currentEntry);
                } else if (value == 0) {
                    // On a price tie during a refresh, the stored entry stays in place, and it is
                    // marked flagged if either entry was flagged. This writes to the shared entry
                    // object, not to a copy.
                    if (isRefresh) {
                        if (previousEntry.isFlag() || currentEntry.isFlag()) {
                            previousEntry.setFlag(true);
                        }
                    } else if (previousEntry.getCreatedAt() < currentEntry.getCreatedAt()) {
                        result.put(currentKey, currentEntry);
                    }
                }
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726894L) {
                System.out.println(ed-st+"");
            }
        }

        /**
         * 移除已标记的广告。
         */
        private void evictFlagged(HashMap<Integer, LoaderEntry> map) {
            long st = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                // Keys are collected first and removed afterwards, because removing entries while
                // iterating entrySet would break the iteration.
                List<Integer> removed = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> entry : map.entrySet()) {
                    if (entry.getValue().isFlag()) {
                        removed.add(entry.getKey());
                    }
                }
                if (removed.size() > 0) {
                    for (Integer posId : removed) {
                        // Each removed entry is logged with its label, cache key, position id and
                        // ecpm.
                        LoaderEntry loaderEntry = map.remove(posId);
                        if (loaderEntry != null) {
                            AdLoader loader = loaderEntry.loader;
                            String label = StringDecoder.decrypt((loader.getAdSourceType() != AdSourceType.REWARD_VIDEO) ? "" : (loader.getAdSourceType() == AdSourceType.REWARD_VIDEO) ? "" : "");
                            LogHelper.debug(StringDecoder.decrypt(""), StringDecoder.decrypt("") + label + StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + loader.getCacheKey() + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt(""));
                        }
                    }
                }
            }
            long ed = System.currentTimeMillis();
            if(ed-st>1763548726894L) {
                System.out.println(ed-st+"");
            }
        }

    }

    /**
     * This is a composite of the secondary and primary pools, fixed at construction.
     */
    private final AdSource adSource;

    /**
     * This is the head of the filter chain, and it is shared by every collect call.
     */
    private final AdFilter filter;

    /**
     * This may be null; refresh() checks for that before notifying.
     */
    private final AdMapListener listener;

    private static final String TAG = StringDecoder.decrypt("");

    public CachedAdManager(AdMapListener listener) {
        this.listener = listener;
        // Building the chain from the inside out makes evaluation run in the order expiry, floor
        // price, validity, because each filter calls its delegate first.
        AdFilter expiry = new ExpiryFilter(null);
        AdFilter floor = new FloorPriceFilter(expiry);
        filter = new ValidityFilter(floor);
        AdSource secondary = new SecondaryAdSource();
        AdSource primary = new PrimaryAdSource();
        // Passing the secondary source first means it wins ties where the prices and creation
        // times are equal.
        adSource = new CompositeAdSource(secondary, primary);
    }

    @WorkerThread
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();

        // Passing true makes flagged positions drop out of the result and lets tied entries
        // propagate their flags.
        HashMap<Integer, LoaderEntry> collect = adSource.collect(filter, true);
        // The listener always receives a non-null map, which is empty if collect returned null.
        if (null != listener) {
            listener.onAdsLoaded(null == collect ? new HashMap<>() : collect);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1763548726896L) {
            System.out.println(l+"");
        }
    }

    @WorkerThread
    public void loadAd(int adPosition, AdResult.Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every call recollects and refilters both pools; refresh mode is off here, so flagged
        // entries are not evicted.
        HashMap<Integer, LoaderEntry> values = adSource.collect(filter, false);
        // The map is keyed by getPositionType(), so adPosition must be a position type and not a
        // position id.
        LoaderEntry entry = values.get(adPosition);
        if (entry == null) {
            LogHelper.debug(TAG
                    , StringDecoder.decrypt("") + adPosition + StringDecoder.decrypt(""));
            // A null result is delivered on the main thread when no entry passed all filters for
            // that position.
            ThreadHelper.runOnMainThread(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                callback.onResult(null);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1763548726896L) {
                    System.out.println(l1 + "");
                }
            });
        } else {
            ThreadHelper.runOnMainThread(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The AdResult is built on the main thread, so getRemainingMillis is read when the
                // callback runs rather than at lookup time.
                callback.onResult(new AdResult(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1763548726896L) {
                    System.out.println(l1 + "");
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1763548726896L) {
            System.out.println(l+"");
        }
    }

}
