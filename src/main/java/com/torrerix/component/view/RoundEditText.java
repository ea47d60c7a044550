/*
 * Routes an EditText's background colour, corner radius and stroke through one RoundShape. This
 * replaces the default input background with the rounded drawable from the first setter call on.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** EditText with a rounded background (see RoundShape). */
public class RoundEditText extends EditText {
    private final RoundShape shape = new RoundShape(this, false);

    public RoundEditText(Context context) {
        this(context, null);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Not passed to EditText; the colour fills the rounded drawable that replaces the default
        // input background.
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public int getStrokeColor() {
        return shape.getStrokeColor();
    }

    /**
     * With no stroke width set yet, RoundShape picks one from the screen density, at least 1 px.
     */
    public void setStrokeColor(int color) {
        shape.setStrokeColor(color);
    }
}
