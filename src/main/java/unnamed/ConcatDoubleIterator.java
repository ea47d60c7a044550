/*
 * Chains two primitive double iterators into one sequence: all of the first's values, then all of
 * the second's. hasNext moves the shared onFirst flag, and nextDouble reads from whichever source
 * the flag picks.
 */
package unnamed;

public class ConcatDoubleIterator extends PrimitiveIterators.DoubleIterator {
    private final PrimitiveIterators.DoubleIterator first;
    private final PrimitiveIterators.DoubleIterator second;
    private boolean onFirst;

    public ConcatDoubleIterator(PrimitiveIterators.DoubleIterator first, PrimitiveIterators.DoubleIterator second) {
        this.first = first;
        this.second = second;
        this.onFirst = true;
    }

    @Override
    public boolean hasNext() {
        if (onFirst) {
            if (first.hasNext()) {
                return true;
            } else {
                // Switch over to the second iterator
                onFirst = false;
            }
        }
        return second.hasNext();
    }

    @Override
    public double nextDouble() {
        // Reads from the second iterator only after hasNext has found the first one empty.
        return (onFirst ? first : second).nextDouble();
    }
}
