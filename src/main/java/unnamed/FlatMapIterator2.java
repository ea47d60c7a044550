package unnamed;

import java.util.function.Function;

import java.util.Iterator;

/**
 * Flattens the items produced by the mapper for each element of the source iterator.
 *
 * @param <T> the element type of the source iterator.
 */
public class FlatMapIterator2<T> extends AbstractIndexedIterator {

    /** The mapper from T to its item source. */
    private final Function<? super T, ? extends Iterable> mapper;

    /** The source iterator. */
    private final Iterator<? extends T> sourceIterator;

    /** The inner iterator. */
    private Iterator currentInner;

    public FlatMapIterator2(
            Iterator<? extends T> source, Function<? super T, ? extends Iterable> mapper) {
        this.sourceIterator = source;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Drain the current inner iterator before pulling another source element.
        if (currentInner != null && currentInner.hasNext()) {
            nextValue = currentInner.next();
            hasNextResult = true;
            return;
        }

        // Skips elements whose mapped source is null or empty, so one call may consume many source
        // elements but yields at most one item.
        while (sourceIterator.hasNext()) {
            if (currentInner == null || !currentInner.hasNext()) {
                T u = sourceIterator.next();
                Iterable itemSource = mapper.apply(u);

                // A null source keeps the old, drained inner iterator, which the check below
                // treats as empty.
                if (itemSource != null) {
                    currentInner = itemSource.iterator();
                }
            }
            if (currentInner != null && currentInner.hasNext()) {
                nextValue = currentInner.next();
                hasNextResult = true;
                return;
            }
        }

        // Reached only once the source and the last inner iterator are both exhausted.
        hasNextResult = false;
    }
}
