package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool2 {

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
