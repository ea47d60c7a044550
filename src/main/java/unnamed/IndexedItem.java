package unnamed;

/** An item held by index in an IndexedItemSet. */
public interface IndexedItem {
}
