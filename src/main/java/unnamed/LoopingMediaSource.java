/*
 * Repeats one child media source either a fixed number of times or without end. A
 * MaskingMediaSource wraps the child. When its timeline changes, that timeline is wrapped in a
 * LoopingTimeline that concatenates loopCount copies or, for Integer.MAX_VALUE, in an
 * InfiniteTimeline that wraps window navigation around. In finite mode, createPeriod strips the
 * copy from each period uid before calling the child, and two maps record the translation so child
 * ids can be mapped back and entries dropped in releasePeriod.
 */
package unnamed;

import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;


@Deprecated
public final class LoopingMediaSource extends CompositeMediaSource<Void> {

  /** Loops the provided {@link MediaSource} infinitely. */
  public LoopingMediaSource(MediaSource childSource) {
    // Integer.MAX_VALUE is the value that several methods test to choose infinite wrapping instead
    // of concatenated copies.
    this(childSource, Integer.MAX_VALUE);
  }

  /** Loops the provided {@link MediaSource} a specified number of times. */
  public LoopingMediaSource(MediaSource childSource, int loopCount) {
    // A zero or negative count fails here with IllegalArgumentException.
    Assertions.checkArgument(loopCount > 0);
    this.maskingSource = new MaskingMediaSource(childSource, false);
    this.loopCount = loopCount;
    loopPeriodIds = new HashMap<>();
    childPeriodIds = new HashMap<>();
  }

  @Override
  @Nullable
  public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
      Void id, MediaPeriodId mediaPeriodId) {
    // In finite mode, the child id is looked up in the map filled by createPeriod, giving null if
    // no period was created for it. In infinite mode, ids pass through unchanged.
    return loopCount != Integer.MAX_VALUE ? loopPeriodIds.get(mediaPeriodId) : mediaPeriodId;
  }

  @Override
  public MediaItem getMediaItem() {
    return maskingSource.getMediaItem();
  }

  @Override
  public void onChildSourceInfoRefreshed(
      Void id, MediaSource maskingSource, Timeline newTimeline) {
    Timeline loopingTimeline =
        loopCount != Integer.MAX_VALUE
            ? new LoopingTimeline(newTimeline, loopCount)
            : new InfiniteTimeline(newTimeline);
    refreshSourceInfo(loopingTimeline);
  }

  @Override
  @Nullable
  public Timeline getInitialTimeline() {
    return loopCount != Integer.MAX_VALUE
        ? new LoopingTimeline(maskingSource.getTimeline(), loopCount)
        : new InfiniteTimeline(maskingSource.getTimeline());
  }

  @Override
  public boolean isSingleWindow() {
    return false;
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);
    // The null id is the Void key for the single child.
    prepareChildSource(null, maskingSource);
  }

  @Override
  public MediaPeriod createPeriod(
      MediaPeriodId id, Allocator allocator, long startPositionUs) {
    if (loopCount == Integer.MAX_VALUE) {
      return maskingSource.createPeriod(id, allocator, startPositionUs);
    }
    // The concatenated uid holds both the copy index and the child's own period uid. Only the
    // child part is passed on, so every copy reuses the same child periods.
    Object childPeriodUid = AbstractConcatenatedTimeline.getChildPeriodUidFromConcatenatedUid(id.periodUid);
    MediaPeriodId childMediaPeriodId = id.copyWithPeriodUid(childPeriodUid);
    // Stored so that getMediaPeriodIdForChildMediaPeriodId can recover the copy-specific id.
    loopPeriodIds.put(childMediaPeriodId, id);
    MediaPeriod mediaPeriod =
        maskingSource.createPeriod(childMediaPeriodId, allocator, startPositionUs);
    childPeriodIds.put(mediaPeriod, childMediaPeriodId);
    return mediaPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    maskingSource.releasePeriod(mediaPeriod);
    // This is null for periods made in infinite mode, which records nothing, so only finite-mode
    // periods clear a loopPeriodIds entry.
    MediaPeriodId childMediaPeriodId = childPeriodIds.remove(mediaPeriod);
    if (childMediaPeriodId != null) {
      loopPeriodIds.remove(childMediaPeriodId);
    }
  }

  private final MaskingMediaSource maskingSource;
  private final int loopCount;
  private final Map<MediaPeriodId, MediaPeriodId> loopPeriodIds;
  private final Map<MediaPeriod, MediaPeriodId> childPeriodIds;

  public static final class LoopingTimeline extends AbstractConcatenatedTimeline {

    private final Timeline childTimeline;
    private final int childPeriodCount;
    private final int childWindowCount;
    private final int loopCount;

    public LoopingTimeline(Timeline childTimeline, int loopCount) {
      // The unshuffled order over loopCount children keeps the copies in order 0 to loopCount-1.
      super(false, new ShuffleOrder.UnshuffledShuffleOrder(loopCount));
      this.childTimeline = childTimeline;
      childPeriodCount = childTimeline.getPeriodCount();
      childWindowCount = childTimeline.getWindowCount();
      this.loopCount = loopCount;
      if (childPeriodCount > 0) {
        // Guards the multiplication in getPeriodCount: with 3 child periods, a loopCount above
        // 715827882 would overflow int.
        Assertions.checkState(
            loopCount <= Integer.MAX_VALUE / childPeriodCount,
            "LoopingMediaSource contains too many periods");
      }
    }

    @Override
    public int getWindowCount() {
      return childWindowCount * loopCount;
    }

    @Override
    public int getPeriodCount() {
      return childPeriodCount * loopCount;
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
      // Period 7 with 3 child periods belongs to copy 2 (7 / 3); this only applies when the child
      // has periods.
      return periodIndex / childPeriodCount;
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
      return windowIndex / childWindowCount;
    }

    @Override
    public int getChildIndexByChildUid(Object childUid) {
      // Child uids are the Integer copy indices returned by getChildUidByChildIndex; any other
      // object gives -1.
      if (!(childUid instanceof Integer)) {
        return -1;
      }
      return (Integer) childUid;
    }

    @Override
    public Timeline getTimelineByChildIndex(int childIndex) {
      // All copies share the same child timeline instance.
      return childTimeline;
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int childIndex) {
      return childIndex * childPeriodCount;
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int childIndex) {
      return childIndex * childWindowCount;
    }

    @Override
    public Object getChildUidByChildIndex(int childIndex) {
      return childIndex;
    }
  }

  public static final class InfiniteTimeline extends ForwardingTimeline {

    public InfiniteTimeline(Timeline timeline) {
      super(timeline);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int childNextWindowIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // When the child reports no next window (-1, such as at its last window with repeat off),
      // navigation wraps to the first window, so playback never ends.
      return childNextWindowIndex == -1
          ? getFirstWindowIndex(shuffleModeEnabled)
          : childNextWindowIndex;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int childPreviousWindowIndex =
          timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // Mirrors the case above: going back from the start wraps to the last window.
      return childPreviousWindowIndex == -1
          ? getLastWindowIndex(shuffleModeEnabled)
          : childPreviousWindowIndex;
    }
  }
}
