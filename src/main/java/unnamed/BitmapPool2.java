/*
 * Re-declares Glide's BitmapPool operations: a size multiplier, getting bitmaps of a given width,
 * height and config, returning bitmaps, and trimming or clearing memory.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapPool2 extends BitmapPool {

	void setSizeMultiplier(float sizeMultiplier);

	@NonNull
	Bitmap getDirty(int width, int height, Bitmap.Config config);

	@NonNull
	Bitmap get(int width, int height, Bitmap.Config config);

	long getMaxSize();

	void trimMemory(int level);

	void clearMemory();

	void put(Bitmap bmp);

}
