/*
 * Lazily creates one TimestampAdjuster per discontinuity sequence number and returns that same
 * instance on later requests until clear() drops every entry.
 */
package unnamed;

import com.google.android.exoplayer2.util.TimestampAdjuster;

import android.util.SparseArray;

/**
 * Cache mapping from discontinuity sequence numbers to discontinuity sequence objects, created on
 * first request.
 */
public final class DiscontinuitySequenceCache {

    private final SparseArray<TimestampAdjuster> sequences;

    public DiscontinuitySequenceCache() {
        sequences = new SparseArray<>();
    }

    public TimestampAdjuster getOrCreate(int discontinuitySequence) {
        TimestampAdjuster sequence = sequences.get(discontinuitySequence);
        if (sequence == null) {
            // Created on first request; later calls with the same number reuse this instance.
            sequence = new TimestampAdjuster(Long.MAX_VALUE - 1);
            sequences.put(discontinuitySequence, sequence);
        }
        return sequence;
    }

    public void clear() {
        sequences.clear();
    }

}
