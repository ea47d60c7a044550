package unnamed;

/**
 * Joins several word iterators into one cursor; every query goes to the segment currently open.
 */
public class ConcatenatedCursor implements BitmapSource, Cloneable {

    private CloneableIterator<BitmapWordIterator> segments;
    private SegmentCursor current;

    /**
     * With no segments, current stays null, so the other methods need at least one segment.
     */
    public ConcatenatedCursor(CloneableIterator<BitmapWordIterator> segments) {
        this.segments = segments;
        if (this.segments.hasNext()) {
            this.current = new SegmentCursor(this.segments.next());
        }
    }

    @Override
    public int capacity() {
        return current.capacity();
    }

    @Override
    public void skip(int amount) {
        while (amount > 0) {
            if (current.remaining() > amount) {
                current.skip(amount);
                return;
            }

            // Skip to end of current segment
            current.skip(current.remaining());

            amount -= current.remaining();

            // Skip further, by at most the segment's capacity
            int skipped = (amount > current.capacity()) ? current.capacity() : amount;
            current.skip(skipped);
            amount -= skipped;

            // Opens the next segment only when some amount is left or this one is empty, and stops
            // when none remain.
            if (amount > 0 || (current.size() == 0)) {
                if (!next())
                    break;
            }
        }
    }
    @Override
    public boolean next() {
        // Moves to a new segment only after the current one is exhausted; false means every
        // segment is.
        if (!current.next()) {
            if (!segments.hasNext()) return false;
            current = new SegmentCursor(segments.next());
        }
        return true;
    }

    @Override
    public int size() {
        return current.size();
    }

    @Override
    public int remaining() {
        return current.remaining();
    }

    @Override
    public void advance(int position) {
        current.advance(position);
        // A segment with zero capacity is left at once; the result of next() is ignored.
        if (current.capacity() == 0) {
            next();
        }
    }

    @Override
    public void advance() {
        current.advance();
        if (current.capacity() == 0) {
            next();
        }
    }

    @Override
    public boolean isAtEnd() {
        return current.isAtEnd();
    }

    @Override
    public int find(int start) {
        return current.find(start);
    }

    @Override
    public ConcatenatedCursor clone() throws CloneNotSupportedException {
        ConcatenatedCursor c = (ConcatenatedCursor) super.clone();
        // Cloning current and segments lets the copy advance without moving this cursor.
        c.current = current.clone();
        c.segments = segments.clone();
        return c;
    }
}
