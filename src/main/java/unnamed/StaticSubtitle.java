package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * A {@link Subtitle} that exposes a static (fixed) list of {@link Cue}s for display starting from
 * time zero.
 */
public final class StaticSubtitle implements Subtitle {

  private final List<Cue> cues;

  public StaticSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // No event follows any time, so the cues never change.
    return C.INDEX_UNSET;
  }

  @Override
  public int getEventTimeCount() {
    // One event only, at time 0.
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    return 0L;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // The same list for every timeUs, negative included.
    return cues;
  }
}
