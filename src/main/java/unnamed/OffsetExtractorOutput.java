package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Passes tracks and completion straight to the delegate; only the seek positions are rewritten.
 */
public final class OffsetExtractorOutput implements ExtractorOutput {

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
    public void finishTracks() {
        delegate.finishTracks();
    }

    @Override
    public TrackOutput createTrack(int id, int type) {
        return delegate.createTrack(id, type);
    }

    @Override
    public void setSeekMap(SeekMap seekMap) {
        // Shift every seek position by the start offset of the wrapped stream.
        delegate.setSeekMap(new SeekMap() {
            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                // The inner map is queried on every call, not cached.
                SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                // Only byte positions move and times stay as reported. With startOffset 1000, an
                // inner position of 250 becomes 1250.
                return new SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + startOffset),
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
