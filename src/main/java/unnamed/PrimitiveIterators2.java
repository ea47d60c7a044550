package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators2 {
  private PrimitiveIterators2() {}

  /**
   * Lookahead iterator: computeNext() sets hasNextResult and nextValue; computed marks that the
   * first lookahead has run.
   */
  public abstract static class AbstractDoubleIterator extends PrimitiveIterators.DoubleIterator {

    public boolean hasNextResult;
    public boolean computed;
    public double nextValue;

    /** Advances to the next element, updating hasNextResult and nextValue. */
    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      // The first call pulls one value ahead; later calls only read the cached result.
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextResult;
    }

    @Override
    public double nextDouble() {
      // Makes sure the first lookahead exists before reading nextValue.
      if (!computed) {
        hasNext(); // Call this once but ignore the result.
      }
      if (!hasNextResult) {
        throw new NoSuchElementException();
      }
      double result = nextValue;
      // Advances right after taking the value, so hasNextResult already describes the element
      // after the one returned.
      computeNext();
      return result;
    }
  }

  /**
   * Same lookahead scheme as AbstractDoubleIterator, over long values.
   */
  public abstract static class AbstractLongIterator extends PrimitiveIterators.LongIterator {

    public boolean hasNextResult;
    public boolean computed;
    public long nextValue;

    /** Advances to the next element, updating hasNextResult and nextValue. */
    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextResult;
    }

    @Override
    public long nextLong() {
      if (!computed) {
        hasNext(); // Call this once but ignore the result.
      }
      if (!hasNextResult) {
        throw new NoSuchElementException();
      }
      long result = nextValue;
      computeNext();
      return result;
    }
  }

  /**
   * Same lookahead scheme as AbstractDoubleIterator, over int values.
   */
  public abstract static class AbstractIntIterator extends PrimitiveIterators.IntIterator2 {

    public boolean hasNextResult;
    public boolean computed;
    public int nextValue;

    /** Advances to the next element, updating hasNextResult and nextValue. */
    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextResult;
    }

    @Override
    public int nextInt() {
      if (!computed) {
        hasNext(); // Call this once but ignore the result.
      }
      if (!hasNextResult) {
        throw new NoSuchElementException();
      }
      int result = nextValue;
      computeNext();
      return result;
    }
  }
}
