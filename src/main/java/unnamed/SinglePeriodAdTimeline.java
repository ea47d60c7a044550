package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;

/** A {@link ForwardingTimeline} for single-period ad timelines. */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public final class SinglePeriodAdTimeline extends ForwardingTimeline {

  private final AdPlaybackState adPlaybackState;

  /** Creates a new timeline with a single period containing ads. */
  public SinglePeriodAdTimeline(Timeline contentTimeline, AdPlaybackState adPlaybackState) {
    super(contentTimeline);
    // Only single-window, single-period content is accepted, and anything else fails here at
    // construction.
    Assertions.checkState(contentTimeline.getWindowCount() == 1);
    Assertions.checkState(contentTimeline.getPeriodCount() == 1);
    this.adPlaybackState = adPlaybackState;
  }

  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    // Fills the caller's period so its fields can be reused below.
    timeline.getPeriod(periodIndex, period, setIds);
    long durationUs = period.durationUs;
    // Unset duration falls back to the ad playback state's content duration.
    if (durationUs == -9223372036854775807L) {
      durationUs = adPlaybackState.contentDurationUs;
    }

    // Overwrites the same Period in place, keeping its ids, window and offset but attaching the ad
    // state and the resolved duration.
    period.set(
        period.id,
        period.uid,
        period.windowIndex,
        durationUs,
        period.getPositionInWindowUs(),
        adPlaybackState,
        period.isPlaceholder);
    return period;
  }
}
