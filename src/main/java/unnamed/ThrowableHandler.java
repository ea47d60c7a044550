/*
 * Consumes a primitive long and may throw E, checked exceptions included.
 */
package unnamed;

/** A long consumer that may throw. */
public interface ThrowableHandler<E extends Throwable> {
    void accept(long value) throws E;
}
