/*
 * Size-bounded cache that drops least recently used entries once the summed entry sizes exceed a
 * limit, reporting each dropped value through onItemEvicted. Sizes come from getSize, 1 per item
 * unless overridden, and setSizeMultiplier rescales the limit from its starting value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
    /**
     * Access order is on, so get and put move a key to the tail and iteration starts at the least
     * recently used entry, which trimToSize removes first.
     */
    private final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long initialMaxSize;
    private long maxSize;
    private long currentSize;

    public LruCache2(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    private void evict() {
        trimToSize(maxSize);
    }

    public void clearMemory() {
        trimToSize(0);
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Entry<Y> entry = cache.remove(key);
        if (entry == null) {
            return null;
        }

        currentSize -= entry.size;
        return entry.value;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // An item as large as the whole limit is never stored; with the default size of 1 and a
        // limit of 1, every put is reported as evicted and returns null.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        if (item != null) {
            currentSize += itemSize;
        }

        Entry<Y> old = cache.put(key, item == null ? null : new Entry<>(item, itemSize));
        if (old != null) {
            currentSize -= old.size;

            // Replacing a key with an equal value is not reported as an eviction.
            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }

        evict();

        return old != null ? old.value : null;
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized void trimToSize(long size) {
        T key;
        // Each pass removes the current head entry; with limit 2 and three entries of size 1, one
        // pass drops the oldest.
        while (currentSize > size) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = cache.entrySet().iterator();
            Map.Entry<T, Entry<Y>> last = iterator.next();
            Entry<Y> toRemove = last.getValue();
            currentSize -= toRemove.size;
            key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }

    public synchronized int size() {
        return cache.size();
    }

    public synchronized boolean contains(@NonNull T key) {
        return cache.containsKey(key);
    }

    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }

        // For example a starting limit of 100 and multiplier 0.5 give 50, and evict then trims
        // existing entries to fit.
        maxSize = Math.round(initialMaxSize * multiplier);
        evict();
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
