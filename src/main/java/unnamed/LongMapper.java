/*
 * Declares a function from a T value to a primitive long.
 */
package unnamed;

public interface LongMapper<T> {

    long applyAsLong(T value);
}
