/*
 * Supplies a primitive int and may throw E, checked exceptions included.
 */
package unnamed;

/** An int supplier that may throw. */
public interface ThrowingIntSupplier<E extends Throwable> {
    int getAsInt() throws E;
}
