/*
 * Supplies weak references, so a cached bitmap can be garbage collected once nothing else
 * references it strongly.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapReferencer extends BitmapCache
{
	@Override
	public Reference<Bitmap> createReference(Bitmap bitmap)
	{
		return new WeakReference<>(bitmap);
	}
}
