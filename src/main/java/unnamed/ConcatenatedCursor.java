/*
 * Presents a chain of EWAH 32-bit word iterators as one run-length-word cursor. The constructor
 * wraps the first segment, and most queries delegate to that current wrapper. next() steps within
 * the current segment until it runs out, then swaps in a wrapper over the following segment. The
 * discard methods consume words and move on once a segment is drained, so callers see the segments
 * as one continuous word stream.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah32.EWAHIterator32;
import com.googlecode.javaewah32.IteratingBufferedRunningLengthWord32;
import com.googlecode.javaewah32.IteratingRLW32;

public class ConcatenatedCursor implements IteratingRLW32, Cloneable {

    /**
     * Remaining segments; next() pulls from it only when current is exhausted.
     */
    private CloneableIterator<EWAHIterator32> segments;
    /**
     * Wrapper over the segment being read; it stays null when the source has no segments, so the
     * cursor needs at least one.
     */
    private IteratingBufferedRunningLengthWord32 current;

    public ConcatenatedCursor(CloneableIterator<EWAHIterator32> segments) {
        this.segments = segments;
        if (this.segments.hasNext()) {
            this.current = new IteratingBufferedRunningLengthWord32(this.segments.next());
        }
    }

    @Override
    public int getNumberOfLiteralWords() {
        return current.getNumberOfLiteralWords();
    }

    @Override
    public void discardFirstWords(int amount) {
        // Each pass either finishes inside the current run, or drains the run and some literal
        // words and then moves to the next segment.
        while (amount > 0) {
            if (current.getRunningLength() > amount) {
                current.discardFirstWords(amount);
                return;
            }

            // Skip to end of current segment
            current.discardFirstWords(current.getRunningLength());

            amount -= current.getRunningLength();

            // Skip further, by at most the segment's capacity
            int skipped = (amount > current.getNumberOfLiteralWords()) ? current.getNumberOfLiteralWords() : amount;
            current.discardFirstWords(skipped);
            amount -= skipped;

            // Leaves the segment when words remain to discard or the segment is empty; the loop
            // ends if no segment follows.
            if (amount > 0 || (current.size() == 0)) {
                if (!next())
                    break;
            }
        }
    }
    @Override
    public boolean next() {
        if (!current.next()) {
            if (!segments.hasNext()) return false;
            current = new IteratingBufferedRunningLengthWord32(segments.next());
        }
        return true;
    }

    @Override
    public int size() {
        return current.size();
    }

    @Override
    public int getRunningLength() {
        return current.getRunningLength();
    }

    @Override
    public void discardLiteralWords(int position) {
        current.discardLiteralWords(position);
        if (current.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public void discardRunningWords() {
        current.discardRunningWords();
        if (current.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public boolean getRunningBit() {
        return current.getRunningBit();
    }

    @Override
    public int getLiteralWordAt(int start) {
        return current.getLiteralWordAt(start);
    }

    @Override
    public ConcatenatedCursor clone() throws CloneNotSupportedException {
        ConcatenatedCursor c = (ConcatenatedCursor) super.clone();
        // Clones both the wrapper and the segment iterator, so the copy advances independently of
        // this cursor.
        c.current = current.clone();
        c.segments = segments.clone();
        return c;
    }
}
