package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator to filter the elements of the source iterator by a predicate.
 *
 */
public class FilteringIterator2 extends PrimitiveIterators.IntIterator2 {

  private final IndexedSource<Integer> sourceIterator;
  private final BinaryIntPredicate predicate;

  /**
   * Initialize a filtering iterator by wrapping another iterator with a predicate.
   *
   * @param sourceIterator base iterator
   * @param predicate predicate
   */
  public FilteringIterator2(IndexedSource<Integer> sourceIterator, BinaryIntPredicate predicate) {
    this.sourceIterator = sourceIterator;
    this.predicate = predicate;
  }

  /** Whether the next matching element has already been looked up */
  private boolean hasComputed = false;

  /** The value to be returned by {@link #nextInt()} */
  private int nextValue;

  /** Whether result for the current {@link #nextInt()} value is available */
  private boolean nextAvailable = false;

  private void advance() {
    while(sourceIterator.hasNext()) {
      // The index is read before next() and passed to the predicate together with that element's
      // value.
      int idx = sourceIterator.getIndex();
      nextValue = sourceIterator.next();
      if (predicate.matches(idx, nextValue)) {
        nextAvailable = true;
        return;
      }
    }
    // The source ran out without a match, so there is no next element.
    nextAvailable = false;
  }

  @Override
  public boolean hasNext() {
    // Looks ahead at most once per element; repeated hasNext() calls return the cached result
    // without consuming more of the source.
    if (!hasComputed) {
      advance();
      hasComputed = true;
    }
    return nextAvailable;
  }

  @Override
  public int nextInt() {
    if (!hasComputed) {
      nextAvailable = hasNext();
    }
    if (!nextAvailable) throw new NoSuchElementException();
    // Clearing the flag makes the following hasNext() or nextInt() look ahead again.
    hasComputed = false;
    return nextValue;
  }


}
