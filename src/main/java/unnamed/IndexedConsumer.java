package unnamed;

/** Consumer interface with a second argument for the item index. */
public interface IndexedConsumer<T> {

  /**
   * A consumer interface that accepts an item with its index.
   *
   * @param item The item for the consumer to accept.
   * @param index The index of the item.
   */
  void accept(T item, int index);
}
