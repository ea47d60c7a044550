package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackPassthrough implements ChildFunction {
    public static final TrackPassthrough INSTANCE = new TrackPassthrough();
    @Override
    public final Object apply(Object obj) {
        Track track = (Track)obj;
        Mp4Extractor.processTrack(track);
        return track;
    }
}
