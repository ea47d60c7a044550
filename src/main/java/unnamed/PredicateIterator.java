package unnamed;

import java.util.function.IntPredicate;

public class PredicateIterator extends PrimitiveIterators2.AbstractIntIterator {

    private final PrimitiveIterators.IntIterator2 source;
    private final IntPredicate predicate;

    public PredicateIterator(PrimitiveIterators.IntIterator2 source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Advances a single step: iteration ends at the first value that fails the predicate.
    @Override
    public void computeNext() {
        // nextValue is assigned before the test runs, so after a failing value it still holds that
        // rejected value.
        hasNextResult = source.hasNext()
                && predicate.test(nextValue = source.next());
    }
}
