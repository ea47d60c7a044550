/*
 * Keeps items in a SparseArray keyed by each item's id, so callers can register, look up, update,
 * take out and cancel them by integer id.
 */
package unnamed;

import android.util.SparseArray;

public class ItemCache<T extends Item> {

    private final SparseArray<T> items;

    public ItemCache() {
        this.items = new SparseArray<T>();
    }

    public void put(T item) {
        // When the id is already present, the older item is replaced and dropped without being
        // cancelled.
        items.remove(item.getId());
        items.put(item.getId(), item);
    }

    /**
     * Returns null when the id is absent, and remove relies on that to cancel only items it
     * actually took out.
     */
    public T take(int id) {
        T task = get(id);
        if(task != null) {
            items.remove(id);
            return task;
        }

        return null;
    }

    public void cancelAll() {
        // The cache is cleared before any cancel runs, and the loop walks a clone taken
        // beforehand.
        final SparseArray<T> tasks = items.clone();
        items.clear();

        for(int i = 0; i < tasks.size(); i++) {
            tasks.get(tasks.keyAt(i)).cancel();
        }
    }

    public void setStatus(int id, int status) {
        T task = get(id);
        if(task == null) return;

        task.setStatus(status);
        // Recording a status also marks the item inactive.
        task.setActive(false);
    }

    public void remove(int id) {
        T task = take(id);
        if(task == null) return;

        task.cancel();
    }

    public boolean contains(int id) {
        return get(id) != null;
    }

    public T get(int id) {
        return items.get(id);
    }

    public void update(int id, int loadedBytes, int totalBytes) {
        T task = get(id);
        if (task == null) return;

        task.setStatus(3);
        task.setProgress(loadedBytes, totalBytes);
    }
}
