package unnamed;

public class SkippingDoubleIterator extends PrimitiveIterators.DoubleIterator {
  private final PrimitiveIterators.DoubleIterator iterator;
  private final int skipCount;

  public SkippingDoubleIterator(PrimitiveIterators.DoubleIterator iterator, int skipCount) {
    this.iterator = iterator;
    this.skipCount = skipCount;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public double nextDouble() {
    // Returns one value, then discards up to skipCount - 1 more; for example, skipCount 3 over
    // 1..7 yields 1, 4, 7.
    double next = iterator.nextDouble();
    // A skipCount of 0 or 1 discards nothing.
    for (int i = 1; i < skipCount && iterator.hasNext(); i++) {
      iterator.nextDouble();
    }
    return next;
  }
}
