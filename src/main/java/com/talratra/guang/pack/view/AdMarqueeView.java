/*
 * Draws one or two rectangular rings, each stroked with a sweep gradient whose rotation moves
 * forward every frame. onDraw draws the outer ring in the main colours and, when the style and
 * inner colours allow, the inner ring. It then moves the shared angle on by 3 degrees and
 * schedules the next frame, so the view redraws for as long as it is drawn. The setters swap the
 * colours or the style and ask for a redraw.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running-light border around an ad: a ring of colours that turns round the view's edge. A style of 3 draws a
 * second, inner ring in the second set of colours given to setMultiColors.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF6600};
    private int[] innerColors;
    private float angle;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp converted to pixels; on a screen of density 3 that is 12 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] innerColors) {
        this.colors = colors;
        this.innerColors = innerColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = paint.getStrokeWidth();
        // The ring is inset by half the stroke so it stays inside the bounds. With a 12 px stroke,
        // the outer ring covers 0 to 12 px from the edge and the inner ring, inset 18 px, covers
        // 12 to 24 px, right against it.
        drawRing(canvas, colors, w / 2);
        if (style == 3 && innerColors != null) drawRing(canvas, innerColors, w * 1.5f);
        // The angle wraps at 360; at 3 degrees a frame, a full turn takes 120 frames.
        angle = (angle + 3) % 360;
        postInvalidateOnAnimation();
    }

    private void drawRing(Canvas canvas, int[] ringColors, float inset) {
        // A new gradient is built on each draw, centred on the view; null positions spread the
        // colours evenly round the circle, and SweepGradient requires at least two colours.
        SweepGradient shader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, ringColors, null);
        // Both rings share one matrix; setRotate replaces its previous rotation on each call.
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
