package unnamed;

/**
 * Maps each long lazily as nextLong is called. hasNext only delegates, so mapper never runs early.
 */
public class MappedLongIterator extends PrimitiveIterators.LongIterator {
  private final PrimitiveIterators.LongIterator iterator;
  private final LongOperator mapper;

  public MappedLongIterator(PrimitiveIterators.LongIterator iterator, LongOperator mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public long nextLong() {
    return mapper.applyAsLong(iterator.nextLong());
  }
}
