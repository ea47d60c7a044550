package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

/**
 * An iterator that does not support {@code remove()}.
 *
 */
@GwtCompatible
public abstract class ReadOnlyIterator<E> implements Iterator<E> {

  /**
   * Never call {@code remove()}; it is unsupported.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Never call {@code remove()}; it is unsupported.
   */
  @DoNotCall("Always throws UnsupportedOperationException")
  @Deprecated
  @Override
  public final void remove() {
    // Declared final and always throwing, so no subclass can turn removal back on; callers get
    // only hasNext and next.
    throw new UnsupportedOperationException();
  }
}
