package unnamed;

/**
 * A function that accepts one argument and produces a double valued result.
 */
public interface ToDoubleMapper<T> {

  /**
   * Returns a primitive double, so callers avoid boxing to Double.
   */
  double toDouble(T value);
}
