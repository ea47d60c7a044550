/*
 * Resource lookups with no backing store: hasResource always returns false and each loader returns
 * null, so callers must handle null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class ResourceLoader {
	public boolean hasResource(String guid) {
		return false;
	}

	public Typeface loadTypeface(String path, int sizePt, String glyphs) {
		return null;
	}

	public String resolvePath(String path) {
		return null;
	}

	public Bitmap loadBitmap(String guid) {
		return null;
	}

}
