/*
 * Puts the AdLoaderManager interface onto the AdLoaderCache pool, with each call forwarded to a
 * cache method. The lookup calls all start from query(). Each sets its own loader, preload,
 * auto-play and mute flags on the query builder, then builds it and hands it to acquireLoader or
 * acquireLoaders. The mute flag is what separates a peek from the other lookups.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The loader pool the metrics side reads (AdLoaderCache.getMetrics()), kept by AdLoaderCache. */
public class MetricsImpl extends AdLoaderCache implements AdLoaderManager {
    public MetricsImpl() {
    }

    public MetricsImpl(String name) {
        super(name);
    }

    /**
     * This is the shared start of every lookup query. The key names the pool, requestId becomes
     * the cache key and the third string becomes the description.
     */
    private static AdConfig5.Builder query(String key, String requestId, String loaderKey) {
        return AdConfig5.Builder.create(key).setCacheKey(requestId).setDescription(loaderKey);
    }

    @Override public Set<LoaderEntry> getMatching(String tagId, boolean prefixOnly) { return getPoolOrNull(tagId, prefixOnly); }
    @Override public void register(String tagId, AdLoader loader) { addLoader2(tagId, loader); }
    @Override public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() { return getAllPools(); }
    @Override public Set<LoaderEntry> getLoaders(String tagId) { return getPool(tagId); }
    /**
     * Takes the child's loaders under the same tagId and stores them here with putPool.
     */
    @Override public void mount(String tagId, AdLoaderRegistry child) { putPool(tagId, child.getLoaders(tagId)); }
    @Override public AdLoader load(String tagId, String error, int priceCents) { return findLoader(tagId, error, priceCents); }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        // The loader is marked before it is added, so it already carries the mark once it is in
        // the pool.
        loader.markCached();
        addLoader2(key, loader);
    }

    @Override public void releaseLoader(String key, AdLoader loader) { removeLoader(key, loader); }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable String requestId, @Nullable String eCpm, @Nullable AdLoader loader, boolean onlyValidLoader) {
        // The eCpm argument fills the query's description slot, and onlyValidLoader is passed as
        // the preload flag.
        return acquireLoaders(query(key, requestId, eCpm).setLoader(loader).setPreload(onlyValidLoader).setMute(true).build());
    }

    @Override public void clearLoaders(String key) { clearPool(key); }
    @Override public boolean hasLoader(String key, String requestId) { return hasLoader(key, requestId, null, false); }

    @Override
    public AdLoader getLoader(String key, @Nullable String requestId, @Nullable String loaderKey, @Nullable AdLoader noneLoader, boolean fetchInvalid, boolean onlyThisPlacementId) {
        // fetchInvalid is passed as the preload flag and onlyThisPlacementId as the auto-play
        // flag; mute is set to true.
        return acquireLoader(query(key, requestId, loaderKey).setLoader(noneLoader).setPreload(fetchInvalid).setAutoPlay(onlyThisPlacementId).setMute(true).build());
    }

    @Override
    public AdLoader peekLoader(String key, @Nullable String requestId, @Nullable String loaderKey) {
        // This lookup sets no loader or flags and sets mute to false, which no other lookup here
        // does.
        return acquireLoader(query(key, requestId, loaderKey).setMute(false).build());
    }

    @Override
    public AdLoader fetchLoader(String key, @Nullable String requestId, @Nullable String loaderKey, boolean onlyThisPlacementId) {
        return acquireLoader(query(key, requestId, loaderKey).setAutoPlay(onlyThisPlacementId).setMute(true).build());
    }

    @Override
    public boolean isLoaderAvailable(String key, @Nullable String requestId, @Nullable String loaderKey) {
        return hasAvailableLoaderFor(key, requestId, loaderKey);
    }
}
