/*
 * A test on an int index paired with a double value; Factory2.of adapts a plain DoublePredicate by
 * discarding the index.
 */
package unnamed;

import java.util.function.DoublePredicate;

public interface IntDoublePredicate {
   boolean test(int index, double value);

   public static class Factory2 {
      /**
       * The private constructor keeps this holder of static factories from being instantiated.
       */
      private Factory2() {
      }

      public static IntDoublePredicate of(final DoublePredicate source) {
         ObjectUtils.checkNotNull(source);
         // ignores the index and tests only the value
         return new IntDoublePredicate() {
            @Override
            public boolean test(int index, double value) {
               return source.test(value);
            }
         };
      }
   }
}
