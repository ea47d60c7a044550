/*
 * Presents a wrapped media period as if its media spanned only startUs to endUs. Most calls pass
 * straight through to the wrapped period. selectTracks swaps each outer stream for a
 * ClippingSampleStream around the child stream the wrapped period returns, and the buffered and
 * next-load positions report end of source once they reach endUs. An optional initial
 * discontinuity at the clip start is held in pendingInitialDiscontinuityPositionUs; while it is
 * set, each clipping stream reports not ready and reads nothing, until readDiscontinuity hands it
 * out and clears it. prepare must run before the wrapped period's callbacks arrive, since they are
 * forwarded to the stored callback with this period as source.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Wraps a {@link MediaPeriod} and clips its {@link SampleStream}s to a specified time range.
 */
public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

  /**
   * The wrapped period; outer calls delegate to it, and the sample streams it hands out become the
   * children held by ClippingSampleStream.
   */
  public final MediaPeriod mediaPeriod;
  /**
   * Clip bounds in microseconds; endUs may be C.TIME_END_OF_SOURCE, meaning no end clip. Both are
   * public and can change through updateClippingProperties, and streams read the current values on
   * each read.
   */
  public long startUs;
  public long endUs;
  /**
   * Null until prepare stores it; the forwarding callbacks below fail their null check if they run
   * earlier.
   */
  @Nullable private MediaPeriod.Callback callback;
  /**
   * Streams last handed out by selectTracks, index-matched to its streams argument; starts empty
   * so a seek before any selection loops over nothing.
   */
  private ClippingSampleStream[] sampleStreams;
  /**
   * Position to report from the next readDiscontinuity, or C.TIME_UNSET when none is pending;
   * while set, reads and skips on the clipping streams return nothing.
   */
  private long pendingInitialDiscontinuityPositionUs;

  /**
   * Creates a new clipping media period that provides a clipped view of the specified
   * {@code mediaPeriod}'s sample streams.
   *
   * @param mediaPeriod The media period to clip.
   * @param enableInitialDiscontinuity Whether the initial discontinuity should be enabled.
   * @param startUs The start position to which the media period should be clipped, in microseconds.
   * @param endUs The end position to which the media period should be clipped, in microseconds.
   */
  public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity,
      long startUs, long endUs) {
    this.mediaPeriod = mediaPeriod;
    sampleStreams = new ClippingSampleStream[0];
    // With the flag off no initial discontinuity is pending, so streams can read at once.
    pendingInitialDiscontinuityPositionUs = enableInitialDiscontinuity ? startUs : C.TIME_UNSET;
    this.startUs = startUs;
    this.endUs = endUs;
  }

  /**
   * Updates the clipping start and end positions, in microseconds.
   */
  public void updateClippingProperties(long startUs, long endUs) {
    // Only the bounds change; a pending initial discontinuity and existing streams stay as they
    // are, and streams see the new values on their next read.
    this.startUs = startUs;
    this.endUs = endUs;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  // MediaPeriod implementation.

  @Override
  public void prepare(MediaPeriod.Callback callback, long positionUs) {
    // Stored before delegating so onPrepared from the wrapped period has a target whenever it
    // arrives.
    this.callback = callback;
    // Passing this rather than the caller's callback lets the forwarding methods below report the
    // clipping period as the source.
    mediaPeriod.prepare(/* callback= */ this, positionUs);
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    mediaPeriod.maybeThrowPrepareError();
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
      SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    // Each outer entry from an earlier selection is unwrapped to its child so the wrapped period
    // sees only its own streams; the cast expects every non-null entry to be a
    // ClippingSampleStream.
    sampleStreams = new ClippingSampleStream[streams.length];
    SampleStream[] childStreams = new SampleStream[streams.length];
    for (int i = 0; i < streams.length; i++) {
      sampleStreams[i] = (ClippingSampleStream) streams[i];
      childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].childStream : null;
    }
    // The wrapped period may clear, keep or replace entries of childStreams in place, which the
    // loop below reads back.
    long enablePositionUs = mediaPeriod.selectTracks(
        selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    // The initial discontinuity survives only if one was pending, the selection starts exactly at
    // the clip start and some selected format needs it; it is then reported at the position the
    // wrapped period chose. E.g. startUs and positionUs both 5_000_000 with enablePositionUs
    // 4_960_000 keeps it at 4_960_000.
    pendingInitialDiscontinuityPositionUs = hasPendingInitialDiscontinuity()
        && positionUs == startUs && shouldKeepInitialDiscontinuity(startUs, selections)
        ? enablePositionUs : C.TIME_UNSET;
    // The wrapped period must either honour the requested position or land inside the clip window;
    // with no end clip only the lower bound is checked.
    Assertions.checkState(enablePositionUs == positionUs
        || (enablePositionUs >= startUs && (endUs == C.TIME_END_OF_SOURCE
        || enablePositionUs <= endUs)));
    // Rewraps results: a null child clears the slot, a new or different child gets a fresh
    // wrapper, and an unchanged child keeps its existing wrapper along with its end-of-clip flag.
    for (int i = 0; i < streams.length; i++) {
      if (childStreams[i] == null) {
        sampleStreams[i] = null;
      } else if (sampleStreams[i] == null || sampleStreams[i].childStream != childStreams[i]) {
        sampleStreams[i] = new ClippingSampleStream(childStreams[i]);
      }
      streams[i] = sampleStreams[i];
    }
    return enablePositionUs;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    mediaPeriod.discardBuffer(positionUs, toKeyframe);
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return mediaPeriod.continueLoading(positionUs);
  }

  @Override
  public long readDiscontinuity() {
    // Reported once: the field is cleared first, so the recursive call below takes the
    // wrapped-period branch instead of recursing again.
    if (hasPendingInitialDiscontinuity()) {
      long initialDiscontinuityUs = pendingInitialDiscontinuityPositionUs;
      pendingInitialDiscontinuityPositionUs = C.TIME_UNSET;
      // Prefer a discontinuity reported by the wrapped period, if there is one.
      long discontinuityUs = readDiscontinuity();
      return discontinuityUs != C.TIME_UNSET ? discontinuityUs : initialDiscontinuityUs;
    }
    // Any later discontinuity from the wrapped period must fall inside the clip window.
    long bufferedPositionUs = mediaPeriod.readDiscontinuity();
    if (bufferedPositionUs == C.TIME_UNSET) {
      return C.TIME_UNSET;
    }
    Assertions.checkState(bufferedPositionUs >= startUs);
    Assertions.checkState(endUs == C.TIME_END_OF_SOURCE || bufferedPositionUs <= endUs);
    return bufferedPositionUs;
  }

  @Override
  public long getNextLoadPositionUs() {
    long bufferedPositionUs = mediaPeriod.getNextLoadPositionUs();
    // Positions at or past endUs are reported as end of source so loading stops at the clip end;
    // e.g. endUs 10_000_000 and a next load at 10_200_000 gives C.TIME_END_OF_SOURCE.
    return bufferedPositionUs == C.TIME_END_OF_SOURCE
        || (endUs != C.TIME_END_OF_SOURCE && bufferedPositionUs >= endUs)
            ? C.TIME_END_OF_SOURCE : bufferedPositionUs;
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
    // Same clamp as getNextLoadPositionUs; readData also uses this result to detect that nothing
    // more can arrive before the clip end.
    return bufferedPositionUs == C.TIME_END_OF_SOURCE
        || (endUs != C.TIME_END_OF_SOURCE && bufferedPositionUs >= endUs)
            ? C.TIME_END_OF_SOURCE : bufferedPositionUs;
  }

  @Override
  public boolean isLoading() {
    return mediaPeriod.isLoading();
  }

  @Override
  public long seekToUs(long positionUs) {
    // A seek drops the pending initial discontinuity and each stream's end-of-clip flag, so
    // streams read again from the new position.
    pendingInitialDiscontinuityPositionUs = C.TIME_UNSET;
    for (ClippingSampleStream sampleStream : sampleStreams) {
      if (sampleStream != null) {
        sampleStream.clearPendingDiscontinuity();
      }
    }
    long seekUs = mediaPeriod.seekToUs(positionUs);
    Assertions.checkState(seekUs == positionUs
        || (seekUs >= startUs && (endUs == C.TIME_END_OF_SOURCE || seekUs <= endUs)));
    return seekUs;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    // A seek exactly to the clip start is returned as is, bypassing the wrapped period's
    // adjustment.
    if (positionUs == startUs) {
      return startUs;
    }
    // Otherwise the tolerances are narrowed so the adjusted position cannot leave the clip window.
    SeekParameters clippedSeekParameters = clipSeekParameters(positionUs, seekParameters);
    return mediaPeriod.getAdjustedSeekPositionUs(positionUs, clippedSeekParameters);
  }

  // MediaPeriod.Callback implementation.

  @Override
  public void onContinueLoadingRequested(MediaPeriod source) {
    Assertions.checkNotNull(callback).onContinueLoadingRequested(this);
  }

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    Assertions.checkNotNull(callback).onPrepared(this);
  }

  public boolean hasPendingInitialDiscontinuity() {
    return pendingInitialDiscontinuityPositionUs != C.TIME_UNSET;
  }

  // Internal methods.

  private SeekParameters clipSeekParameters(long positionUs, SeekParameters seekParameters) {
    // Tolerance before may reach back at most to startUs, tolerance after at most to endUs,
    // unbounded with no end clip. E.g. startUs 2_000_000, positionUs 2_500_000 and a tolerance
    // before of 1_000_000 clamp to 500_000.
    long toleranceBeforeUs = Util.constrainValue(seekParameters.toleranceBeforeUs, 0, positionUs - startUs);
    long toleranceAfterUs = Util.constrainValue(
        seekParameters.toleranceAfterUs, 0, endUs == C.TIME_END_OF_SOURCE ? Long.MAX_VALUE : endUs - positionUs);
    // The given instance is reused when neither tolerance was clamped.
    return toleranceBeforeUs == seekParameters.toleranceBeforeUs
            && toleranceAfterUs == seekParameters.toleranceAfterUs
        ? seekParameters
        : new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
  }

  private static boolean shouldKeepInitialDiscontinuity(long startUs,
      ExoTrackSelection[] selections) {
    // Keep it only when clipping starts after zero and some selected format has samples that
    // are not all sync samples.
    if (startUs != 0) {
      for (ExoTrackSelection trackSelection : selections) {
        if (trackSelection != null) {
          Format selectedFormat = trackSelection.getSelectedFormat();
          if (!MimeTypes.allSamplesAreSyncSamples(selectedFormat.sampleMimeType, selectedFormat.codecs)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Wraps one child stream, holds back reads while the period's initial discontinuity is pending,
   * and cuts the stream off at endUs with an end-of-stream buffer.
   */
  public final class ClippingSampleStream implements SampleStream {

    public final SampleStream childStream;
    /**
     * Set once a read reaches the clip end; later reads return end of stream without touching the
     * child until a seek clears it.
     */
    private boolean pendingDiscontinuity;

    public ClippingSampleStream(SampleStream childStream) {
      this.childStream = childStream;
    }

    public void clearPendingDiscontinuity() {
      pendingDiscontinuity = false;
    }

    @Override
    public boolean isReady() {
      // Not ready while the initial discontinuity is pending, so no sample is offered before
      // readDiscontinuity clears it.
      return !hasPendingInitialDiscontinuity() && childStream.isReady();
    }

    @Override
    public void maybeThrowError() throws IOException {
      childStream.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
        int readFlags) {
      if (hasPendingInitialDiscontinuity()) {
        return C.RESULT_NOTHING_READ;
      }
      if (pendingDiscontinuity) {
        buffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
        return C.RESULT_BUFFER_READ;
      }
      int result = childStream.readData(formatHolder, buffer, readFlags);
      if (result == C.RESULT_FORMAT_READ) {
        Format format = Assertions.checkNotNull(formatHolder.format);
        int delayPadding = format.encoderDelay;
        if (delayPadding != 0 || format.encoderPadding != 0) {
          // Drop the encoder delay when clipped at the start and the padding when clipped at the end.
          ClippingMediaPeriod clippingPeriod = ClippingMediaPeriod.this;
          // E.g. startUs 1_000_000, no end clip, delay 1105 and padding 500 rebuild the format
          // with delay 0 and padding 500.
          int encoderDelay = clippingPeriod.startUs != 0 ? 0 : delayPadding;
          int encoderPadding =
              clippingPeriod.endUs != C.TIME_END_OF_SOURCE ? 0 : format.encoderPadding;
          formatHolder.format = format.buildUpon().setEncoderDelay(encoderDelay).setEncoderPadding(encoderPadding).build();
        }
        return C.RESULT_FORMAT_READ;
      }
      ClippingMediaPeriod clippingPeriod = ClippingMediaPeriod.this;
      // The child's result passes through when there is no end clip, or when it is not a sample at
      // or past endUs and not a nothing-read from a period already buffered to end of source
      // unless the buffer waits for keys. Otherwise the clip end is reached: e.g. endUs 10_000_000
      // and a sample at 10_020_000 is discarded and replaced by an end-of-stream buffer.
      if (clippingPeriod.endUs == C.TIME_END_OF_SOURCE
          || ((result != C.RESULT_BUFFER_READ || buffer.timeUs < clippingPeriod.endUs)
              && !(result == C.RESULT_NOTHING_READ
                  && clippingPeriod.getBufferedPositionUs() == C.TIME_END_OF_SOURCE
                  && !(buffer.waitingForKeys)))) {
        return result;
      }
      // Drops the sample data read past the clip end before the end-of-stream flag is set.
      buffer.clear();
      buffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
      // Latched so later reads return end of stream at once.
      pendingDiscontinuity = true;
      return C.RESULT_BUFFER_READ;
    }

    @Override
    public int skipData(long positionUs) {
      // Skips are held back like reads while the initial discontinuity is pending.
      if (hasPendingInitialDiscontinuity()) {
        return C.RESULT_NOTHING_READ;
      }
      return childStream.skipData(positionUs);
    }
  }

}
