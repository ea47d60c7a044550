/*
 * Loads a DASH manifest and, for one representation, fetches its initialization bytes (and, when
 * asked, its index) through a chunk extractor to obtain a sample Format or a ChunkIndex. Each
 * public load method first checks for an initialization URI, then builds an extractor (Matroska
 * for WebM MIME types, fragmented MP4 otherwise). It then calls loadInitAndIndex, which issues one
 * or two requests through loadInitializationChunk, each built by createDataSpec from the chosen
 * base URL. Extractors created here are released in a finally block before their results are read.
 * Extractors passed in by the caller are left for the caller to release.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.InitializationChunk;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Assertions;

public final class DashRepresentationUtil {

    private DashRepresentationUtil() {}

    /**
     * Always resolves against the first base URL, so the representation needs at least one; the
     * cache key comes from the representation.
     */
    public static DataSpec buildDataSpec(Representation representation, RangedUri requestUri, int flags) {
        RangedUri attemptedRequestUri = requestUri;
        return createDataSpec(representation.baseUrls.get(0).url, attemptedRequestUri, representation.getCacheKey(), flags);
    }

    @Nullable
    public static Format loadSampleFormat(DataSource dataSource, int trackType, Representation representation) throws IOException {
        return loadSampleFormatAt(dataSource, trackType, representation, 0);
    }

    @Nullable
    public static Format loadPeriodFormat(DataSource dataSource, Period period) throws IOException {
        int primaryTrackType = 2;
        Representation referenceRepresentation = getFirstRepresentation(period, primaryTrackType);
        if (referenceRepresentation == null) {
            primaryTrackType = 1;
            referenceRepresentation = getFirstRepresentation(period, primaryTrackType);
            if (referenceRepresentation == null) {
                return null;
            }
        }
        Format format = referenceRepresentation.format;
        Format sampleFormat = loadSampleFormat(dataSource, primaryTrackType, referenceRepresentation);
        if (sampleFormat != null) {
            // The loaded sample format takes precedence, and withManifestFormatInfo fills it in
            // from the manifest format; if loading yields nothing, the manifest format is returned
            // unchanged.
            format = sampleFormat.withManifestFormatInfo(format);
        }
        return format;
    }

    /**
     * A MIME type of "audio/webm" or "video/webm..." selects MatroskaExtractor; a null type or
     * "video/mp4" selects FragmentedMp4Extractor.
     */
    private static ChunkExtractor createChunkExtractor(int trackType, Format format) {
        String mimeType = format.containerMimeType;
        boolean hasWebmMime = mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm"));
        Extractor extractor = hasWebmMime ? new MatroskaExtractor() : new FragmentedMp4Extractor();
        return new BundledChunkExtractor(extractor, trackType, format);
    }

    /**
     * The request covers requestUri's byte range (start, length) resolved against baseUrl, with
     * the cache key and flags attached.
     */
    public static DataSpec createDataSpec(String baseUrl, RangedUri requestUri, @Nullable String customCacheKey, int flags) {
        return new DataSpec.Builder().setUri(requestUri.resolveUri(baseUrl)).setPosition(requestUri.start).setLength(requestUri.length).setKey(customCacheKey).setFlags(flags).build();
    }

    @Nullable
    public static ChunkIndex loadChunkIndex(DataSource dataSource, int trackType, Representation representation) throws IOException {
        return loadChunkIndexAt(dataSource, trackType, representation, 0);
    }

    @Nullable
    public static ChunkIndex loadChunkIndexAt(DataSource dataSource, int trackType, Representation representation, int baseUrlIndex) throws IOException {
        if (representation.getInitializationUri() == null) {
            return null;
        }
        ChunkExtractor chunkExtractor = createChunkExtractor(trackType, representation.format);
        try {
            loadInitAndIndex(chunkExtractor, dataSource, representation, baseUrlIndex, true);
        } finally {
            // Release runs even when loading throws; the chunk index is read from the extractor
            // afterwards.
            chunkExtractor.release();
        }
        return chunkExtractor.getChunkIndex();
    }

    /**
     * The caller owns chunkExtractor and must release it. allowChunklessPreparation is passed as
     * isIndexRequired, so true means nothing is loaded unless an index URI exists.
     */
    public static void loadInitialization(ChunkExtractor chunkExtractor, DataSource dataSource, Representation representation, boolean allowChunklessPreparation) throws IOException {
        loadInitAndIndex(chunkExtractor, dataSource, representation, 0, allowChunklessPreparation);
    }

    public static DashManifest loadManifest(DataSource dataSource, Uri uri) throws IOException {
        return ParsingLoadable.load(dataSource, new DashManifestParser(), uri, 4);
    }

    @Nullable
    private static Representation getFirstRepresentation(Period period, int type) {
        int index = period.getAdaptationSetIndex(type);
        if (index == -1) {
            return null;
        }
        List<Representation> representations = period.adaptationSets.get(index).representations;
        return representations.isEmpty() ? null : representations.get(0);
    }

    /**
     * Loads synchronously on the calling thread, with flags 0, selection reason 0 and no selection
     * data; the extractor receives the parsed data.
     */
    private static void loadInitializationChunk(DataSource dataSource, Representation representation, int baseUrlIndex, ChunkExtractor chunkExtractor, RangedUri requestUri) throws IOException {
        String baseUrl = representation.baseUrls.get(baseUrlIndex).url;
        DataSpec build = createDataSpec(baseUrl, requestUri, representation.getCacheKey(), 0);
        InitializationChunk chunkDownloader = new InitializationChunk(dataSource, build, representation.format, 0, null, chunkExtractor);
        chunkDownloader.load();
    }

    /**
     * Precondition: an initialization URI exists, since checkNotNull throws otherwise. When the
     * index is required but absent, it returns without loading even the initialization data.
     */
    private static void loadInitAndIndex(ChunkExtractor chunkExtractor, DataSource dataSource, Representation representation, int baseUrlIndex, boolean isIndexRequired) throws IOException {
        RangedUri initRangeUri = Assertions.checkNotNull(representation.getInitializationUri());
        if (isIndexRequired) {
            RangedUri indexRangeUri = representation.getIndexUri();
            if (indexRangeUri == null) {
                return;
            }
            // Load initialization and index together when their ranges can be merged.
            RangedUri combinedRangeUri = initRangeUri.attemptMerge(indexRangeUri, representation.baseUrls.get(baseUrlIndex).url);
            // Unmerged ranges take two requests: initialization first, then the index. Merged
            // example: init start 0 length 100 and index start 100 length 50 become one request
            // for start 0 length 150.
            if (combinedRangeUri == null) {
                loadInitializationChunk(dataSource, representation, baseUrlIndex, chunkExtractor, initRangeUri);
                initRangeUri = indexRangeUri;
            } else {
                initRangeUri = combinedRangeUri;
            }
        }
        loadInitializationChunk(dataSource, representation, baseUrlIndex, chunkExtractor, initRangeUri);
    }

    @Nullable
    public static Format loadSampleFormatAt(DataSource dataSource, int trackType, Representation representation, int baseUrlIndex) throws IOException {
        if (representation.getInitializationUri() == null) {
            return null;
        }
        ChunkExtractor chunkExtractor = createChunkExtractor(trackType, representation.format);
        try {
            loadInitAndIndex(chunkExtractor, dataSource, representation, baseUrlIndex, false);
        } finally {
            chunkExtractor.release();
        }
        // checkStateNotNull throws IllegalStateException if the extractor produced no sample
        // formats; otherwise the first one is returned.
        return Assertions.checkStateNotNull(chunkExtractor.getSampleFormats())[0];
    }
}
