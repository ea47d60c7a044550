/*
 * Wraps a ListIterator and passes each element through the inherited transform, so moving backward
 * or forward yields converted values while positions come straight from the wrapped iterator; add
 * and set always throw.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Iterators;

import java.util.ListIterator;

/**
 * An iterator that transforms a backing list iterator.
 */
@GwtCompatible
public abstract class TransformedListIterator<F, T>
    extends TransformedIterator<F, T>
    implements ListIterator<T> {
  public TransformedListIterator(ListIterator<? extends F> iterator) {
    super(iterator);
  }

  /**
   * The cast back to ListIterator matches the constructor, which accepts only a ListIterator.
   */
  private ListIterator<? extends F> getDelegate() {
    return (ListIterator<? extends F>) backingIterator;
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public void add(T element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasPrevious() {
    return getDelegate().hasPrevious();
  }

  @Override
  public final T previous() {
    return transform(getDelegate().previous());
  }

  @Override
  public final int nextIndex() {
    // Indexes pass through unchanged because each wrapped element maps to exactly one returned
    // element.
    return getDelegate().nextIndex();
  }

  @Override
  public final int previousIndex() {
    return getDelegate().previousIndex();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public void set(T element) {
    throw new UnsupportedOperationException();
  }
}
