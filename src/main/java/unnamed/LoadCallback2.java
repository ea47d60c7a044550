/*
 * Receives a load job's outcome: finished with a resource, or cancelled.
 */
package unnamed;

public interface LoadCallback2 {
    void onFinished(LoadJob<?> request, CacheKey2 key, LoadedResource<?> resource);

    void onCancelled(LoadJob<?> request, CacheKey2 key);
}
