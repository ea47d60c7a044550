/*
 * Validates a primitive double spliterator through SpliteratorChecks.validateSpliterator, then
 * returns that same object, typed as Spliterator<Double>, which Spliterator.OfDouble already
 * extends.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class DoubleSpliteratorFunction implements Function<Spliterator.OfDouble, Spliterator<? extends Number>> {

    public static final DoubleSpliteratorFunction INSTANCE = new DoubleSpliteratorFunction();

    @Override
    public final Spliterator<Double> apply(Spliterator.OfDouble s) {
        SpliteratorChecks.validateSpliterator(s);
        return s;
    }
}
