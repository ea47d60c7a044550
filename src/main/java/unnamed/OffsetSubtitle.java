/*
 * Shifts an underlying Subtitle's times by subsampleOffsetUs. Returned event times move forward by
 * the offset, and query times move back by it before delegation. setSubtitle must run before any
 * Subtitle method, and resetFlags clears the subtitle, so calls made before setSubtitle or after
 * resetFlags fail checkNotNull.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A base class for implementations of {@link Subtitle} that apply an offset to the event times of an
 * underlying {@link Subtitle}.
 */
public abstract class OffsetSubtitle extends SampleTrack implements Subtitle{

    @Nullable
    private Subtitle subtitle;
    private long subsampleOffsetUs;


    @Override
    public long getEventTime(int index) {
        // Example: an offset of 1000 and an underlying event at 500 give 1500.
        return Assertions.checkNotNull(subtitle).getEventTime(index) + subsampleOffsetUs;
    }

    @Override
    public void resetFlags() {
        super.resetFlags();
        subtitle = null;
    }

    public void setSubtitle(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.streamPosition = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means no offset was given, so timeUs itself becomes the offset.
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE
                ? timeUs
                : subsampleOffsetUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Assertions.checkNotNull(subtitle).getNextEventTimeIndex(timeUs - subsampleOffsetUs);
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(subtitle).getEventTimeCount();
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // With an offset of 1000, getCues(1500) asks the wrapped subtitle for time 500.
        return Assertions.checkNotNull(subtitle).getCues(timeUs - subsampleOffsetUs);
    }


}
