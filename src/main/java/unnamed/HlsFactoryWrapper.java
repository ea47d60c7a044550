package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public final class HlsFactoryWrapper implements MediaSourceFactory {

  /**
   * Set once in the constructor and never replaced, and null is not rejected.
   */
  public final MediaSource.Factory factory;

  public HlsFactoryWrapper(MediaSource.Factory delegateFactory) {
    this.factory = delegateFactory;
  }

  // Hands the item to the wrapped factory, then returns that same factory.
  @Override
  public final MediaSource.Factory create(MediaItem mediaItem) {
    MediaSource.Factory hlsFactory = factory;
    hlsFactory.createMediaSource(mediaItem);
    return hlsFactory;
  }

}
