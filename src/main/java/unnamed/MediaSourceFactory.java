/*
 * Declares a way to obtain an ExoPlayer MediaSource.Factory for a MediaItem.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public interface MediaSourceFactory {

    MediaSource.Factory create(MediaItem mediaItem);
}
