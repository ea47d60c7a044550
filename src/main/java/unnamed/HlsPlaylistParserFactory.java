package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

public final class HlsPlaylistParserFactory implements PlaylistParserFactory {

    /**
     * previousMediaPlaylist may be null, as its annotation allows. It is passed to the parser
     * unchanged.
     */
    @Override
    public ManifestLoader.Parser<PlaylistResult> createParser(
            MasterPlaylist masterPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    /**
     * Uses the parser's no-argument constructor, so no master or previous playlist is supplied.
     */
    @Override
    public ManifestLoader.Parser<PlaylistResult> createEmptyParser() {
        return new HlsPlaylistParser();
    }
}
