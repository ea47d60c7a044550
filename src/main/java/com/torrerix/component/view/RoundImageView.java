/*
 * Provides an ImageView whose background and clip come from one RoundShape. setCircle switches
 * that shape between an oval and a rounded rectangle, and each radius setter gives all four
 * corners the same value.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView clipped to rounded corners (px) or to a circle (see RoundShape). */
public class RoundImageView extends AppCompatImageView {
    private final RoundShape shape = new RoundShape(this, false);
    /**
     * Kept here for isCircle, because RoundShape does not expose its shape.
     */
    private boolean circle;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public void setRadius(int radius) {
        // A single int argument widens to float and reaches RoundShape.setRadius(float), not the
        // two-argument per-corner method.
        shape.setRadius(radius);
    }

    public void setCornerRadius(float radius) {
        shape.setRadius(radius);
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        // The oval fills the view's bounds, so a view that is not square becomes an ellipse.
        shape.setOval(circle);
    }
}
