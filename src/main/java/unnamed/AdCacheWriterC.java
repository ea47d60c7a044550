package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The loader pool of the cache-writing side (AdLoaderCache.getLogger()). */
public interface AdCacheWriterC extends AdLoaderRegistry {
    void detachLoader(String namespace, AdLoader loader);

    AdLoader[] getLoaders(String namespace, @Nullable AdLoader loader, boolean preload);

    int countLoaders(String namespace, boolean autoPlay);

    boolean hasLoader(String namespace, boolean autoPlay);

    AdLoader getLoader(String namespace);

    void releasePool(String namespace);

    void addLoader(String namespace, AdLoader loader);

    AdLoader getOrCreateLoader(String namespace, @Nullable AdLoader loader, boolean preload);

    AdLoader getOrCreateLoader(String namespace);
}
