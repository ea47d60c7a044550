/*
 * Decodes an android.resource Uri into a Bitmap in two steps. The ResourceDrawableDecoder first
 * loads the resource as a Drawable. DrawableBitmapConverter then turns that Drawable into a Bitmap
 * for the requested width and height, drawing on bitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
  private final ResourceDrawableDecoder drawableDecoder;
  private final BitmapPool2 bitmapPool;

  public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool2 bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    Resource<Drawable> drawableResource = drawableDecoder.decode(uri, width, height, options);
    // A null Drawable result ends decoding with null here, so the converter is never called
    // without a Drawable.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = drawableResource.get();
    return DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
  }

  @Override
  public boolean handles(@NonNull Uri source, @NonNull Options options) {
    // Only the "android.resource" scheme is accepted. A Uri with no scheme yields false rather
    // than throwing, because the constant is the receiver of equals.
    return "android.resource".equals(source.getScheme());
  }
}
