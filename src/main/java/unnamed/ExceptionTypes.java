package unnamed;

import com.google.common.annotations.GwtCompatible;

/** Static utility methods pertaining to {@link Throwable} types. */
@GwtCompatible(emulated = true)
public final class ExceptionTypes {

  private ExceptionTypes() {}

  /**
   * Returns true if {@code throwable} is an instance of {@code type}. This is equivalent to a
   * regular {@code instanceof} check, but works with a variable predicate type.
   */
  public static boolean isInstanceOf(Throwable throwable, Class<? extends Throwable> type) {
    // Class.isInstance matches subclasses and returns false for a null throwable.
    return type.isInstance(throwable);
  }

}
