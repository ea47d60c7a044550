package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

/**
 * Decodes a {@link android.graphics.drawable.BitmapDrawable} by wrapping the {@link
 * android.graphics.Bitmap} produced by another decoder.
 */
public class ResourceDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    /**
     * @param context Used to obtain an {@link Resources} object.
     */
    @SuppressWarnings("unused")
    public ResourceDrawableDecoder(
            Context context, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // Only the Resources are kept from the context.
        this(context.getResources(), bitmapDecoder);
    }

    /**
     * @param resources Used to create a new {@link android.graphics.drawable.BitmapDrawable}.
     * @param bitmapPool This argument is unused.
     * @deprecated Use {@link #ResourceDrawableDecoder(Resources, ImageDecoder)} instead.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public ResourceDrawableDecoder(
            Resources resources,
            BitmapPool bitmapPool,
            ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // The pool is dropped, so this behaves exactly like the two-argument constructor.
        this(resources, bitmapDecoder);
    }

    /**
     * @param resources Used to create a new {@link android.graphics.drawable.BitmapDrawable}.
     * @param bitmapDecoder Used to decode a {@link android.graphics.Bitmap} the drawable wraps.
     */
    public ResourceDrawableDecoder(
            @NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // Both fields are final, so one instance always uses the same Resources and decoder.
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapDecoder = Preconditions.checkNotNull(bitmapDecoder);
    }

    @Override
    public boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        // Accepts exactly the sources the wrapped bitmap decoder accepts, so the two can never
        // disagree about a source.
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height,
                                           @NonNull Options options)
            throws IOException {
        // Sizing, decoding and option handling are left entirely to the wrapped decoder; this
        // class only wraps its Bitmap result using the stored Resources.
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        return BitmapDrawableResource.createIfNonNull(resources, bitmapResource);
    }
}
