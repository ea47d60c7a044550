package unnamed;

/**
 * {@code PrimitiveIterators.LongIterator} that maps elements from an underlying {@code Iterator}
 * with a {@code LongMapper}.
 */
public class MappingLongIterator<T> extends PrimitiveIterators.LongIterator {

  private final java.util.Iterator<? extends T> iterator;
  private final LongMapper<? super T> mapper;

  /**
   * Constructs a {@code MappingLongIterator} of the supplied {@code Iterator} with
   * a {@code LongMapper}.
   *
   * @param iterator The iterator to iterate over.
   * @param mapper A {@code LongMapper} to apply to elements of the iterator.
   */
  public MappingLongIterator(java.util.Iterator<? extends T> iterator, LongMapper<? super T> mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  /**
   * Applies mapper once per element, on demand; once the source is exhausted, iterator.next throws
   * NoSuchElementException under the Iterator contract and no mapping happens.
   */
  @Override
  public long nextLong() {
    return mapper.applyAsLong(iterator.next());
  }

}
