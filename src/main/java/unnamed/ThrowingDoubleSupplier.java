package unnamed;

/**
 * E lets each implementation declare the exception type that getDouble may throw.
 */
public interface ThrowingDoubleSupplier<E extends Throwable> {

  /** Gets a result. */
  double getDouble() throws E;
}
