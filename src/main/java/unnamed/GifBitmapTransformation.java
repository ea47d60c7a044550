/*
 * Applies a bitmap transformation to an animated GIF drawable for Glide. transform runs the
 * wrapped transformation on the first frame, then hands both the result and the transformation to
 * the drawable for its frames, and returns the same resource. Equality, hash code and disk cache
 * key all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GifBitmapTransformation implements ResourceTransformation<GifDrawable> {
    private final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    @Override
    public @NonNull
    Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();

        // Apply the bitmap transformation to the first frame.
        Resource<Bitmap> firstFrameResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformedFrameResource = bitmapTransformation.transform(context, firstFrameResource, outWidth, outHeight);
        // Recycle the wrapped first frame only when the transformation produced a different
        // resource. If it returned the input, recycling would release the bitmap that is about to
        // be used.
        if (!firstFrameResource.equals(transformedFrameResource)) {
            firstFrameResource.recycle();
        }

        Bitmap firstTransformedFrame = transformedFrameResource.get();
        // The drawable keeps the transformation and the transformed first frame, so the GIF
        // resource is changed in place rather than copied.
        gifDrawable.setFrameTransformation(bitmapTransformation, firstTransformedFrame);

        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifBitmapTransformation) {
            GifBitmapTransformation other = (GifBitmapTransformation) o;

            return bitmapTransformation.equals(other.bitmapTransformation);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    /**
     * Writes only the wrapped transformation's bytes, so two wrappers of equal transformations
     * yield the same key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
