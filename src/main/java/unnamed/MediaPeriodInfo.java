package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

/** Holds information about a media period, including its start position. */
public final class MediaPeriodInfo {

    /**
     * The identifier of the media period.
     */
    public final MediaSource.MediaPeriodId periodId;

    /**
     * The start position of the media period in its timeline period, in microseconds.
     */
    public final long startPositionUs;

    /**
     * The position to request from the period for content after the end position, in microseconds.
     */
    public final long requestedContentPositionUs;

    /**
     * The end position of the media period in its timeline period, in microseconds.
     */
    public final long endPositionUs;

    /**
     * The duration of the media period, in microseconds.
     */
    public final long durationUs;

    /**
     * Whether this period is the last in its timeline period.
     */
    public final boolean isLastInTimelinePeriod;

    /**
     * Whether this period is the last in its timeline window.
     */
    public final boolean isLastInTimelineWindow;

    /**
     * Whether this period is the last in the timeline.
     */
    public final boolean isFinal;

    /**
     * Whether the following period in the timeline is part of the same stream.
     */
    public final boolean isFollowedByTransitionToSameStream;

    /**
     * @param id The identifier of the period.
     * @param startPositionUs The start position of the media period in its timeline period, in
     *     microseconds.
     * @param requestedContentPositionUs The position to request from the period for content after
     *     the end position, in microseconds.
     * @param endPositionUs The end position of the media period in its timeline period, in
     *     microseconds.
     * @param durationUs The duration of the media period in its timeline period, in microseconds.
     * @param isLastInTimelinePeriod Whether this period is the last in its timeline period.
     * @param isLastInTimelineWindow Whether this period is the last in its timeline window.
     * @param isFinal Whether this media period is the last in the timeline.
     */
    public MediaPeriodInfo(
            MediaSource.MediaPeriodId id,
            long startPositionUs,
            long requestedContentPositionUs,
            long endPositionUs,
            long durationUs,
            boolean isFollowedByTransitionToSameStream,
            boolean isLastInTimelinePeriod,
            boolean isLastInTimelineWindow,
            boolean isFinal) {
        // A final period must also be the last in its timeline period, so the constructor rejects
        // isFinal without isLastInTimelinePeriod.
        Assertions.checkArgument(!isFinal || isLastInTimelinePeriod);
        // Being last in the window likewise requires being last in the timeline period.
        Assertions.checkArgument(!isLastInTimelineWindow || isLastInTimelinePeriod);
        // A transition to the same stream can only follow a period that is not last in its
        // timeline period, its window or the timeline.
        Assertions.checkArgument(
                !isFollowedByTransitionToSameStream
                        || (!isLastInTimelinePeriod && !isLastInTimelineWindow && !isFinal));
        this.periodId = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isFollowedByTransitionToSameStream = isFollowedByTransitionToSameStream;
        this.isLastInTimelinePeriod = isLastInTimelinePeriod;
        this.isLastInTimelineWindow = isLastInTimelineWindow;
        this.isFinal = isFinal;
    }

    /**
     * Returns a copy of this instance with {@link #requestedContentPositionUs} set to the provided
     * value.
     */
    public MediaPeriodInfo withRequestedContentPositionUs(long requestedContentPositionUs) {
        // Returns this instance when the value already matches, so no new object is built. Callers
        // get a copy only when the value differs.
        return requestedContentPositionUs == this.requestedContentPositionUs
                ? this
                : new MediaPeriodInfo(
                periodId,
                startPositionUs,
                requestedContentPositionUs,
                endPositionUs,
                durationUs,
                isFollowedByTransitionToSameStream,
                isLastInTimelinePeriod,
                isLastInTimelineWindow,
                isFinal);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Matching the exact class keeps equality symmetric.
        if (o == null || MediaPeriodInfo.class != o.getClass()) {
            return false;
        }

        MediaPeriodInfo that = (MediaPeriodInfo) o;
        // Every field takes part here. hashCode uses the same fields, so the two lists must change
        // together.
        return startPositionUs == that.startPositionUs
                && requestedContentPositionUs == that.requestedContentPositionUs
                && endPositionUs == that.endPositionUs
                && durationUs == that.durationUs
                && isFollowedByTransitionToSameStream == that.isFollowedByTransitionToSameStream
                && isLastInTimelinePeriod == that.isLastInTimelinePeriod
                && isLastInTimelineWindow == that.isLastInTimelineWindow
                && isFinal == that.isFinal
                && (Util.areEqual(periodId, that.periodId));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Unlike equals, this dereferences periodId directly, so hashCode needs a non-null
        // periodId.
        result = 31 * result + periodId.hashCode();
        // The cast keeps only the low 32 bits of each long, so 5 and 0x100000005 hash alike. Equal
        // objects still hash the same.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) requestedContentPositionUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (isFollowedByTransitionToSameStream ? 1 : 0);
        result = 31 * result + (isLastInTimelinePeriod ? 1 : 0);
        result = 31 * result + (isLastInTimelineWindow ? 1 : 0);
        result = 31 * result + (isFinal ? 1 : 0);
        return result;
    }

    /**
     * Same contract as withRequestedContentPositionUs: this instance is returned when the start
     * position is unchanged.
     */
    public MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        return startPositionUs == this.startPositionUs ? this :
                new MediaPeriodInfo(periodId, startPositionUs, requestedContentPositionUs,
                        endPositionUs, durationUs, isFollowedByTransitionToSameStream, isLastInTimelinePeriod,
                        isLastInTimelineWindow, isFinal);
    }
}
