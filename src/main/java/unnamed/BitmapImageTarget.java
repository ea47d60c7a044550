package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An {@link ImageViewTarget} that displays {@link Bitmap}s.
 */
public class BitmapImageTarget extends ImageViewTarget<Bitmap> {


    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public BitmapImageTarget(ImageView view, boolean animate) {
        super(view, animate);
    }

    @Override
    public Drawable toDrawable(Bitmap resource) {
        return new BitmapDrawable(context.getResources(), resource);
    }
}
