package unnamed;

/**
 * Represents an operation that accepts a long argument and returns a result.
 * The operation declares a checked exception.
 *
 * @param <R> The result type
 * @param <E> The exception thrown
 */
public interface ThrowingLongFunction<R, E extends Throwable> {

    /**
     * Lets a lambda over a long throw the checked type E without wrapping it.
     */
    R apply(long value) throws E;
}
