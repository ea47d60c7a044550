package unnamed;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * A listener of video size information.
 */
@Deprecated
public interface VideoListener {

  /**
   * Every callback has an empty default body, so implementers override only the events they need.
   */
  default void onVideoSizeChanged(VideoSize videoSize) {}

  /**
   * @param width         The video width in pixels.
   * @param height        The video height in pixels.
   * @param unappliedRotationDegrees The rotation in degrees not yet applied to the video.
   * @param pixelWidthHeightRatio The width to height ratio of each pixel.
   */
  @Deprecated
  default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                          float pixelWidthHeightRatio) {}

  /**
   * @param width         The width in pixels.
   * @param height        The height in pixels.
   */
  default void onSurfaceSizeChanged(int width, int height) {}

  default void onRenderedFirstFrame() {}
}
