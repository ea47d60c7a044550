/*
 * Serves cues and event times for a parsed TTML tree. Cue lookup is handed to the root node
 * together with the style, region and image maps. Event times are taken from the root once at
 * construction and binary-searched for the next event.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A representation of a TTML subtitle.
 */
public final class TtmlSubtitle implements Subtitle {

  private final TtmlNode root;
  private final Map<String, TtmlStyle> globalStyles;
  private final Map<String, TtmlRegion> regions;
  private final Map<String, String> images;
  private final long[] eventTimes;

  public TtmlSubtitle(
      TtmlNode root,
      Map<String, TtmlStyle> globalStyles,
      Map<String, TtmlRegion> regionMap,
      Map<String, String> imageMap) {
    this.root = root;
    this.regions = regionMap;
    this.images = imageMap;
    // A null map becomes an empty map and a non-null one gets a read-only view, while the region
    // and image maps are kept exactly as passed.
    this.globalStyles =
        globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.emptyMap();
    this.eventTimes = root.getEventTimes();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return root.getActiveCues(timeUs, globalStyles, regions, images);
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public long getEventTime(int index) {
    // index must lie in [0, getEventTimeCount()), or the array access throws.
    return eventTimes[index];
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Finds the first event time strictly after timeUs. With times {0, 5, 9}, timeUs 5 gives index
    // 2, and timeUs 9 gives 3, which is past the end and reported as -1.
    int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
    return index >= eventTimes.length ? -1 : index;
  }

  @VisibleForTesting
  public TtmlNode getRootNode() {
    return root;
  }

  @VisibleForTesting
  public Map<String, TtmlStyle> getGlobalStyles() {
    return globalStyles;
  }
}
