/*
 * Wraps a long iterator and discards its first numberToSkip values lazily, during the first
 * hasNext call, then passes later values straight through.
 */
package unnamed;

public class SkipIterator extends PrimitiveIterators.LongIterator {
  private final PrimitiveIterators.LongIterator delegate;
  private final long numberToSkip;
  private long skipped;
  public SkipIterator(PrimitiveIterators.LongIterator delegate, long numberToSkip){
    this.delegate = delegate;
    this.numberToSkip = numberToSkip;
    this.skipped=0;
  }

  @Override
  public boolean hasNext() {
    // The loop stops early if the delegate runs out.
    while(delegate.hasNext() && skipped != numberToSkip) {
      delegate.nextLong();
      skipped++;
    }
    return delegate.hasNext();
  }

  @Override
  public long nextLong() {
    return delegate.nextLong();
  }
}
