package unnamed;

/**
 * An iterator that transforms a sequence of elements from one type into another.
 */
public class TransformingIterator2<T, R> extends ComputingIterator<R> {

    private final ValueMapper<? super T, ? extends R> mapper;
    private final IndexedSource<? extends T> source;

    public TransformingIterator2(IndexedSource<? extends T> elementCursor, ValueMapper<? super T, ? extends R> transformer) {
        this.source = elementCursor;
        this.mapper = transformer;
    }

    @Override
    public R computeNext() {
        // Arguments evaluate left to right, so the index is read before next() advances the
        // source.
        return mapper.map(source.getIndex(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
