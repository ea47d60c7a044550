package unnamed;

/** Told when an entry of a cache changes. */
public interface CacheChangeListener<T> {
    void onCacheChanged(T item);
}
