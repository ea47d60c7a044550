/*
 * Draws a range of text with its own Paint, which holds a fixed size and an optional typeface,
 * with the baseline shifted by offsetY. getSize enlarges the line metrics to this font's when its
 * size is larger than the TextView's, and returns the width measured with its own paint. draw
 * copies color, style and anti-aliasing from the view's paint on each call, so those attributes
 * follow the TextView.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * <p>文件描述：文本Span修改字体</p>
 */

public class CustomFontSpan extends ReplacementSpan {
    private int textSize;
    private int offsetY;
    private Paint paint;
    private Typeface typeface;

    public CustomFontSpan(int textSize, int offsetY, Typeface typeface) {
        //特殊字体的textSize
        this.textSize = textSize;
        //特殊字体在textView显示的offsetY
        this.offsetY = offsetY;
        this.typeface = typeface;

        // The paint is built once here, and only size and typeface are fixed. A null typeface
        // leaves the default font.
        paint = new Paint();
        paint.setTextSize(this.textSize);
        paint.setTypeface(this.typeface);
    }

    public CustomFontSpan(int textSize, int offsetY) {
        this(textSize, offsetY, null);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //设置这款字体在TextView中显示的大小颜色
        this.paint.setColor(paint.getColor());
        this.paint.setStyle(paint.getStyle());
        this.paint.setAntiAlias(paint.isAntiAlias());
        // Canvas y grows downward, so a positive offsetY lowers the text; for example, baseline 40
        // with offsetY 5 draws at 45.
        canvas.drawText(text, start, end, x, offsetY + y, this.paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //如果特殊字体大于textView字体，则获取特殊字体的FontMetrics，否则获取默认的FontMetrics
        if (textSize > paint.getTextSize()) {
            // fm can be null when the layout only asks for width. When it is given, for example
            // textSize 48 against a view size of 36, its top, ascent, descent and bottom take this
            // font's values so the line is tall enough. An equal or smaller size leaves fm
            // unchanged.
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
                fm.descent = fontMetricsInt.descent;
                fm.ascent = fontMetricsInt.ascent;
                fm.top = fontMetricsInt.top;
                fm.bottom = fontMetricsInt.bottom;
            }
        }
        // The width is measured with this span's paint and the cast truncates it; for example,
        // 57.8 becomes 57.
        return (int) this.paint.measureText(text, start, end);
    }
}
