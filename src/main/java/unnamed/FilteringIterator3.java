/*
 * Wraps a long iterator and passes its values through only while a predicate accepts them, like a
 * take-while over primitive longs.
 */
package unnamed;

import java.util.function.LongPredicate;

public class FilteringIterator3 extends PrimitiveIterators2.AbstractLongIterator {
    private final PrimitiveIterators.LongIterator source;
    private final LongPredicate predicate;

    public FilteringIterator3(PrimitiveIterators.LongIterator source, LongPredicate predicate)
    {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * 取下一个元素，遇到第一个不满足条件的元素时结束迭代
     */
    @Override
    public void computeNext()
    {
        // nextValue is assigned before the test, so a rejected value is still taken from the
        // source; an empty source ends iteration without calling the predicate.
        hasNextResult = source.hasNext()
                && predicate.test(nextValue = source.next());
    }
}
