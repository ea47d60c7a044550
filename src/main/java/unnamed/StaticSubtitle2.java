/*
 * Subtitle whose cues never change over time: every query gets the same list, and a single event
 * at time 0 is reported.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * A {@link Subtitle} with a single fixed list of {@link Cue}s.
 */
public final class StaticSubtitle2 implements Subtitle {

    private final List<Cue> cues;

    public StaticSubtitle2(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Returns the stored list itself for any timeUs, so changes the owner makes to that list
        // are visible here.
        return cues;
    }

    @Override
    public long getEventTime(int index) {
        // The index is ignored; the only event time is 0.
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Returns -1 for every timeUs, so no later event is ever reported.
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
