/*
 * Draws a plain view as an oval. RoundShape is created in oval mode, so each fill, radius or
 * stroke setter puts its GradientDrawable in as the background and clips the view to it.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A circle: fill colour and stroke (see RoundShape). */
public class RoundCircleView extends View {
    /**
     * Nothing is drawn until a setter runs, because RoundShape installs its drawable only when
     * something changes.
     */
    private final RoundShape shape = new RoundShape(this, true);

    public RoundCircleView(Context context) {
        this(context, null);
    }

    public RoundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Not passed to View; the colour fills the oval drawable instead of becoming a plain
        // colour background.
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public int getStrokeColor() {
        return shape.getStrokeColor();
    }

    public void setStrokeColor(int color) {
        shape.setStrokeColor(color);
    }
}
