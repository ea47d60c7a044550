package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Removes silence from input.
 *
 * <p>Silence is defined as consecutive frames of 16-bit PCM audio where the absolute level of all
 * audio samples in the frame does not exceed a {@link #DEFAULT_SILENCE_THRESHOLD_LEVEL threshold
 * level}.
 *
 * <p>This processor only accepts 16-bit PCM input. Silence that lasts at least the minimum silence
 * duration is skipped, apart from padding kept on each side of it.
 */
public final class SilenceTrimmingProcessor extends BaseAudioProcessor {

  /** The default minimum duration of silence that is trimmed. */
  public static final long DEFAULT_MINIMUM_SILENCE_US = 150_000;

  /**
   * This is the amount of silence left at the beginning and end of a period of silence that will
   * not be trimmed.
   */
  public static final long DEFAULT_PADDING_SILENCE_US = 20_000;

  /** The default threshold level below which audio samples are considered silent. */
  public static final short DEFAULT_SILENCE_THRESHOLD_LEVEL = 1024;

  /**
   * In this state, the processor copies its input to its output up to the last noise it finds.
   *
   * <p>When a silence buffer's length of input contains no noise, the processor changes to state
   * {@link #STATE_TRIMMING_SILENCE}.
   */
  private static final int STATE_FINDING_NOISE = 0;

  /**
   * In this state, the processor collects silence in the silence buffer. If noise starts before the
   * buffer is full, the collected silence is output and the processor changes to state {@link
   * #STATE_FINDING_NOISE}.
   *
   * <p>When the silence buffer is full, the processor changes to state {@link
   * #STATE_COPYING_NOISE}.
   */
  private static final int STATE_TRIMMING_SILENCE = 1;

  /**
   * In this state, the processor skips silence while keeping its end in the padding buffer.
   *
   * <p>When noise is found, the padding is output and the processor changes to state {@link
   * #STATE_FINDING_NOISE}.
   */
  private static final int STATE_COPYING_NOISE = 2;

  /**
   * Durations in microseconds; flush() turns them into whole-frame byte counts.
   */
  private final long minimumSilenceDurationUs;
  private final long paddingSilenceUs;
  private final short silenceThresholdLevel;

  /** Whether the processor is enabled. */
  private boolean enabled;

  /** The current trimming state. */
  private int state;

  /**
   * Frames removed since the last flush(). Kept padding is not counted.
   */
  private long skippedFrameCount;

  /** Collects possible silence; its size corresponds to the minimum silence duration. */
  private byte[] silenceBuffer;

  /** How many bytes were collected while trimming silence. */
  private int bufferedBytes;

  /** The size of one audio frame in bytes. */
  private int frameSize;

  /** The buffer collects short history of input source for padding purposes. */
  private byte[] paddingBuffer;

  /** The size of {@link #paddingBuffer}, in bytes. */
  private int paddingBytes;

  /** Whether any bytes have been written to the output. */
  private boolean hasSeenNoise;

  /**
   * Creates a new silence trimmer that removes silence at least as long as {@link
   * #DEFAULT_MINIMUM_SILENCE_US} and uses {@link #DEFAULT_PADDING_SILENCE_US}.
   */
  public SilenceTrimmingProcessor() {
    this(DEFAULT_MINIMUM_SILENCE_US, DEFAULT_PADDING_SILENCE_US, DEFAULT_SILENCE_THRESHOLD_LEVEL);
  }

