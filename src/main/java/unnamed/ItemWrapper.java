/*
 * Wraps any value as a WrappedItem; the final field fixes it once set.
 */
package unnamed;

/** Holds one item of a WrappedIterator. */
public class ItemWrapper<T> implements WrappedItem {
    public final T item;

    public ItemWrapper(T item) {
        this.item = item;
    }
}
