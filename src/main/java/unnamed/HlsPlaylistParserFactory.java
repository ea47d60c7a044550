/*
 * Implements ExoPlayer's HLS playlist parser factory by returning a new HlsPlaylistParser on every
 * call: one overload builds it from the multivariant playlist and the previous media playlist, the
 * other uses the no-argument constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

public final class HlsPlaylistParserFactory implements com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory {

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
            HlsMultivariantPlaylist masterPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        // A null previousMediaPlaylist is passed through unchanged, as its @Nullable annotation
        // allows.
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new HlsPlaylistParser();
    }
}
