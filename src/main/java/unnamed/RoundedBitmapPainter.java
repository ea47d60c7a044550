/*
 * Draws a bitmap stretched over a rectangle, with rounded corners when the radius is above zero.
 * With a zero radius the bitmap is drawn straight into the bounds. Otherwise a round rect is
 * painted with a clamped BitmapShader whose matrix maps the bitmap onto the bounds. That shader is
 * cached and dropped whenever the radius actually changes or setBounds is called, so the next draw
 * rebuilds it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 以圆角矩形绘制Bitmap
 */
public class RoundedBitmapPainter implements CanvasRenderer {

    private final RectF bounds = new RectF();

    private float radius;

    /**
     * Built from whichever bitmap the first draw after an invalidation receives; later draws reuse
     * it even when they are given a different bitmap.
     */
    private Shader shader;

    public RoundedBitmapPainter(@FloatRange(from = 0.0) float radius) {
        updateRadius(radius);
    }

    private void updateRadius(@FloatRange(from = 0.0) float newRadius) {
        // Negative radii clamp to zero: for example, -3 becomes 0 and selects the plain drawBitmap
        // path. An unchanged value keeps the cached shader.
        newRadius = Math.max(0, newRadius);
        if (newRadius != this.radius) {
            this.radius = newRadius;
            this.shader = null;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (radius == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            if (this.shader == null) {
                Shader shader = new BitmapShader(
                        bitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                );

                Matrix matrix = new Matrix();
                matrix.setTranslate(bounds.left, bounds.top);
                // preScale applies before the translation. For a 100x50 bitmap and bounds from
                // (10,20) to (210,120), each pixel is scaled by 2 in both axes and then shifted by
                // (10,20).
                matrix.preScale(
                        bounds.width() / bitmap.getWidth(),
                        bounds.height() / bitmap.getHeight()
                );
                shader.setLocalMatrix(matrix);
                this.shader = shader;
            }
            // The shader is set on the caller's paint and stays there after this call returns.
            paint.setShader(this.shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Rect newBounds) {
        bounds.set(newBounds);
        shader = null;
    }


    @FloatRange(from = 0.0)
    public float getRadius() {
        return radius;
    }

    public void setRadius(@FloatRange(from = 0.0) float radius) {
        updateRadius(radius);
    }

}
