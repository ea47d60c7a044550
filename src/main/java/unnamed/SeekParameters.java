package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Parameters that apply to seeking.
 */
public final class SeekParameters {

  /**
   * Exact seek parameters.
   */
  public static final SeekParameters EXACT = new SeekParameters(0, 0);

  /**
   * Seek parameters for which the seek will be resolved to the sync point whose timestamp is closest
   * to the requested timestamp.
   */
  public static final SeekParameters CLOSEST_SYNC =
      new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);

  /**
   * Seek parameters for which the seek will be resolved to the latest sync point whose timestamp is
   * at or before the requested timestamp.
   */
  public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);

  /**
   * Seek parameters for which the seek will be resolved to the earliest sync point whose timestamp
   * is at or after the requested timestamp.
   */
  public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);

  /**
   * Default seek parameters, same as {@link SeekParameters#EXACT}.
   */
  public static final SeekParameters DEFAULT = EXACT;

  /**
   * The maximum time that the actual position seeked to may precede the requested seek position,
   * in microseconds.
   */
  public final long toleranceBeforeUs;

  /**
   * The maximum time that the actual position seeked to may exceed the requested seek position, in
   * microseconds.
   */
  public final long toleranceAfterUs;

  /**
   * @param toleranceBeforeUs The maximum time that the actual position seeked to may precede the
   *     requested seek position, in microseconds. Must be non-negative.
   * @param toleranceAfterUs The maximum time that the actual position seeked to may exceed the
   *     requested seek position, in microseconds. Must be non-negative.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    Assertions.checkArgument(toleranceBeforeUs >= 0);
    Assertions.checkArgument(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  /**
   * Returns the sync time that should actually be sought given the specified requested seek position
   * and first and second sync points.
   *
   * @param timeUs The requested seek time, in microseconds.
   * @param firstSyncUs The time of the first known sync point, in microseconds.
   * @param secondSyncUs The time of the second known sync point, in microseconds (or {@code
   *     firstSyncUs} if only one sync point is known).
   * @return The sync time that should actually be used. This is either {@code firstSyncUs},
   *     {@code secondSyncUs}, or the earliest allowed position if neither lies within the
   *     tolerances.
   */
  public long resolveSyncPositionUs(long timeUs, long firstSyncUs, long secondSyncUs) {
    // Zero tolerances mean an exact seek, so the requested time is returned as is and the sync
    // points are ignored.
    if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
      return timeUs;
    }
    // The allowed window is [minPositionUs, maxPositionUs], and a sync point on either edge counts
    // as inside it.
    long minPositionUs = Util.subtractWithOverflowDefault(timeUs, toleranceBeforeUs, Long.MIN_VALUE);
    long maxPositionUs = Util.addWithOverflowDefault(timeUs, toleranceAfterUs, Long.MAX_VALUE);
    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
    if (firstSyncPositionValid && secondSyncPositionValid) {
      // The closer sync point wins, and a tie goes to the first one. For example, timeUs 5000 with
      // syncs at 4000 and 6000 gives a distance of 1000 each, so 4000 is returned.
      return Math.abs(firstSyncUs - timeUs) <= Math.abs(secondSyncUs - timeUs) ? firstSyncUs : secondSyncUs;
    } else if (firstSyncPositionValid) {
      return firstSyncUs;
    } else if (secondSyncPositionValid) {
      return secondSyncUs;
    } else {
      // When neither sync point fits, the result is the lower edge of the window rather than
      // timeUs.
      return minPositionUs;
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeekParameters other = (SeekParameters) o;
    return toleranceBeforeUs == other.toleranceBeforeUs
        && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // Each tolerance is cast to int, so equal objects hash equally but large tolerances lose their
    // high bits. For CLOSEST_SYNC, Long.MAX_VALUE casts to -1, giving -1 * 31 + -1 = -32.
    return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
  }
}
