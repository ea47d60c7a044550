package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * An {@link ExtractorOutput} implementation that does nothing. The {@link #endTracks} and {@link
 * #seekMap(SeekMap)} methods are no-ops and the {@link #track(int, int)} method returns an instance
 * of {@link BufferedTrackOutput}.
 */
public final class NoOpExtractorOutput implements ExtractorOutput {

    @Override
    public TrackOutput track(int id, int type) {
        // A fresh BufferedTrackOutput is returned on every call, so repeated calls with the same
        // id get different outputs.
        return new BufferedTrackOutput();
    }

    @Override
    public void endTracks() {
        // Do nothing.
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Do nothing.
    }
}
