package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

/**
 * A {@code ResultConsumer} consumes lines of text and outputs a result.
 *
 */
@Beta
@GwtIncompatible
public interface ResultConsumer<T> {
  /**
   * Consumes one line of text.
   */
  @CanIgnoreReturnValue
  boolean consume(String line) throws IOException;

  /** Returns the result produced by this consumer. */
  T getResult();
}
