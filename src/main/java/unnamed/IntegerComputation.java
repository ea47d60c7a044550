package unnamed;

public class IntegerComputation extends ValueCallback2<Integer> {
  @Override
  public Integer compute(Triple2<Integer> input) {
    return unnamed.FloatMath.combine(input.first(), input.second(), input.third()) + getValue(input);
  }

  public Integer getValue(Triple2<Integer> input) {
    Integer staticValue = this.staticValue;
    // Fails fast unless a value was set or getValue is overridden.
    if (staticValue == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor " +
              ", call setValue, or override getValue.");
    }
    return staticValue;
  }
}
