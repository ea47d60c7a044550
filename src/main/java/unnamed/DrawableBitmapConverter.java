/*
 * convert gives Glide a Bitmap resource made from a Drawable, or null when none can be made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * Turns a decoded Drawable into a Bitmap resource: a BitmapDrawable hands over its own bitmap (never
 * recycled here), any other still drawable is drawn into a bitmap taken from the pool.
 */
final class DrawableBitmapConverter {
  /**
   * Its put does nothing, so releasing a resource built on a drawable's own bitmap never recycles
   * or pools that bitmap.
   */
  private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
    @Override
    public void put(Bitmap bitmap) {}
  };

  private DrawableBitmapConverter() {}

  @Nullable
  static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
    // For container drawables such as a state list, this uses the child currently shown.
    drawable = drawable.getCurrent();
    if (drawable instanceof BitmapDrawable) {
      return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), NO_RECYCLE_POOL);
    }
    // Animated drawables are never flattened to one frame; null tells the caller that no bitmap
    // was made.
    if (drawable instanceof Animatable) {
      return null;
    }
    // SIZE_ORIGINAL asks for the drawable's own size. A ColorDrawable reports -1, so it fails the
    // check below and gives null.
    int w = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
    int h = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
    if (w <= 0 || h <= 0) {
      return null;
    }
    Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    // Detaches the bitmap so the canvas no longer refers to a bitmap the pool may later hand out
    // again.
    canvas.setBitmap(null);
    return BitmapResource.obtain(result, pool);
  }
}
