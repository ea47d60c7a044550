/*
 * Wraps a long iterator so each value it yields passes through a mapper first; hasNext delegates
 * directly, and the mapper runs lazily, once per nextLong call.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public class MappedLongIterator extends PrimitiveIterators.LongIterator {
  private final PrimitiveIterators.LongIterator iterator;
  private final LongUnaryOperator mapper;

  public MappedLongIterator(PrimitiveIterators.LongIterator iterator, LongUnaryOperator mapper) {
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
