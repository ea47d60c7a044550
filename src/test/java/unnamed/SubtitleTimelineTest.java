/*
 * Checks CueTimeline, which maps start times in microseconds to cue lists, and PooledKey, which
 * places such a timeline at a stream offset and gives itself to a release callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTimelineTest {
  private final List<Cue> first = Collections.singletonList(new Cue.Builder().setText("one").build());
  private final List<Cue> second = Collections.singletonList(new Cue.Builder().setText("two").build());
  private final CueTimeline timeline =
      new CueTimeline(Arrays.asList(first, second), Arrays.asList(0L, 2_000_000L));

  @Test
  public void cuesFollowTheirStartTimes() {
    assertSame(first, timeline.getCues(1_000_000));
    assertSame(second, timeline.getCues(2_500_000));
    assertTrue(timeline.getCues(-1).isEmpty());
    // At 1 s the next event is index 1 at 2 s. At 3 s, past the last start, there is none and -1
    // comes back.
    assertEquals(1, timeline.getNextEventTimeIndex(1_000_000));
    assertEquals(-1, timeline.getNextEventTimeIndex(3_000_000));
  }

  @Test
  public void pooledSubtitleShiftsTimesAndReturnsToPool() {
    List<OffsetSubtitle> pool = new ArrayList<>();
    PooledKey subtitle = new PooledKey(pool::add);
    // No subsample offset given: the stream time 5 s becomes the offset.
    subtitle.setSubtitle(5_000_000, timeline, Long.MAX_VALUE);

    // Event 1 at 2 s plus the 5 s offset gives 7 s. A query at 6 s maps back to 1 s, which is
    // still inside the first cues.
    assertEquals(7_000_000, subtitle.getEventTime(1));
    assertSame(first, subtitle.getCues(6_000_000));
    subtitle.release();
    assertSame(subtitle, pool.get(0));
  }
}
