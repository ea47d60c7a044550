/*
 * Routes a ConstraintLayout's background colour, corner radius and border colour through one
 * rectangle-mode RoundShape. Each setter redraws the view and clips the children to the rounded
 * outline.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** ConstraintLayout with a rounded background (see RoundShape). */
public class RoundConstraintLayout extends ConstraintLayout {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Not passed to the superclass; the colour fills the rounded drawable.
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    /**
     * The first border colour also sets the border width to the screen density rounded to whole
     * pixels, at least 1 px.
     */
    public void setBorderColor(int color) {
        shape.setStrokeColor(color);
    }
}
