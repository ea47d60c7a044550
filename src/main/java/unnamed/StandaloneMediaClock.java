package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.PlaybackParameters;

/**
 * A {@link MediaClock} which uses a {@link Clock} to provide an independent clock to track
 * the current position.
 *
 * <p>The clock can be started ({@link #start()}) and stopped ({@link #stop()}), with the current
 * position returned by {@link #getPositionUs()}.
 *
 * <p>This implementation applies {@link PlaybackParameters} scaling to values returned from
 * {@link #getPositionUs()}.
 */
public final class StandaloneMediaClock implements MediaClock {

  private final Clock clock;

  private boolean started;

  private long baseElapsedMs;
  private long positionUs;

  private PlaybackParameters playbackParameters;

  /**
   * @param clock A {@link Clock}.
   */
  public StandaloneMediaClock(Clock clock) {
    this.clock = clock;
    playbackParameters = PlaybackParameters.DEFAULT;
  }

  /**
   * Sets the position to the given {@code positionUs}. If the clock is started, elapsed time is
   * counted from now on.
   *
   * @param positionUs The position in microseconds.
   */
  public void resetPosition(long positionUs) {
    this.positionUs = positionUs;
    if (started) {
      baseElapsedMs = clock.elapsedRealtime();
    }
  }

  @Override
  public long getPositionUs() {
    // Elapsed time is counted in milliseconds, so the returned position moves in whole-millisecond
    // steps while the clock runs.
    long positionUs = this.positionUs;
    if (started) {
      long elapsedSinceBaseMs = clock.elapsedRealtime() - baseElapsedMs;
      if (playbackParameters.speed == 1f) {
        positionUs += C.msToUs(elapsedSinceBaseMs);
      } else {
        positionUs += playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceBaseMs);
      }
    }
    return positionUs;
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    // Rebase first so the time run so far is counted at the old speed. Only time after this call
    // uses the new parameters.
    if (started) {
      // Update the in-flight position.
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  /**
   * Start the clock.
   */
  public void start() {
    // Calling start again while running does not move the base time.
    if (!started) {
      baseElapsedMs = clock.elapsedRealtime();
      started = true;
    }
  }

  /**
   * Stop the clock. The position returned by {@link #getPositionUs()} stays where it was.
   */
  public void stop() {
    if (started) {
      // Update the stopped position.
      resetPosition(getPositionUs());
      started = false;
    }
  }

}
