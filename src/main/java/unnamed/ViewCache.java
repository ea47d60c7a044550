/*
 * Stores views by string key through weak references, so the cache alone does not keep a view
 * alive. get returns null once a view has been collected or when its key is absent. release clears
 * every reference and discards the map; from then on put does nothing and get returns null for
 * every key. A cache that is already empty when released is left as it was and stays usable.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * Set to null by release, which is why every method checks it first.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public <T extends View> void put(String key, T view) {
        long start = System.currentTimeMillis();
        if (views == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1763548726889L) {
                System.out.println(end + "ms)");
            }
            return;
        }
        WeakReference<T> holder = (WeakReference<T>) views.get(key);
        // The entry is replaced only when it is missing, its view was collected, or a different
        // view is given; putting the same view again keeps the existing reference.
        if (holder == null || holder.get() == null || holder.get() != view) {
            WeakReference<View> windows = new WeakReference<>(view);
            views.put(key, windows);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726889L) {
            System.out.println(end + "ms)");
        }
    }


    public View get(String key) {
        long start = System.currentTimeMillis();
        if (views == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1763548726889L) {
                System.out.println(end + "ms)");
            }
            return null;
        }

        WeakReference<? extends View> holder = views.get(key);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726889L) {
            System.out.println(end + "ms)");
        }
        return holder == null ? null : holder.get();
    }

    public void release() {
        long start = System.currentTimeMillis();
        // On an empty map this branch is skipped, so the map is not set to null.
        if (views != null && !views.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference<? extends View> view = entry.getValue();
                if (view != null) {
                    // Each reference is cleared so that any holder obtained earlier also stops
                    // returning its view.
                    view.clear();
                }
            }
            views.clear();
            views = null;
            long end = System.currentTimeMillis() - start;
            if (end > 1763548726889L) {
                System.out.println(end + "ms)");
            }

        } else {
            long end = System.currentTimeMillis() - start;
            if (end > 1763548726889L) {
                System.out.println(end + "ms)");
            }
        }
    }
}
