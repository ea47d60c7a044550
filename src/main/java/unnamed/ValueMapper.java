/*
 * Callback for index-aware transforms: it receives an element with its position and returns the
 * mapped value.
 */
package unnamed;

/** Maps an element and its index to a new value. */
public interface ValueMapper<T, R> {
    R map(int index, T value);
}
