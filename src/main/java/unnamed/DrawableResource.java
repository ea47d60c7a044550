/*
 * Wraps a Drawable as a Glide Resource through the null-tolerant factory of, reporting the
 * drawable's runtime class and an estimated byte size, while recycling does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

/**
 * {@link Resource} wrapping a {@link Drawable}.
 *
 * <p>{@link #recycle} is a no-op.
 */
public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
  private DrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource<Drawable> of(@Nullable Drawable drawable) {
    // A null drawable yields a null resource rather than a wrapper.
    return drawable != null ? new DrawableResource(drawable) : null;
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Estimates four bytes per pixel from the intrinsic size, e.g. 10 by 20 gives 800, and raises
    // a zero or negative product to 1.
    return Math.max(
        1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {}
}
