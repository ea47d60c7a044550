/*
 * Wraps each loaded Bitmap in a BitmapDrawable tied to the target view's Resources, so the base
 * ImageView target can display it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ThumbnailImageViewTarget;

/**
 * An {@link ImageViewTarget} that displays {@link Bitmap}s.
 */
public class BitmapImageTarget extends ThumbnailImageViewTarget<Bitmap> {


    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public BitmapImageTarget(ImageView view, boolean animate) {
        super(view, animate);
    }

    @Override
    public Drawable getDrawable(Bitmap resource) {
        // Passing the view's Resources lets the drawable take its display density from the view's
        // context.
        return new BitmapDrawable(view.getResources(), resource);
    }
}
