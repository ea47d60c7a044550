/*
 * Subclasses only have to draw: alpha and colour filter go to the shared paint, and opacity is
 * always reported as translucent.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Base of the loading drawables: one anti-aliased paint that takes the drawable's alpha and colour
 * filter.
 */
public abstract class LoadingDrawableBase extends Drawable {
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  @Override
  public void setAlpha(int alpha) {
    // Both setters only change the paint, so a subclass must draw with that paint for them to take
    // effect.
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
