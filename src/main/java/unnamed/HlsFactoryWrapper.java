package unnamed;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public final class HlsFactoryWrapper implements MediaSourceFactory {

  /**
   * Set once in the constructor and never replaced, and null is not rejected.
   */
  public final DashBuilder factory;

  public HlsFactoryWrapper(DashBuilder delegateFactory) {
    this.factory = delegateFactory;
  }

  // Hands the wrapped builder and the item to HlsMediaSource.Factory, then returns the same builder.
  @Override
  public final DashBuilder configure(MediaItem mediaItem) {
    DashBuilder hlsFactory = factory;
    HlsMediaSource.Factory.oo0〇OO〇O8jxhbf(hlsFactory, mediaItem);
    return hlsFactory;
  }

}
