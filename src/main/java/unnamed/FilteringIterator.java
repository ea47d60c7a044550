/*
 * Wraps a DoubleIterator and keeps pulling values while the source has more and either nothing is
 * held yet or the held value fails the predicate, so iteration ends right after the first value
 * that passes.
 */
package unnamed;

import java.util.function.DoublePredicate;

public class FilteringIterator extends PrimitiveIterators2.AbstractDoubleIterator {
    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoublePredicate filter;

    public FilteringIterator(PrimitiveIterators.DoubleIterator doubleIterator, DoublePredicate filter) {
        this.iterator = doubleIterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // The test looks at the previously held value, not at the one about to be read, so a
        // passing value is still returned before iteration stops.
        this.hasNextResult = this.iterator.hasNext() && (!this.computed || !this.filter.test(this.nextValue));
        if (this.hasNextResult) {
            this.nextValue = this.iterator.next();
        }
    }
}
