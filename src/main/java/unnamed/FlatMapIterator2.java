package unnamed;

import java.util.Iterator;

/**
 * Flattens the items produced by the mapper for each element of the source iterator.
 *
 * @param <T> the element type of the source iterator.
 */
public class FlatMapIterator2<T> extends IteratorSupport.BaseIterator {

    /** The mapper from T to its item source. */
    private final ItemMapper<? super T, ? extends ItemSource2> mapper;

    /** The source iterator. */
    private final Iterator<? extends T> sourceIterator;

    /** The inner iterator. */
    private ItemIterators.ItemIterator currentInner;

    public FlatMapIterator2(
            Iterator<? extends T> source, ItemMapper<? super T, ? extends ItemSource2> mapper) {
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
                ItemSource2 itemSource = mapper.apply(u);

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
