/*
 * Plugs an in-memory Bitmap into Glide's decode pipeline by wrapping it unchanged in a Resource.
 * handles accepts every input, and decode does no scaling or copying. Glide's size accounting for
 * the bitmap goes through getSize.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    /**
     * Resource holder around one Bitmap; it reports the pixel byte count so Glide can weigh it
     * against cache limits.
     */
    public static final class BitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            // Util.getBitmapByteSize computes the size from the bitmap's dimensions and config.
            return Util.getBitmapByteSize(bitmap);
        }

        @Override
        @NonNull
        public Bitmap get() {
            return bitmap;
        }

        /**
         * Releases nothing, so the wrapped Bitmap stays usable after Glide recycles the resource.
         */
        @Override
        public void recycle() {
        }
    }

    @Override
    public boolean handles(@NonNull Bitmap bitmap, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap bitmap, int outWidth, int outHeight, @NonNull Options options) {
        // The same Bitmap instance is returned inside the wrapper, so outWidth and outHeight never
        // change its size.
        return new BitmapResource(bitmap);
    }
}
