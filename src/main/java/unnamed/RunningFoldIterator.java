package unnamed;

import java.util.function.DoubleBinaryOperator;

/**
 * Iterator that first yields {@code initialValue}, then the running
 * accumulation of each value of the wrapped iterator into the previous result.
 */
public class RunningFoldIterator extends PrimitiveIterators2.AbstractDoubleIterator {
  private final double initialValue;
  private final PrimitiveIterators.DoubleIterator values;
  private final DoubleBinaryOperator accumulator;

  public RunningFoldIterator(
    PrimitiveIterators.DoubleIterator values,
    double initialValue,
    DoubleBinaryOperator accumulator) {
    this.values = values;
    this.initialValue = initialValue;
    this.accumulator = accumulator;
  }

  @Override
  public void computeNext() {
    // The first call yields initialValue without consuming any input, so an empty source still
    // yields one value.
    if(!computed) {
      hasNextResult = true;
      nextValue = initialValue;
    } else if (hasNextResult = values.hasNext()) {
      double nextValue = values.next();
      // The previous result is passed first and the new value second. For example, with addition,
      // initial 0 and values 1, 2 yield 0, 1, 3.
      this.nextValue = accumulator.applyAsDouble(this.nextValue, nextValue);
    }
  }
}
