/*
 * Presents one cue, or none for EMPTY, as a subtitle with a single event at time zero: queries
 * before zero see no cues, and queries at or after zero see the stored list.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

/** A {@link Subtitle} that includes a single {@link Cue}. */
public final class SingleCueSubtitle implements Subtitle {

    /**
     * Still reports one event at time zero, but its cue list is empty at every time.
     */
    public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

    private final List<Cue> cues;

    /**
     * @param text The cue.
     */
    public SingleCueSubtitle(Cue text) {
        this.cues = Collections.singletonList(text);
    }

    private SingleCueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Times before zero point to event 0, and from zero on there is no next event; for
        // example, timeUs=-5 gives 0 and timeUs=0 gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists; any other index throws IllegalArgumentException.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
