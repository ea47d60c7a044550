package unnamed;

public class FilteringIterator extends IteratorBase.AbstractIterator2 {
    private final ItemSource.DoubleIterator iterator;
    private final ValueSource filter;

    public FilteringIterator(ItemSource.DoubleIterator doubleIterator, ValueSource filter) {
        this.iterator = doubleIterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        this.hasNextResult = this.iterator.hasNext() && (!this.computed || !this.filter.test(this.nextValue));
        if (this.hasNextResult) {
            this.nextValue = this.iterator.next();
        }
    }
}
