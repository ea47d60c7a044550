/*
 * Base for string escapers: a subclass supplies escape, and getEscaper exposes that method as a
 * Guava Function.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotMock;

@DoNotMock("Use Escapers.nullEscaper() or another methods from the *Escapers classes")
@GwtCompatible
public abstract class Escaper {

  /**
   * Created once per instance and returned by each getEscaper call; apply forwards to the
   * subclass's escape.
   */
  private final Function<String, String> escaperFunction =
      new Function<String, String>() {
        @Override
        public String apply(String from) {
          return escape(from);
        }
      };

  public abstract String escape(String string);

  public final Function<String, String> getEscaper() {
    return escaperFunction;
  }
}
