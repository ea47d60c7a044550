/*
 * Adapts a Glide Bitmap resource into a BitmapDrawable resource. Each get() wraps the inner bitmap
 * in a new BitmapDrawable built with the stored Resources, while size, initialize and recycle go
 * straight to the wrapped resource. Instances come only from createIfNonNull, which returns null
 * for a null bitmap resource; the deprecated factories first build a BitmapResource, then cast the
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Glide;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new {@link BitmapDrawableResource} wrapping the given bitmap resource if it is
   * non-null or null if the given bitmap resource is null.
   *
   * @param bitmapDrawableResources A {@link Resources} object to convert to a {@link BitmapDrawable}
   *                                when {@link #get()} is called on the returned
   *                                {@link BitmapDrawableResource}.
   */
  @Nullable
  public static Resource<BitmapDrawable> createIfNonNull(
      @NonNull Resources bitmapDrawableResources, @Nullable Resource<Bitmap> bitmapResource) {
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(bitmapDrawableResources, bitmapResource);
  }

  @Deprecated
  public static BitmapDrawableResource obtainFromContext(
      Context context, Bitmap bitmap) {
    // If obtain yields null, createIfNonNull returns null and the cast passes that null through.
    return (BitmapDrawableResource) createIfNonNull(
        context.getResources(),
        BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool()));
  }

  @Deprecated
  public static BitmapDrawableResource obtainWithPool(
      Resources bitmapDrawableResources,
      BitmapPool2 bitmapPool,
      Bitmap bitmap) {
    return (BitmapDrawableResource)
        createIfNonNull(bitmapDrawableResources, BitmapResource.obtain(bitmap, bitmapPool));
  }

  private BitmapDrawableResource(
      @NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
    // checkNotNull throws on null, so both fields are non-null for the life of the object.
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Makes a new drawable on each call around whatever the wrapped resource returns; nothing is
    // cached here.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // Counts only the wrapped bitmap resource; the drawable wrapper adds nothing to the size.
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    Resource<Bitmap> resource = bitmapResource;
    // Only a wrapped resource that implements Initializable is initialized; any other is left as
    // is.
    if (resource instanceof Initializable) {
      ((Initializable) resource).initialize();
    }
  }

  @Override
  public void recycle() {
    // Recycling is delegated entirely, since this wrapper holds nothing of its own to release.
    bitmapResource.recycle();
  }
}
