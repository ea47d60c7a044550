package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashFactoryWrapper implements MediaSourceFactory {

    public final DashBuilder factory;

    public DashFactoryWrapper(DashBuilder factory) {
        this.factory = factory;
    }

    /**
     * Returns the held factory itself, so every call hands back the same instance.
     */
    @Override
    public final DashBuilder apply(MediaItem mediaItem) {
        DashMediaSource.Factory.Oojxhbf(this.factory, mediaItem);
        return factory;
    }

}
