/*
 * Lottie content contract with two drawing callbacks, one taking clip bounds and a transform, one
 * taking a canvas, transform and opacity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.animation.content.Content;

public interface CanvasDrawer extends Content {

  void drawBounds(RectF clipBounds, Matrix clipTransform, boolean diskCachingEnabled);

  void drawLayer(Canvas canvas, Matrix canvasTransform, int opacity);
}
