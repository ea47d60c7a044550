/*
 * Maps an IndexedSource to doubles through a DoubleCombiner, ending when the source does.
 */
package unnamed;

public class TransformingDoubleIterator extends PrimitiveIterators.DoubleIterator {

  private final IndexedSource pairs;
  private final DoubleCombiner combiner;

  public TransformingDoubleIterator(
      IndexedSource pairs, DoubleCombiner combiner) {
    this.pairs = pairs;
    this.combiner = combiner;
  }

  @Override
  public boolean hasNext() {
    return pairs.hasNext();
  }

  @Override
  public double nextDouble() {
    // Java evaluates arguments left to right, so getIndex is read before next advances the source.
    return combiner.combine(pairs.getIndex(), pairs.next());
  }
}
