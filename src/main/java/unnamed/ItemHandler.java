/*
 * getItemClass names the type that handle accepts, so callers can dispatch by class.
 */
package unnamed;

/** Handles items of one class. */
public abstract class ItemHandler<T> {
    public abstract Class<T> getItemClass();

    public abstract void handle(T item);
}
