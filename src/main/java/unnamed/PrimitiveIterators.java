/*
 * Abstract Iterator bases for int, long and double, where subclasses supply hasNext and a
 * primitive next method. The boxed next() delegates to that method, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {

  private PrimitiveIterators() {}

  public abstract static class IntIterator2 implements Iterator<Integer> {

    @Override
    public Integer next() {
      // Autoboxes whatever nextInt returns; behaviour at exhaustion depends entirely on the
      // subclass's nextInt.
      return nextInt();
    }

    public abstract int nextInt();

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }
  }

  public abstract static class LongIterator implements Iterator<Long> {

    @Override
    public Long next() {
      return nextLong();
    }

    public abstract long nextLong();

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }
  }

  public abstract static class DoubleIterator implements Iterator<Double> {

    @Override
    public Double next() {
      return nextDouble();
    }

    public abstract double nextDouble();

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }
  }
}
