/*
 * A process-wide singleton map from ad key to tag list, shared across threads through a
 * ConcurrentHashMap. saveTags writes, isSameResource reads without removing, and checkCache
 * consumes the entry.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tags a rewarded ad registers under its key before showing; the play callbacks check them once. */
public final class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();
    private final Map<String, List<String>> tags = new ConcurrentHashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public void saveTags(String key, List<String> values) {
        // ConcurrentHashMap rejects null keys and values, so nulls are dropped here; a second save
        // under the same key replaces the first list.
        if (key != null && values != null) tags.put(key, values);
    }

    /** Whether tags were saved under key; takes them off. */
    public boolean checkCache(String key) {
        // Single use: a second call for the same key returns false until tags are saved under it
        // again.
        return key != null && tags.remove(key) != null;
    }

    /** Whether value is among the tags saved under key. */
    public boolean isSameResource(String key, String value) {
        // The null check avoids get(null), which ConcurrentHashMap rejects with an exception.
        List<String> saved = key == null ? null : tags.get(key);
        return saved != null && saved.contains(value);
    }

    /** Whether a shown ad's tags are still waiting for their check. */
    public boolean isTracked() {
        return !tags.isEmpty();
    }
}
