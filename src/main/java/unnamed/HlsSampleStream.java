package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

/**
 * A {@link SampleStream} that loads data corresponding to a single track group exposed by a
 * {@link SampleStreamWrapper}.
 */
public final class HlsSampleStream implements SampleStream {

    private final SampleStreamWrapper wrapper;
    private final int trackGroupIndex;

    // -1: unbound, -2: unmapped and reported as an error, -3: unmapped and read as end of stream,
    // otherwise the index of the bound sample queue.
    private int sampleQueueIndex;

    /**
     * @param wrapper The wrapper from which this sample stream receives data.
     * @param trackGroupIndex The index in the wrapper of the track group for which this sample stream
     *     provides data.
     */
    public HlsSampleStream(SampleStreamWrapper wrapper, int trackGroupIndex) {
        this.wrapper = wrapper;
        this.trackGroupIndex = trackGroupIndex;
        sampleQueueIndex = -1;
    }

    /** Binds the stream to the corresponding sample queue in {@link #wrapper}. */
    public void bindSampleQueue() {
        // Binding is allowed only from the unbound state, so a second bind without an unbind fails
        // this check.
        Assertions.checkArgument(sampleQueueIndex == -1);
        sampleQueueIndex = wrapper.bindSampleQueueToSampleStream(trackGroupIndex);
    }

    /** Unbinds the stream from the corresponding sample queue in {@link #wrapper}. */
    public void unbindSampleQueue() {
        // Only the unbound state skips the wrapper, so both unmapped states are also released, and
        // repeated calls are harmless.
        if (sampleQueueIndex != -1) {
            wrapper.unbindSampleQueue(trackGroupIndex);
            sampleQueueIndex = -1;
        }
    }

    // SampleStream implementation.

    @Override
    public boolean isReady() {
        // A stream unmapped as end of stream always reports ready, so the reader can collect the
        // end-of-stream buffer at once.
        return sampleQueueIndex == -3
                || (hasValidIndex() && wrapper.isReady(sampleQueueIndex));
    }

    @Override
    public void maybeThrowError() throws IOException {
        if (sampleQueueIndex == -2) {
            // The mapping error names the MIME type of the first format in this stream's track
            // group.
            throw new SampleQueueMappingException(
                    wrapper.getTrackGroups()
                            .get(trackGroupIndex)
                            .getFormat(/* index= */ 0)
                            .sampleMimeType);
        } else if (sampleQueueIndex == -1) {
            // While unbound, only preparation errors can surface.
            wrapper.maybeThrowPrepareError();
        } else if (sampleQueueIndex != -3) {
            wrapper.maybeThrowError(
                    sampleQueueIndex); // Preparation is complete or will not occur. Throw any error.
        }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        if (sampleQueueIndex == -3) {
            // Flag 4 marks the end of the stream; -4 reports that a buffer was read.
            buffer.〇oOjxhbf(4);
            return -4;
        } else if (hasValidIndex()) {
            return wrapper.readData(sampleQueueIndex, formatHolder, buffer, readFlags);
        }
        // Unbound streams and streams unmapped as errors return -3 without touching the buffer.
        return -3;
    }

    @Override
    public int skipData(long positionUs) {
        // Without a bound queue nothing is skipped and zero is reported.
        return hasValidIndex() ? wrapper.skipData(sampleQueueIndex, positionUs) : 0;
    }

    // Internal methods.

    private boolean hasValidIndex() {
        // Any value other than the three negative markers counts as a bound sample queue index.
        return sampleQueueIndex != -1
                && sampleQueueIndex != -3
                && sampleQueueIndex != -2;
    }
}
