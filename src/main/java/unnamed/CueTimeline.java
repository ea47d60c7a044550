package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * A subtitle whose events are lists of cues, each paired with a time in microseconds.
 */
public final class CueTimeline implements Subtitle {

  /**
   * The cues in the subtitle.
   */
  private final List<List<Cue>> cues;
  /**
   * The cue times in the subtitle.
   */
  private final List<Long> cueTimesUs;

  /**
   * @param cues     The cues in the subtitle.
   * @param cueTimesUs The cue times in the subtitle.
   */
  public CueTimeline(List<List<Cue>> cues, List<Long> cueTimesUs) {
    // Keeps the caller's lists without copying. cueTimesUs must be sorted ascending, and
    // cues.get(i) pairs with cueTimesUs.get(i).
    this.cues = cues;
    this.cueTimesUs = cueTimesUs;
  }

  @Override
  public long getEventTime(int index) {
    // Accepts only an index in [0, size).
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < cueTimesUs.size());
    return cueTimesUs.get(index);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = Util.binarySearchCeil(
        cueTimesUs /* sortedList */,
        timeUs /* key */,
        false,
        false
    );
    // A result at or past size means no later event time, which is reported as -1.
    return index >= cueTimesUs.size() ? -1 : index;
  }

  @Override
  public int getEventTimeCount() {
    return cueTimesUs.size();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    int index = Util.binarySearchFloor(
        cueTimesUs /* sortedList */,
        timeUs /* key */,
        true,
        false
    );

    // When the search gives -1, an empty list is returned instead of indexing cues.
    return index == -1 ? Collections.emptyList() : cues.get(index);
  }
}
