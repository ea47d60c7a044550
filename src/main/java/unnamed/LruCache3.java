/*
 * A concurrent cache that evicts the least recently used entries in bulk. Each put and get stamps
 * its entry with the next tick from a shared counter. When the size exceeds capacity, evict takes
 * a snapshot of the entries, freezes each tick into lastAccessed, sorts newest first and removes
 * all but retainCount. Eviction uses tryLock, so a thread that finds eviction already running
 * skips it instead of waiting. resize takes the lock, changes the limits and may evict straight
 * away.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.annotations.NonNull;

public class LruCache3<K, V> {
    private Map<K, Entry<K, V>> entries = new ConcurrentHashMap<>();
    private Lock lock = new ReentrantLock();
    /**
     * How many entries survive an eviction: capacity times (1 - loadFactor), truncated. For
     * example, capacity 10 with loadFactor 0.5 keeps 5.
     */
    private int retainCount;
    private volatile int capacity;
    /**
     * Ticks grow with every access, so a larger tick means a more recent access.
     */
    private volatile long accessCounter = 0;

    public static class Entry<K, V> {
        private final K key;
        private final V value;
        private volatile long accessTick;
        /**
         * A frozen copy of accessTick used as the sort key, so concurrent gets cannot change the
         * ordering during a sort.
         */
        private long lastAccessed;

        public Entry(K key, V value, long accessTick) {
            this.key = key;
            this.value = value;
            this.accessTick = accessTick;
        }

        @Override
        public String toString() {
            return "Entry [lastAccessed=" + accessTick
                    + ", key=" + key + ", value=" + value + "]";
        }

        public void syncLastAccessed() {
            lastAccessed = accessTick;
        }
    }

    public LruCache3(int capacity, float loadFactor) {
        checkLoadFactor(loadFactor);
        this.capacity = capacity;
        this.retainCount = computeRetainCount(capacity, loadFactor);
    }

    private static void checkLoadFactor(float loadFactor) {
        // Both bounds are exclusive, so 0 and 1 are rejected; the message text comes from JGit.
        if (loadFactor <= 0f || loadFactor >= 1f) {
            throw new IllegalArgumentException(
                    MessageFormat.format(JGitText.get().invalidPurgeFactor, loadFactor)
            );
        }
    }

    private void evict() {
        // The lock is reentrant, so evict called from resize, which already holds the lock, still
        // proceeds.
        if (lock.tryLock()) {
            try {
                List<Entry<K, V>> entryList = new ArrayList<>(entries.values());
                for (Entry<K, V> entry : entryList) {
                    entry.syncLastAccessed();
                }

                // Negating the tick sorts in descending order, so the most recently used entries
                // come first.
                entryList.sort(Comparator.comparingLong(entry -> -entry.lastAccessed));

                // Removes every entry from index retainCount onward. With capacity 10 and
                // loadFactor 0.5, the 11th put leaves 5 entries.
                for (int i = retainCount; i < entryList.size(); i++) {
                    entries.remove(entryList.get(i).key);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    private long nextAccessTick() {
        return ++accessCounter;
    }

    public V get(Object key) {
        Entry<K, V> entry = entries.get(key);
        if (entry != null) {
            // A hit refreshes the entry's recency; a miss returns null.
            entry.accessTick = nextAccessTick();
            return entry.value;
        }
        return null;
    }

    public V put(@NonNull K key, @NonNull V value) {
        // An existing key is replaced by a new entry with a fresh tick. The method returns the
        // value passed in, not the previous one.
        entries.put(key, new Entry<>(key, value, nextAccessTick()));
        if (entries.size() > capacity) {
            evict();
        }
        return value;
    }

    public void resize(int newCapacity, float newLoadFactor) {
        lock.lock();
        try {
            checkLoadFactor(newLoadFactor);
            this.capacity = newCapacity;
            this.retainCount = computeRetainCount(newCapacity, newLoadFactor);
            // Uses >=, so resizing to exactly the current size also triggers an eviction down to
            // retainCount.
            if (entries.size() >= capacity) {
                evict();
            }
        } finally {
            lock.unlock();
        }
    }

    public int size() {
        return entries.size();
    }

    private static int computeRetainCount(int capacity, float loadFactor) {
        return (int) (capacity * (1 - loadFactor));
    }
}
