package unnamed;

public class PredicateIterator extends ExtIterators.AbstractIntIterator {

    private final BaseIterators.IntIterator2 source;
    private final Comparison predicate;

    public PredicateIterator(BaseIterators.IntIterator2 source, Comparison predicate) {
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
