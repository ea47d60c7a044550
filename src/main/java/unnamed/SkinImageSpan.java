/*
 * An ImageSpan that recolors its drawable from a theme attribute whenever the QMUI skin changes.
 * With CUSTOM_ALIGNMENT it centers the drawable vertically within the text's font height; other
 * alignments use the ImageSpan drawing. Its reported width comes from the drawable bounds or the
 * ImageSpan default, and a positive widthScale replaces that with a multiple of the width of one
 * fixed character. setSkinTint stores the attribute and applies it at once, and handle applies it
 * again on every skin change.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.IQMUISkinHandlerSpan;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

/**
 * 支持皮肤切换的ImageSpan
 */
public class SkinImageSpan extends ImageSpan implements IQMUISkinHandlerSpan {

    /**
     * 自定义的ImageSpan对齐方式
     */
    public final static int CUSTOM_ALIGNMENT = -100;

    /**
     * Zero means no tint; both handle and setSkinTint skip tinting while it is 0.
     */
    private int skinAttrRes;
    private Drawable drawable;

    // 缓存宽度
    private int cachedWidth;
    // 宽度缩放，不大于0时不启用
    private float widthScale = -1;
    // 是否使用Drawable的bounds
    private boolean useDrawableBounds = false;

    /**
     * Passes a widthScale of 0, which is stored but leaves scaling off, because getSize scales
     * only when the value is above 0.
     */
    public SkinImageSpan(Drawable drawable, int verticalAlignment) {
        this(drawable, verticalAlignment, 0);
    }

    public SkinImageSpan(@NonNull Drawable drawable, int verticalAlignment, float widthScale) {
        // The drawable is mutated so that tinting it does not change other users of the same
        // drawable state.
        super(drawable.mutate(), verticalAlignment);
        if (widthScale >= 0) {
            this.widthScale = widthScale;
        }
        // Keeps the drawable that ImageSpan holds, so tinting and drawing both work on the mutated
        // copy.
        this.drawable = getDrawable();
    }

    @Override
    public void handle(@NotNull View view, @NotNull QMUISkinManager skinManager, int i, @NotNull Resources.Theme theme) {
        // Reads the color from the new theme so the tint follows each skin switch.
        if (skinAttrRes != 0) {
            int color = QMUIResHelper.getAttrColor(theme, skinAttrRes);
            QMUIDrawableHelper.setDrawableTintColor(drawable, color);
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment == CUSTOM_ALIGNMENT) {
            Drawable drawable = this.drawable;
            canvas.save();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drawableHeight = drawable.getBounds().bottom - drawable.getBounds().top;
            // Centers the drawable within the font's top-to-bottom span; for example, y=100,
            // top=-30 and bottom=8 give a text height of 38, and a 20-pixel drawable gives 100 -
            // 30 + 9 = 79.
            int translationY = y + fontMetricsInt.top + (textHeight - drawableHeight) / 2;
            // The save and restore around this call keep the translation from affecting later
            // drawing on the canvas.
            canvas.translate(x, translationY);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (useDrawableBounds) {
            // Uses the right edge of the bounds, which equals the width only when the left edge is
            // 0, and leaves fm unchanged in this branch.
            cachedWidth = getDrawable().getBounds().right;
        } else {
            cachedWidth = super.getSize(paint, text, start, end, fm);
        }
        if (widthScale > 0) {
            String textSize2 = "\u5b50";
            // Overrides either width above; for example, a scale of 1.5 and a character that
            // measures 40 pixels give 60.
            cachedWidth = (int) (widthScale * paint.measureText(textSize2));
        }
        return cachedWidth;
    }

    public void setSkinTint(View view, int attrId) {
        this.skinAttrRes = attrId;
        Drawable drawable = this.drawable;
        // The attribute is stored even when view is null, so a later handle call still applies it.
        if (drawable != null && view != null && skinAttrRes != 0) {
            int color = QMUISkinHelper.getSkinColor(view, attrId);
            QMUIDrawableHelper.setDrawableTintColor(drawable, color);
            // Redraws the view so the new tint appears without waiting for a skin change.
            view.invalidate();
        }
    }

    /**
     * 是否使用Drawable的bounds
     */
    public void setUseDrawableBounds(boolean useDrawableBounds) {
        this.useDrawableBounds = useDrawableBounds;
    }
}
