/*
 * Builds a GradientDrawable for round buttons from styled attributes: fill and border colour state
 * lists, border width, and either one corner radius or four per-corner radii. create reads the
 * attributes and sets up a new instance. After that, a state change picks the stroke colour for
 * the current state, and a bounds change can set the radius to half the shorter side. The stored
 * border width lets a colour-only change keep the same stroke width.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;

public class RoundButtonDrawable extends GradientDrawable {

    /**
     * When true, onBoundsChange replaces any radius with half the shorter side of the bounds.
     */
    private boolean radiusAdjustBounds = true;
    private ColorStateList strokeColors;
    private int borderWidth = 0;
    private ColorStateList fillColors;

    public static RoundButtonDrawable create(Context context, AttributeSet attributeSet, int defStyle) {
        // recycle below releases the array, so every value must be read before it.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.QMUIRoundButton, defStyle, 0);
        ColorStateList fillColors = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList strokeColors = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean isRadiusAdjustBounds = typedArray.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int radius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int topLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int topRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int bottomLeft = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int bottomRight = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        typedArray.recycle();

        RoundButtonDrawable drawable = new RoundButtonDrawable();
        drawable.setFillColor(fillColors);
        drawable.setBorder(strokeWidth, strokeColors);
        // Any positive per-corner radius wins over the single radius and turns off bounds-based
        // rounding.
        boolean isCustomCorner = topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0;
        if (isCustomCorner) {
            // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; for example, topLeft 8 with the other corners 0 gives
            // {8,8,0,0,0,0,0,0}, which rounds only the top-left corner.
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = topLeft;
            radiusArray[2] = radiusArray[3] = topRight;
            radiusArray[4] = radiusArray[5] = bottomRight;
            radiusArray[6] = radiusArray[7] = bottomLeft;
            drawable.setCornerRadii(radiusArray);
            isRadiusAdjustBounds = false;
        } else {
            drawable.setCornerRadius(radius);
            // Bounds-based rounding is kept only when no fixed radius was given and the attribute
            // asked for it.
            isRadiusAdjustBounds = radius <= 0 && isRadiusAdjustBounds;
        }
        drawable.setRadiusAdjustBounds(isRadiusAdjustBounds);
        return drawable;
    }

    public void setBorder(int strokeWidth, @Nullable ColorStateList strokeColors) {
        this.borderWidth = strokeWidth;
        this.strokeColors = strokeColors;
        super.setStroke(this.borderWidth, this.strokeColors);
    }

    @Override
    public boolean isStateful() {
        // Reports stateful when either colour list varies by state, so state changes reach
        // onStateChange.
        return (this.fillColors != null && this.fillColors.isStateful()) || (this.strokeColors != null && this.strokeColors.isStateful()) || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds of 200x61 give a minimum of 61, and integer division makes the radius
        // 30, a pill shape.
        if (this.radiusAdjustBounds)
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean result = super.onStateChange(state);
        if (this.fillColors != null) {
            // A colour missing for a state resolves to 0; result is forced true so the drawable
            // redraws whenever a list is set.
            int curFillColor = this.fillColors.getColorForState(state, 0);
            setColor(curFillColor);
            result = true;
        }
        if (this.strokeColors != null) {
            int curStrokeColor = this.strokeColors.getColorForState(state, 0);
            // Reuses the stored width, since this setStroke overload takes a single colour plus a
            // width.
            setStroke(this.borderWidth, curStrokeColor);
            result = true;
        }
        return result;
    }

    public void setFillColor(@Nullable ColorStateList fillColors) {
        super.setColor(fillColors);
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setRadiusAdjustBounds(boolean adjust) {
        this.radiusAdjustBounds = adjust;
    }

    /**
     * Keeps the current border width and changes only the colour list.
     */
    public void setBorderColor(@Nullable ColorStateList strokeColors) {
        setBorder(this.borderWidth, strokeColors);
    }
}
