/*
 * Holds one GradientDrawable per view and applies every change through apply(), which sets it as
 * the background, turns on outline clipping and redraws the view. The radii are kept in corners so
 * that one corner can change without losing the others. The stroke width is remembered so that
 * later colour-only updates keep it.
 */
package com.torrerix.component.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The rounded background the Round* views draw: a fill colour, corner radii (px) or an oval, and a stroke.
 * Once set it becomes the view's background and the view clips its content to that outline.
 */
final class RoundShape {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private final float[] corners = new float[4]; // top-left, top-right, bottom-right, bottom-left
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    RoundShape(View view, boolean oval) {
        this.view = view;
        // Starts transparent, so a shape given only a radius or a stroke shows no fill.
        drawable.setColor(Color.TRANSPARENT);
        if (oval) drawable.setShape(GradientDrawable.OVAL);
    }

    void setColor(int color) {
        drawable.setColor(color);
        apply();
    }

    void setOval(boolean oval) {
        drawable.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        apply();
    }

    void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    /**
     * corner must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException before the
     * drawable changes.
     */
    void setRadius(int corner, float radius) {
        corners[corner] = radius;
        setRadii(corners[0], corners[1], corners[2], corners[3]);
    }

    void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        // GradientDrawable takes an x and a y radius for each corner, so each value appears twice;
        // radii 8, 0, 0, 8 round only the left side.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        apply();
    }

    int getStrokeColor() {
        return strokeColor;
    }

    void setStrokeColor(int color) {
        // The first colour-only call chooses a width of the density rounded, at least 1: density
        // 2.75 gives 3 px and 0.75 gives 1 px.
        if (strokeWidth == 0) strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        setStroke(strokeWidth, color);
    }

    void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        drawable.setStroke(width, color);
        apply();
    }

    private void apply() {
        // The drawable is set as the background only when it is not already there, so repeated
        // changes do not replace it again.
        if (view.getBackground() != drawable) view.setBackground(drawable);
        // Clipping follows the background's outline, so children and images are cut to the rounded
        // or oval shape.
        view.setClipToOutline(true);
        view.invalidate();
    }
}
