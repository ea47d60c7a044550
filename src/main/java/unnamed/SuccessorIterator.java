package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.NoSuchElementException;

/**
 * A read-only iterator which iterates over a sequence by calculating the
 * successor of the current element.
 *
 * It assumes that it's infinite but it might not always be: if successor()
 * returns null for some input then the iterator will stop there.
 */
@GwtCompatible
public abstract class SuccessorIterator<T> extends ReadOnlyIterator<T> {
  private T current;

  /**
   * A null initial value gives an iterator that is empty from the start.
   */
  public SuccessorIterator(T initial) {
    this.current = initial;
  }

  @Override
  public final boolean hasNext() {
    return current != null;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    T res;
    try {
      res = current;
    } finally {
      // Advances before returning, so a null successor ends iteration after this element. If
      // successor throws, current is left unchanged and this element is not returned.
      current = successor(current);
    } 
    return res;

  }

  public abstract T successor(T current);
}
