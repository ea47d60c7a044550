/*
 * Draws a stroked arc that starts at the top. updateProcess stores a fraction and redraws, but the
 * view never moves that fraction on by itself, so an outside animator must call updateProcess. The
 * animator passed to setAnimator is kept only so that detaching the view cancels it.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..1); the splash close button's countdown. */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No stroke width is set here, so callers set it through setProcessWidth; a width of 0
        // makes Android draw a hairline.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    /** The animator that drives the ring; cancelled when the view leaves the window. */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the arc is not clipped at the view's edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps 360 times the fraction;
        // 0.25 fills a quarter clockwise to 3 o'clock.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