  /**
   * Creates a new silence trimmer that removes silence at least as long as {@code
   * minimumSilenceDurationUs} and uses {@code paddingSilenceUs} of padding.
   *
   * @param minimumSilenceDurationUs The minimum silence length required for removal.
   * @param paddingSilenceUs The size of the padding windows on each side in micro-seconds.
   * @param silenceThresholdLevel The maximum absolute level below which an individual sample in a
   *     16-bit PCM stream is considered silent.
   */
  public SilenceTrimmingProcessor(
      long minimumSilenceDurationUs, long paddingSilenceUs, short silenceThresholdLevel) {
    // Padding must not exceed the minimum silence, so paddingBytes never exceeds
    // silenceBuffer.length. Collecting silence reads paddingBytes from silenceBuffer, and
    // updatePaddingBuffer copies from its end.
    Assertions.checkArgument(paddingSilenceUs <= minimumSilenceDurationUs);
    this.minimumSilenceDurationUs = minimumSilenceDurationUs;
    this.paddingSilenceUs = paddingSilenceUs;
    this.silenceThresholdLevel = silenceThresholdLevel;
    // Both buffers stay empty until flush() sizes them while enabled.
    paddingBuffer = silenceBuffer = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * Returns the index of the first frame of audio that belongs to noise.
   *
   * @return The index of the first byte in a frame of noise, or the limit if there is no noise.
   */
  private int findFirstNoise(ByteBuffer buffer) {
    for (int rollingIndex = buffer.position();
        rollingIndex < buffer.limit();
        rollingIndex += 2) {
      // Steps one 16-bit sample at a time, so any sample of a frame can mark it as noise. The int
      // result of Math.abs never overflows, even for the minimum short.
      if (Math.abs(buffer.getShort(rollingIndex)) > silenceThresholdLevel) {
        // Rounds against index 0, so position and limit must be frame-aligned. With frameSize 4, a
        // loud sample at byte 6 gives 4.
        return frameSize * (rollingIndex / frameSize); // round down to the nearest frame
      }
    }
    return buffer.limit();
  }

  /**
   * Returns the end of the last frame of noise.
   *
   * @return The index just after the last detected frame of noise, or the position if there is no
   *     noise.
   */
  private int findTrailingNoiseEnd(ByteBuffer buffer) {
    for (int rollingIndex = buffer.limit() - 2;
        rollingIndex >= buffer.position();
        rollingIndex -= 2) {
      if (Math.abs(buffer.getShort(rollingIndex)) > silenceThresholdLevel) {
        // Return the frame that was found. Round up to the nearest frame
        int noiseFrameStart = frameSize * (rollingIndex / frameSize);
        // With frameSize 4, a loud sample at byte 10 gives frame start 8 and returns 12.
        return noiseFrameStart + frameSize;
      }
    }
    // Callers detect "no noise" by comparing the result with the position.
    return buffer.position();
  }

  /**
   * Outputs the remaining bytes of {@code input}.
   *
   * <p>The method will read from the current position to the limit so flipping may be necessary.
   */
  private void appendBufferToOutput(ByteBuffer input) {
    // Read before put(), which drains input to its limit.
    int length = input.remaining();
    ((Buffer) replaceOutputBuffer(length).put(input)).flip();
    if (length > 0) {
      // Set for any non-empty output, including padding silence, not only noise.
      hasSeenNoise = true;
    }
  }

  /** Outputs the first {@code bytes} bytes of {@code buffer} like {@link #appendBufferToOutput}. */
  private void appendBytesToOutput(byte[] buffer, int bytes) {
    ((Buffer) replaceOutputBuffer(bytes).put(buffer, 0, bytes)).flip();
    if (bytes > 0) {
      hasSeenNoise = true;
    }
  }

  /**
   * Converts a duration to a frame count.
   *
   * @param timeUs The time to convert, in micro seconds.
   * @return The frame count.
   */
  private int durationToFrameCount(long timeUs) {
    // Multiplying before dividing keeps precision, and the long product avoids overflow. 150_000
    // us at 44100 Hz gives 6615 frames.
    return (int) (timeUs * inputAudioFormat.sampleRate / 1000000L);
  }

  /**
   * Fills {@link #paddingBuffer} using the end of {@code currentBuffer}'s content and the end of
   * {@code input}.
   *
   * @param input Input buffer, will read up to its limit.
   * @param currentBuffer The existing buffer, or a previous paddingBuffer.
   * @param bytes Number of valid bytes in {@code currentBuffer}.
   */
  private void updatePaddingBuffer(ByteBuffer input, byte[] currentBuffer, int bytes) {
    // Keeps the last paddingBytes of currentBuffer[0, bytes) followed by input's remaining bytes.
    // With paddingBytes 80 and 30 input bytes, 50 come from currentBuffer and 30 from input. bytes
    // must be at least paddingBytes.
    int length = Math.min(input.remaining(), paddingBytes);
    int previousRemaining = paddingBytes - length;
    // currentBuffer may be paddingBuffer itself; System.arraycopy handles the overlapping copy as
    // if through a temporary array.
    System.arraycopy(currentBuffer, bytes - previousRemaining, paddingBuffer, 0, previousRemaining);
    ((Buffer) input).position(input.limit() - length);
    input.get(paddingBuffer, previousRemaining, length);
  }

  /**
   * Collects silence in the silence buffer.
   *
   * <p>If noise starts before the buffer is full, the collected silence is output and the method
   * leads to {@link #STATE_FINDING_NOISE}. Once the buffer is full, the silence beyond the padding
   * is skipped and the method leads to {@link #STATE_COPYING_NOISE}.
   */
  private void collectSilence(ByteBuffer input) {
    int originalLimit = input.limit();
    int noiseStartIndex = findFirstNoise(input);
    int silenceSize = noiseStartIndex - input.position();
    int remainingSilenceWindowSpace = silenceBuffer.length - bufferedBytes;
    // The silence before this noise is shorter than the minimum, so the buffered part is emitted
    // unchanged. The input is left unconsumed, and STATE_FINDING_NOISE outputs its leading silence
    // next.
    if (noiseStartIndex < originalLimit && silenceSize < remainingSilenceWindowSpace) {
      // Noise starts inside the silence window so don't continue attempting to match silence
      // length.
      appendBytesToOutput(silenceBuffer, bufferedBytes);
      bufferedBytes = 0;
      state = STATE_FINDING_NOISE;
      return;
    }

    // Takes only what fits in the window; the rest stays in input for the next state.
    int bytesSkipped = Math.min(silenceSize, remainingSilenceWindowSpace);
    ((Buffer) input).limit(input.position() + bytesSkipped);
    input.get(silenceBuffer, bufferedBytes, bytesSkipped);
    bufferedBytes += bytesSkipped;
    if (bufferedBytes == silenceBuffer.length) {
      // A long enough period of silence has been encountered to trim
      if (hasSeenNoise) {
        // The leading padding goes out now, and the trailing padding waits in paddingBuffer, so
        // two paddings are not skipped. With 6615 buffered frames and 882 padding frames, 4851 are
        // skipped.
        appendBytesToOutput(silenceBuffer, paddingBytes);
        skippedFrameCount += (bufferedBytes - (paddingBytes * 2)) / frameSize;
      } else {
        // Before any output, no leading padding is emitted, so only the trailing padding is kept.
        skippedFrameCount += (bufferedBytes - paddingBytes) / frameSize;
      }
      // Input has nothing remaining here, so the padding becomes the last paddingBytes of
      // silenceBuffer.
      updatePaddingBuffer(input, silenceBuffer, bufferedBytes);
      bufferedBytes = 0;
      state = STATE_COPYING_NOISE;
    }

    ((Buffer) input).limit(originalLimit);
  }

  /**
   * Outputs input up to the end of the last noise within a silence buffer's length of it.
   *
   * <p>When no noise is found there, the method leads to {@link #STATE_TRIMMING_SILENCE}.
   */
  private void outputUpToLastNoise(ByteBuffer input) {
    int originalLimit = input.limit();
    // Examine up to a silence length worth of audio.
    ((Buffer) input).limit(Math.min(originalLimit, input.position() + silenceBuffer.length));
    int lastNoiseByte = findTrailingNoiseEnd(input);
    // No input is consumed; collectSilence takes the same bytes next.
    if (lastNoiseByte == input.position()) {
      state = STATE_TRIMMING_SILENCE;
    } else {
      ((Buffer) input).limit(lastNoiseByte);
      appendBufferToOutput(input);
    }
    ((Buffer) input).limit(originalLimit);
  }

  /**
   * Skips silence while keeping its end in the padding buffer, and outputs the padding buffer when
   * noise is found.
   *
   * <p>See {@link #updatePaddingBuffer} for how the padding buffer is updated.
   */
  private void processPendingPadding(ByteBuffer input) {
    int originalLimit = input.limit();
    int noiseStartIndex = findFirstNoise(input);
    // Only consume the silence before the noise
    ((Buffer) input).limit(noiseStartIndex);
    // Every silent byte counts as skipped, even those shifted into the padding. Each one shifted
    // in pushes an equal, earlier-uncounted byte out, so the total stays correct.
    skippedFrameCount += input.remaining() / frameSize;
    // With noise at the position nothing is consumed, and the padding is left unchanged.
    updatePaddingBuffer(input, paddingBuffer, paddingBytes);
    // Without noise, noiseStartIndex equals originalLimit, so the limit needs no restoring.
    if (noiseStartIndex < originalLimit) {
      // Output the preserved buffer after the transition.
      appendBytesToOutput(paddingBuffer, paddingBytes);
      state = STATE_FINDING_NOISE;
      // Restore the limit so that the noise is read next.
      ((Buffer) input).limit(originalLimit);
    }
  }

  /**
   * Processes the input according to the current state until it is consumed or the processor has
   * ended.
   *
   * @param input The input buffer to be processed.
   */
  @Override
  public void queueInput(ByteBuffer input) {
    // Each state call either consumes input or changes state, so the loop moves on until input is
    // drained or the processor has ended.
    while (input.hasRemaining() && !isEnded()) {
      switch (state) {
        case STATE_FINDING_NOISE:
          outputUpToLastNoise(input);
          break;
        case STATE_TRIMMING_SILENCE:
          collectSilence(input);
          break;
        case STATE_COPYING_NOISE:
          processPendingPadding(input);
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public boolean isActive() {
    return enabled;
  }

  public long getSkippedFrameCount() {
    return skippedFrameCount;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void onReset() {
    // After reset the processor stays disabled until setEnabled(true) and a flush() reallocate the
    // buffers.
    enabled = false;
    paddingBytes = 0;
    paddingBuffer = silenceBuffer = Util.EMPTY_BYTE_ARRAY;
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    // The encoding is checked even when disabled, so a rejected format fails instead of passing
    // through.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }

    // NOT_SET reports this processor as inactive for the format.
    return enabled
        ? inputAudioFormat /* Output audio format will match the input. */
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    if (enabled) {
      frameSize = inputAudioFormat.bytesPerFrame;
      // With 150 ms at 44100 Hz and 4-byte frames, this is 6615 * 4 = 26460 bytes.
      int minBufferSize = durationToFrameCount(minimumSilenceDurationUs) * frameSize;
      // Reallocates only when the size changes, so repeated flushes reuse the arrays.
      if (silenceBuffer.length != minBufferSize) {
        silenceBuffer = new byte[minBufferSize];
      }
      // Left at 0 when disabled, since reset() cleared it.
      paddingBytes = durationToFrameCount(paddingSilenceUs) * frameSize;
      if (paddingBuffer.length != paddingBytes) {
        paddingBuffer = new byte[paddingBytes];
      }
    }
    // Per-stream state restarts on every flush, enabled or not.
    state = STATE_FINDING_NOISE;
    skippedFrameCount = 0;
    bufferedBytes = 0;
    hasSeenNoise = false;
  }

  @Override
  public void onQueueEndOfStream() {
    if (bufferedBytes > 0) {
      // Silence shorter than the minimum at stream end is output unchanged.
      appendBytesToOutput(silenceBuffer, bufferedBytes);
    }
    if (!hasSeenNoise) {
      // Nothing was ever output, so the trailing padding is never emitted and counts as skipped.
      skippedFrameCount += paddingBytes / frameSize;
    }
  }
}
