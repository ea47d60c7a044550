package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Stores data associated with a sampled track.
 *
 */
public final class TrackSampleTable {

  /**
   * The track associated with this sample table.
   */
  public final Track track;
  /**
   * The number of samples.
   */
  public final int sampleCount;
  /**
   * The sample metadata.
   */
  public final long[] sampleOffsets;
  public final int[] sampleSizes;
  public final int maximumSampleSize;
  public final long[] sampleTimestamps;
  public final int[] sampleFlags;
  /**
   * The duration of the track, in microseconds.
   */
  public final long durationUs;

  public TrackSampleTable(
          Track track,
          long[] offsets,
          int[] sizes,
          int maximumSize,
          long[] timestampsUs,
          int[] flags,
          long durationUs) {
    // All four arrays must have the same length, because sampleCount is taken from offsets and
    // indexes every one of them.
    Assertions.checkArgument(sizes.length == timestampsUs.length);
    Assertions.checkArgument(offsets.length == timestampsUs.length);
    Assertions.checkArgument(flags.length == timestampsUs.length);
    this.track = track;
    this.sampleOffsets = offsets;
    this.sampleSizes = sizes;
    this.maximumSampleSize = maximumSize;
    this.sampleTimestamps = timestampsUs;
    this.sampleFlags = flags;
    this.durationUs = durationUs;
    sampleCount = offsets.length;
    // Mark the final sample as the last one of the track.
    if (flags.length > 0) {
      // The caller's flags array is stored without copying, so this flag is also set in the array
      // that was passed in. An empty table gets no flag.
      flags[flags.length - 1] |= C.BUFFER_FLAG_LAST_SAMPLE;
    }
  }

  /**
   * Returns the sample index of the closest synchronization sample at or before the given timestamp,
   * if one is available.
   *
   * @param timeUs Timestamp adjacent to which to find a synchronization sample.
   * @return Index of the synchronization sample, or {@link C#INDEX_UNSET} if none.
   */
  public int getSyncSampleIndexBefore(long timeUs) {
    // Walks backwards from the floor index until it finds a key frame. A negative start index
    // skips the loop and returns INDEX_UNSET.
    for (int i = Util.binarySearchFloor(sampleTimestamps, timeUs, true, false); i >= 0;
         i--) {
      if ((sampleFlags[i] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return C.INDEX_UNSET;
  }

  /**
   * Returns the sample index of the closest synchronization sample at or after the given timestamp,
   * if one is available.
   *
   * @param timeUs Timestamp adjacent to which to find a synchronization sample.
   * @return Index of the synchronization sample, or {@link C#INDEX_UNSET} if none.
   */
  public int getSyncSampleIndexAfter(long timeUs) {
    // Walks forwards from the ceiling index. A start index at or past the array length returns
    // INDEX_UNSET straight away.
    for (int i = Util.binarySearchCeil(sampleTimestamps, timeUs, true, false);
         i < sampleTimestamps.length; i++) {
      if ((sampleFlags[i] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return C.INDEX_UNSET;
  }

}
