/*
 * Routes a FrameLayout's background colour, corner radius and border colour through one
 * rectangle-mode RoundShape, which also clips the children to its outline.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** FrameLayout with a rounded background (see RoundShape). */
public class RoundFrameLayout extends FrameLayout {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour fills the rounded drawable; the superclass method is not called.
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    /**
     * The border is drawn by RoundShape as a stroke, at least 1 px wide.
     */
    public void setBorderColor(int color) {
        shape.setStrokeColor(color);
    }
}
