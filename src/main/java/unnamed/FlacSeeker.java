/*
 * Seeks within a FLAC stream by binary search over sample numbers rather than microseconds. The
 * base seeker narrows a byte range that runs from the first frame to the end of the input, and
 * FrameSeeker probes each position by scanning forward for two frame headers. frameState is shared
 * between the header check, which stores a sample number in it, and searchFrame, which reads that
 * number back.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.FlacFrameReader;

public final class FlacSeeker extends BinarySearchSeeker {
  public FlacSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker, long firstFramePosition,long inputLength) {
    // Time positions run from 0 to totalSamples, converted from microseconds by getSampleNumber,
    // and the search stops once the byte range shrinks below the larger of 6 and the minimum frame
    // size.
    super(flacStreamMetadata::getSampleNumber,
            new FrameSeeker(flacStreamMetadata, frameStartMarker),
            flacStreamMetadata.getDurationUs(),
            0L,
            flacStreamMetadata.totalSamples,
            firstFramePosition,
            inputLength,
            flacStreamMetadata.getApproxBytesPerFrame(),
            Math.max(6, flacStreamMetadata.minFrameSize));
  }

  public static final class FrameSeeker implements BinarySearchSeeker.TimestampSeeker {
    private final FlacStreamMetadata streamMetadata;
    private final int frameStartMarker;
    private final FlacFrameReader.SampleNumberHolder frameState;

    private FrameSeeker(FlacStreamMetadata streamMetadata, int frameStartMarker) {
      this.streamMetadata = streamMetadata;
      this.frameStartMarker = frameStartMarker;
      frameState = new FlacFrameReader.SampleNumberHolder();
    }

    private long searchFrame(ExtractorInput input) throws IOException {
      // Search for a frame from the current peek position.
      while (input.getPeekPosition() < input.getLength() - 6L
              && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamMetadata, frameStartMarker, frameState)) { input.advancePeekPosition(1); }
      // Reaching the 6-byte margin means no header matched, and returning totalSamples makes the
      // caller treat this probe as lying past any valid target.
      if (input.getPeekPosition() >= input.getLength() - 6L) {
        // Searching reached the end of the stream without sync.
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return streamMetadata.totalSamples;
      }
      return frameState.sampleNumber;
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws IOException {
      long initialPosition = input.getPosition();

      // Find the next frame and read its sample number.
      long searchFrameSample1 = searchFrame(input);
      long secondFramePeekPosition = input.getPeekPosition();
      // Advance past that frame and read the sample number of the following one.
      input.advancePeekPosition(Math.max(6, streamMetadata.minFrameSize));
      long searchFrameSample2 = searchFrame(input);
      long thirdFramePeekPosition = input.getPeekPosition();

      // Example with frames at samples 4096 and 8192: a target of 5000 is found at the first
      // frame. A target of 9000 is underestimated at 8192. A target of 3000 means the probe
      // overshot, and it is reported with the read position from before both scans.
      if (searchFrameSample1 <= targetSampleNumber && searchFrameSample2 > targetSampleNumber) {
        // `targetSample` is contained between two frames, seek to the first.
        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(secondFramePeekPosition);
      } else {
        if (searchFrameSample2 <= targetSampleNumber) {
          // Keep searching forward.
          return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(searchFrameSample2, thirdFramePeekPosition);
        } else {
          // Seek behind `targetSample`, resume search backward.
          return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(searchFrameSample1, initialPosition);
        }
      }
    }
  }
}
