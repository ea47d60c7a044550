/*
 * Long iterator that drops leading source elements while the predicate holds, then passes every
 * later element through unchecked.
 */
package unnamed;

import java.util.function.LongPredicate;

/**
 * Skips the leading elements of the source iterator while the predicate holds and then returns
 * all remaining elements.
 */
public class FilteredIterator extends PrimitiveIterators2.AbstractLongIterator {
    private final PrimitiveIterators.LongIterator iterator;
    private final LongPredicate filter;

    public FilteredIterator(PrimitiveIterators.LongIterator iterator,
                            LongPredicate filter) {
        this.iterator = iterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // While computed is false, the loop consumes elements until one fails the predicate and
        // leaves it in nextValue. After that, each call simply takes the next source element, and
        // once hasNextResult turns false it stays false.
        if (!computed) {
            while ((hasNextResult = iterator.hasNext())) {
                nextValue = iterator.next();
                if (!filter.test(nextValue)) {
                    return;
                }
            }
        }
        hasNextResult = hasNextResult && iterator.hasNext();
        if (!hasNextResult) {
            return;
        }
        nextValue = iterator.next();
    }
}
