package unnamed;

public class FilterIterator<T> extends AbstractIndexedIterator<T> {

    private final IndexedSource<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public FilterIterator(IndexedSource<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Advances a single step: iteration ends at the first element that fails the predicate.
    @Override
    public void computeNext() {
        // The assignment sits inside the test call, so nextValue is updated before the predicate
        // runs and still holds a rejected element.
        hasNextResult = source.hasNext()
                && predicate.test(source.getIndex(), nextValue = source.next());
    }
}
