/*
 * Declares, without implementing, a string-keyed store of AdLoader instances on top of
 * AdLoaderRegistry: loaders are cached and released under a key, and callers can list, check, peek
 * at or fetch them, narrowed by request id, loader key or eCpm and filtered by validity or
 * placement.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager extends AdLoaderRegistry {

    /**
     * As an interface field this is implicitly public static final, set by one decrypt call when
     * the interface is initialized.
     */
    String DEFAULT_KEY = CipherUtil2.decrypt("");

    void cacheLoader(String key, AdLoader loader);

    void releaseLoader(String key, AdLoader loader);

    AdLoader[] getLoaders(String key, @Nullable String requestId, @Nullable String eCpm, @Nullable AdLoader loader,
                          boolean onlyValidLoader);

    void clearLoaders(String key);

    boolean hasLoader(String key, String requestId);

    AdLoader getLoader(String key, @Nullable String requestId, @Nullable String loaderKey,
                       @Nullable AdLoader noneLoader, boolean fetchInvalid, boolean onlyThisPlacementId);

    AdLoader peekLoader(String key, @Nullable String requestId, @Nullable String loaderKey);

    AdLoader fetchLoader(String key, @Nullable String requestId, @Nullable String loaderKey,
                         boolean onlyThisPlacementId);

    boolean isLoaderAvailable(String key, @Nullable String requestId, @Nullable String loaderKey);
}
