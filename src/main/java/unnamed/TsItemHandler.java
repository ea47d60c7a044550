/*
 * Item handler for `HandledItem` that reports its item class and handles an item by calling
 * `item.accept(this)`.
 */
package unnamed;

public class TsItemHandler extends ItemHandler<HandledItem> {

    @Override
    public Class<HandledItem> getItemClass() {
        return HandledItem.class;
    }

    @Override
    public void handle(HandledItem item) {
        item.accept(this);
    }
}
