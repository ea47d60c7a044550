/*
 * Provides a TextView whose background is a RoundShape set from code: colour as an int or a colour
 * string, radius for all corners or one corner at a time, and a stroke. The per-corner setters
 * change one corner and keep the rest, because RoundShape stores all four.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView with a rounded background (see RoundShape); radii and widths in px. */
public class RoundTextView extends AppCompatTextView {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
    }

    public void setSolidColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading #.
        shape.setColor(Color.parseColor(color));
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        shape.setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setTopLeftRadius(float radius) {
        // Index 0 is the top-left corner; 1, 2 and 3 follow clockwise, so the other three corners
        // keep their earlier values.
        shape.setRadius(0, radius);
    }

    public void setTopRightRadius(float radius) {
        shape.setRadius(1, radius);
    }

    public void setBottomRightRadius(float radius) {
        shape.setRadius(2, radius);
    }

    public void setBottomLeftRadius(float radius) {
        shape.setRadius(3, radius);
    }

    public int getStrokeColor() {
        return shape.getStrokeColor();
    }

    public void setStrokeColor(int color) {
        // With no stroke width set yet, RoundShape picks one from the density; after
        // setStrokeRadius, it keeps that width.
        shape.setStrokeColor(color);
    }

    /**
     * width is the stroke width in px, rounded to whole pixels, so 1.5 becomes 2; the colour
     * string is parsed as in setSolidColor.
     */
    public void setStrokeRadius(float width, String color) {
        shape.setStroke(Math.round(width), Color.parseColor(color));
    }
}
