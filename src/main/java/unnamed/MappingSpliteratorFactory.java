/*
 * Stateless singleton that builds SpliteratorSupport.MappingSpliterator instances for the
 * split-factory contract, passing every argument straight through.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class MappingSpliteratorFactory implements SpliteratorSupport.BaseMappingSpliterator.SplitFactory {
   public static final MappingSpliteratorFactory INSTANCE = new MappingSpliteratorFactory();

   @Override
   public final Spliterator newSpliterator(Spliterator left, Spliterator source, Function function, int characteristics, long right) {
      // The cast throws ClassCastException unless left is a Spliterator.OfDouble.
      return new SpliteratorSupport.MappingSpliterator<>((Spliterator.OfDouble)left, source, function, characteristics, right);
   }
}
