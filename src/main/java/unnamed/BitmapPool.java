/*
 * Interface for storing and fetching Bitmaps, with string keys built from width, height and config
 * or from a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {
    String getKey(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    void put(Bitmap bitmap);

    int getSize(Bitmap bitmap);

    String getBitmapKey(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);
}
