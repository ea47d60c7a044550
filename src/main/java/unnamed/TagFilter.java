/*
 * Eager singleton over a copy-on-write set, so reads need no lock; a null tag is never excluded.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tags whose log output is muted. */
public final class TagFilter {
    private static final TagFilter INSTANCE = new TagFilter();
    private final Set<String> excluded = new CopyOnWriteArraySet<>();

    public static TagFilter getInstance() {
        return INSTANCE;
    }

    public boolean isExcluded(String tag) {
        return tag != null && excluded.contains(tag);
    }
}
