/*
 * Yields the longs from start to end inclusive, one per nextLong(). hasNext() turns false once end
 * has been returned, or at once if start exceeds end.
 */
package unnamed;

public class LongRangeIterator extends PrimitiveIterators.LongIterator {
    private final long end;

    private long nextValue;
    private boolean hasMore;

    public LongRangeIterator(final long start, final long end) {
        this.end = end;
        nextValue = start;
        hasMore = (start <= end);
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public long nextLong() {
        final long value = nextValue;
        // Stopping at end without incrementing keeps nextValue from overflowing even when end is
        // Long.MAX_VALUE; start 3 and end 5 yields 3, 4, 5, and further calls keep returning end.
        if (value >= end) {
            hasMore = false;
            return end;
        } else {
            nextValue++;
            return value;
        }
    }
}
