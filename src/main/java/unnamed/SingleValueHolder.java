/*
 * Public final field read directly; the value may be null.
 */
package unnamed;

/** Holds a single value given at construction. */
public class SingleValueHolder<T> {
    public final T value;

    public SingleValueHolder(T value) {
        this.value = value;
    }
}
