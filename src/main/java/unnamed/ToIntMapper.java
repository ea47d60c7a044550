package unnamed;

/** Equivalent of {@link java.util.function.ToIntFunction}. */
public interface ToIntMapper<T> {
  /**
   * Maps a value to a primitive int, so the result is not boxed.
   */
  int applyAsInt(T t);
}
