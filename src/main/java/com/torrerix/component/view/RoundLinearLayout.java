/*
 * Routes a LinearLayout's background colour, corner radius and border colour through one
 * rectangle-mode RoundShape, which also clips the children to the rounded outline.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** LinearLayout with a rounded background (see RoundShape). */
public class RoundLinearLayout extends LinearLayout {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public void setBorderColor(int color) {
        // The first call also fixes the border width from the screen density, at least 1 px.
        shape.setStrokeColor(color);
    }
}
