/*
 * Casts its argument to a long spliterator, passes it to SpliteratorHelper.process and returns
 * that same spliterator; INSTANCE is the shared instance.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class LongSpliteratorFunction implements Function {
  public static final LongSpliteratorFunction INSTANCE = new LongSpliteratorFunction();

  @Override
  public final Object apply(Object o) {
    Spliterator.OfLong spliterator = (Spliterator.OfLong) o;
    SpliteratorHelper.process(spliterator);

    return spliterator;
  }
}
