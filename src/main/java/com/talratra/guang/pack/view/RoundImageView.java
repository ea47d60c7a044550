/*
 * Clips the image's drawing to a path that is rebuilt on every draw: a centred circle when
 * autoCircle is on, otherwise a rounded rectangle built from radii. setCusCorner fills radii and
 * asks for a redraw.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/** ImageView clipped to a circle or to rounded corners. */
public class RoundImageView extends ImageView {
    private boolean autoCircle;
    /**
     * Eight floats, an x and a y radius for each corner, in the order addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /**
     * The parameter order differs from the stored order: bottomRight is the second argument but
     * goes into the third corner slot.
     */
    public void setCusCorner(int topLeft, int bottomRight, int topRight, int bottomLeft) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Example: setCusCorner(8) sets all eight entries to 8.
            radii[2 * i] = radii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (autoCircle) {
            // The radius is half the shorter side, so a 100x60 view gets a 30 px circle centred at
            // (50, 30).
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn on this canvas afterwards.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
