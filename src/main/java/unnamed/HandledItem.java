/*
 * The handler is typed on HandledItem, so it sees every item only through this interface.
 */
package unnamed;

/** An item that passes itself to a handler. */
public interface HandledItem {
    void accept(ItemHandler<HandledItem> handler);
}
