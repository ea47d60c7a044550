/*
 * The index comes first, then the element, and the result is a primitive int.
 */
package unnamed;

/** Maps an element and its index to an int. */
public interface IndexedToIntFunction<T> {
    int applyAsInt(int index, T value);
}
