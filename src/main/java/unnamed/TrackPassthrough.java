/*
 * Shared Function that casts its argument to Track and returns the same object; other types throw
 * ClassCastException, and null passes through.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class TrackPassthrough implements Function {
    public static final TrackPassthrough INSTANCE = new TrackPassthrough();
    @Override
    public final Object apply(Object obj) {
        Track track = (Track)obj;
        return track;
    }
}
