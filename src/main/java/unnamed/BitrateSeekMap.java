package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/** A {@link SeekMap} that approximates seek positions based on the stream bitrate. */
public class BitrateSeekMap implements SeekMap {

  /**
   * Holds the caller's value unchanged, so -1 still means the length is unknown.
   */
  private final long inputLength;
  private final long firstFramePosition;
  private final int frameSize;
  private final int bitrate;
  private final long dataSize;
  private final long durationUs;

  /**
   * Creates a new instance.
   *
   * @param inputLength The length of the input stream in bytes. If unknown, pass -1.
   * @param firstFrameBytePosition The position of the first frame in the stream.
   * @param bitrate The stream bitrate.
   * @param frameSize The size of a frame belonging to the stream, in bytes. If unknown, pass -1.
   */
  public BitrateSeekMap(long inputLength, long firstFrameBytePosition, int bitrate, int frameSize) {
    this.inputLength = inputLength;
    this.firstFramePosition = firstFrameBytePosition;
    // An unknown frame size becomes 1, so rounding to a frame boundary works per byte and never
    // divides by -1.
    this.frameSize = frameSize == -1 ? 1 : frameSize;
    this.bitrate = bitrate;
    if (inputLength == -1L) {
      dataSize = -1L;
      // With no input length there is no duration and no seeking; isSeekable depends on dataSize
      // alone.
      durationUs = -9223372036854775807L;
    } else {
      // Bytes before the first frame are left out of the seekable data.
      dataSize = inputLength - firstFrameBytePosition;
      durationUs = calculateDurationUs(inputLength, firstFrameBytePosition, bitrate);
    }
  }

  @Override
  public boolean isSeekable() {
    return dataSize != -1L;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    if (dataSize == -1L) {
      // Unseekable streams always restart at the first frame, reported as time 0.
      return new SeekMap.SeekPoints(new SeekPoint(0, firstFramePosition));
    }
    long framePosition = getFramePositionForTimeUs(timeUs);
    long timeUsAtFramePosition = getTimeUsAtPosition(framePosition);
    SeekPoint seekPoint = new SeekPoint(timeUsAtFramePosition, framePosition);
    // The rounded-down frame can start before the requested time. The next frame is offered too
    // only when it begins before the end of the input, so the two points bracket timeUs.
    if (timeUsAtFramePosition < timeUs && framePosition + frameSize < inputLength) {
      long secondSeekPosition = framePosition + frameSize;
      long timeUsAtSecondSeekPosition = getTimeUsAtPosition(secondSeekPosition);
      SeekPoint secondSeekPoint = new SeekPoint(timeUsAtSecondSeekPosition, secondSeekPosition);
      return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
    }
    return new SeekMap.SeekPoints(seekPoint);
  }

  /**
   * Returns an approximation of the frame position whose timestamp is the specified {@code
   * timeUs}.
   *
   * @param timeUs A sample time (in microseconds).
   */
  private long getFramePositionForTimeUs(long timeUs) {
    // Bits per second to bytes per microsecond: divide by 8 * 1,000,000.
    long estimatedBytesOffset = timeUs * bitrate / 8000000L;
    // Constrain to nearest preceding frame offset.
    estimatedBytesOffset = (estimatedBytesOffset / frameSize) * frameSize;
    // Example: 1,000,000 us at 128000 bps gives 16000 bytes, which rounds down to 15846 for
    // 417-byte frames. The result is then clamped to the start of the last whole frame.
    estimatedBytesOffset = Util.constrainValue(estimatedBytesOffset, 0, dataSize - frameSize);
    return firstFramePosition + estimatedBytesOffset;
  }

  /**
   * Returns the timestamp of the sample at a given {@code position}.
   *
   * @param position The position in bytes.
   * @return The corresponding timestamp, in microseconds.
   */
  public long getTimeUsAtPosition(long position) {
    return calculateDurationUs(position, firstFramePosition, bitrate);
  }

  private static long calculateDurationUs(long position, long firstFrameBytePosition, int bitrate) {
    // Multiply before dividing to keep precision. For example, 1000 bytes at 128000 bps gives 1000
    // * 8,000,000 / 128000 = 62500 us. Positions before the first frame map to 0, and a zero
    // bitrate throws ArithmeticException.
    return Math.max(0, position - firstFrameBytePosition) * 8L * 1000000L
        / bitrate;
  }
}
