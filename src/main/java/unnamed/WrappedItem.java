package unnamed;

/** An item a WrappedIterator hands out in place of the underlying one. */
public interface WrappedItem {
}
