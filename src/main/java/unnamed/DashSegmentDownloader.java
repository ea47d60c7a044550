/*
 * Builds the download list for a DASH stream: getSegments walks every period and adaptation set of
 * the parsed manifest, and addSegments turns each representation into cache-download segments. A
 * representation's segment index comes from the manifest when present; otherwise getSegmentIndex
 * loads a chunk index through the base class's execute and wraps it. For each representation the
 * initialization and index ranges are added first, then one entry per media segment, all resolved
 * against the first base URL. allowIncompleteList decides whether a failed index load skips that
 * representation or aborts the whole list.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.DownloadException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.DashWrappingSegmentIndex;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.util.RunnableFutureTask;

public final class DashSegmentDownloader extends SegmentDownloader<DashManifest> {

  /**
   * @param mediaItem The {@link MediaItem} to be downloaded.
   * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for downloading the manifest and segments.
   */
  public DashSegmentDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
    // Runnable::run runs each task directly on the calling thread instead of handing it to another
    // thread.
    this(mediaItem, cacheDataSourceFactory, Runnable::run);
  }

  /**
   * @param mediaItem The {@link MediaItem} to be downloaded.
   * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for downloading the manifest and segments.
   * @param executor The {@link Executor} passed on to the {@link SegmentDownloader}.
   */
  public DashSegmentDownloader(
      MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
    // Supplies a new DashManifestParser for reading the manifest.
    this(mediaItem, new DashManifestParser(), cacheDataSourceFactory, executor);
  }

  /**
   * @param mediaItem The {@link MediaItem} to be downloaded.
   * @param manifestParser A parser for DASH manifests.
   * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for downloading the manifest and segments.
   * @param executor The {@link Executor} passed on to the {@link SegmentDownloader}.
   */
  public DashSegmentDownloader(
      MediaItem mediaItem,
      ParsingLoadable.Parser<DashManifest> manifestParser,
      CacheDataSource.Factory cacheDataSourceFactory,
      Executor executor) {
    super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
  }

  @Override
  public List<Segment> getSegments(DataSource dataSource, DashManifest manifest, boolean allowIncompleteList)
      throws IOException, InterruptedException {
    ArrayList<Segment> segments = new ArrayList<>();
    // Periods are visited in manifest order, and segments are appended to the list in that same
    // order.
    for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
      Period period = manifest.getPeriod(periodIndex);
      // Period start is stored in milliseconds; for example 1500 ms becomes 1,500,000 µs, the
      // offset added to every segment time in this period.
      long periodStartUs = C.msToUs(period.startMs);
      // The period duration bounds how many segments the index reports for this period.
      long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
      List<AdaptationSet> adaptationSets = period.adaptationSets;
      for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
        AdaptationSet adaptationSet = adaptationSets.get(adaptationIndex);
        addSegments(
            dataSource, adaptationSet, periodStartUs, periodDurationUs, allowIncompleteList, segments);
      }
    }
    return segments;
  }

  private void addSegments(
      DataSource dataSource,
      AdaptationSet adaptationSet,
      long periodStartUs,
      long periodDurationUs,
      boolean allowIncompleteList,
      ArrayList<Segment> out)
      throws IOException, InterruptedException {
    int periodIndex = adaptationSet.type;
    for (int i = 0; i < adaptationSet.representations.size(); i++) {
      Representation representation = adaptationSet.representations.get(i);
      DashSegmentIndex index;
      try {
        index = getSegmentIndex(dataSource, periodIndex, representation, allowIncompleteList);
        // DownloadException is an IOException, so a missing index reaches the catch below and is
        // skipped or rethrown just like a failed load.
        if (index == null) {
          // Loading succeeded but there was no index.
          throw new DownloadException("Missing segment index");
        }
      } catch (IOException e) {
        if (allowIncompleteList) {
          // Generating an incomplete segment list is allowed. Advance to the next representation.
          continue;
        } else {
          throw e;
        }
      }
      long segmentCount = index.getSegmentCount(periodDurationUs);
      // A count of -1 means the index cannot give a finite count for this duration; this check
      // sits outside the try, so it aborts even when incomplete lists are allowed.
      if (segmentCount == -1) {
        throw new DownloadException("Unbounded segment index");
      }
      // Only the first base URL is used; an empty list would throw IndexOutOfBoundsException.
      String baseUrl = representation.baseUrls.get(0).url;

      // Initialization and index ranges are stamped with the period start and placed ahead of the
      // media segments.
      RangedUri initializationUri = representation.getInitializationUri();
      if (initializationUri != null) {
        addSegment(periodStartUs, baseUrl, initializationUri, out);
      }
      RangedUri indexUri = representation.getIndexUri();
      if (indexUri != null) {
        addSegment(periodStartUs, baseUrl, indexUri, out);
      }

      long firstSegmentNum = index.getFirstSegmentNum();
      // Segment numbers are inclusive: a first number of 5 with a count of 3 gives 5, 6 and 7.
      long lastSegmentNum = firstSegmentNum + segmentCount - 1;
      for (long j = firstSegmentNum; j <= lastSegmentNum; j++) {
        // Index times are relative to the period: with a period start of 10,000,000 µs and
        // getTimeUs(j) of 4,000,000, the segment starts at 14,000,000 µs.
        long segmentTimeUs = periodStartUs + index.getTimeUs(j);
        RangedUri segmentUri = index.getSegmentUrl(j);
        addSegment(segmentTimeUs, baseUrl, segmentUri, out);
      }
    }
  }

  @Nullable
  private DashSegmentIndex getSegmentIndex(
      final DataSource dataSource, final int periodIndex, final Representation representation, boolean removing)
      throws IOException, InterruptedException {
    // An index defined in the manifest needs no load.
    DashSegmentIndex index = representation.getIndex();
    if (index != null) {
      return index;
    }
    // Otherwise the chunk index is read from the media itself through the base class's execute;
    // removing carries allowIncompleteList from addSegments.
    ChunkIndex seekMap =
        execute(
            new RunnableFutureTask<ChunkIndex, java.io.IOException>() {
                @Override
                protected ChunkIndex doWork() throws IOException {
                    return DashRepresentationUtil.loadChunkIndex(dataSource, periodIndex, representation);
                }
            }, removing);
    // A null chunk index maps to null, which addSegments treats as a missing index; otherwise it
    // is wrapped with the representation's presentation time offset.
    return seekMap == null
        ? null
        : new DashWrappingSegmentIndex(seekMap, representation.presentationTimeOffsetUs);
  }

  private static void addSegment(
      long startTimeUs, String baseUrl, RangedUri rangedUri, ArrayList<Segment> out) {
    // The ranged URI is resolved against the base URL and keeps its byte start and length.
    DataSpec dataSpec = new DataSpec(rangedUri.resolveUri(baseUrl), rangedUri.start, rangedUri.length);
    out.add(new Segment(startTimeUs, dataSpec));
  }

}
