/*
 * Declares two static Glide options, keyed by fixed strings, that GIF decoding can read.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifOptions {
  /** Use {@link DecodeFormat#DEFAULT} if unset. */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /**
   * Option.memory values, like DECODE_FORMAT, are left out of Glide's disk cache keys.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

  private GifOptions() {}
}
