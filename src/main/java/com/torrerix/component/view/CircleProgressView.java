/*
 * Every setter stores its value and invalidates, so the next onDraw redraws the track over the
 * full sweep and the foreground arc on top of it.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring: a grey track over the sweep and the fraction {@code progress} (0..1) of it drawn in the foreground colour. */
public class CircleProgressView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * Android angles run clockwise from three o'clock, so -90 starts the ring at twelve o'clock.
     */
    private float startAngle = -90f;
    private float sweepAngle = 360f;

    public CircleProgressView(Context context) { this(context, null); }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{bgPaint, fgPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        fgPaint.setColor(Color.parseColor("#FF6A3D"));
    }

    public float getProgress() { return progress; }

    public void setProgress(float value) {
        // Clamped to 0..1, so 1.5 draws the full sweep and -0.2 draws none.
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public void setFgColor(int color) {
        fgPaint.setColor(color);
        invalidate();
    }

    public void setStartAngle(float angle) {
        startAngle = angle;
        invalidate();
    }

    public void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the view: a 100 px view
        // with 16 px strokes uses the oval 8..92. A non-square view draws an ellipse.
        float half = fgPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, startAngle, sweepAngle, false, bgPaint);
        // With the default angles, progress 0.25 draws 90 degrees clockwise from the top.
        canvas.drawArc(oval, startAngle, sweepAngle * progress, false, fgPaint);
    }
}
