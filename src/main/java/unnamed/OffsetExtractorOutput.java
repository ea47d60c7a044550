/*
 * Wraps another ExtractorOutput and forwards every call to it, except that the SeekMap handed to
 * seekMap is replaced by one that adds a fixed byte offset to each seek position. Track creation
 * and endTracks pass through unchanged, so only seeking is affected; the offset is fixed at
 * construction and readable through the static getStartOffset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class OffsetExtractorOutput implements ExtractorOutput {

    /**
     * Amount added to each seek point position before the delegate sees it.
     */
    private final long startOffset;

    private final ExtractorOutput delegate;

    public OffsetExtractorOutput(long startOffset, ExtractorOutput extractorOutput) {
        this.startOffset = startOffset;
        this.delegate = extractorOutput;
    }

    public static long getStartOffset(OffsetExtractorOutput output) {
        return output.startOffset;
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        return delegate.track(id, type);
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Shift every seek position by the start offset of the wrapped stream.
        delegate.seekMap(new SeekMap() {
            @Override
            public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                // Times stay as reported; only positions move, e.g. position 2000 with startOffset
                // 500 becomes 2500.
                return new SeekMap.SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + startOffset),
                        new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + startOffset));
            }

            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }
        });
    }
}
