/*
 * Routes a RelativeLayout's background colour, corner radius and border colour through one
 * rectangle-mode RoundShape, which also clips the children to the rounded outline.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout with a rounded background (see RoundShape). */
public class RoundRelativeLayout extends RelativeLayout {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Not passed to the superclass, so the colour fills the rounded drawable and keeps the
        // corners.
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public void setBorderColor(int color) {
        shape.setStrokeColor(color);
    }
}
