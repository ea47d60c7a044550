/*
 * Adapts an ExoPlayer MediaSource.Factory to the MediaSourceFactory interface; create passes the
 * media item to the wrapped factory's createMediaSource and returns that same factory.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public final class DashFactoryWrapper implements MediaSourceFactory {

    public final MediaSource.Factory factory;

    public DashFactoryWrapper(MediaSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final MediaSource.Factory create(MediaItem mediaItem) {
        this.factory.createMediaSource(mediaItem);
        return factory;
    }

}
