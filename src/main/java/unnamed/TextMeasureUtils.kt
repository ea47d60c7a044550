package unnamed

import android.graphics.Paint
import android.graphics.Rect

/**
 * Stateless helpers that measure text drawn with a Paint. They read font metrics for line height,
 * or measure a given string's advance width or tight pixel bounds.
 */
object TextMeasureUtils {

    fun getFontHeight(paint: Paint): Float {
        val metrics = paint.fontMetrics
        // Top to bottom includes the extra room for the tallest glyphs, so it is at least as large
        // as getLineSpacing.
        return metrics.bottom - metrics.top
    }

    fun getLineSpacing(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return metrics.descent - metrics.ascent
    }

    fun getTextWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }

    fun getTextBounds(paint: Paint, text: String): Rect {
        val bounds = Rect()
        // Gives the tight ink box of the whole string, which can be narrower than measureText's
        // advance width.
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    fun getTextSize(paint: Paint, text: String): Pair<Float, Float> {
        val bounds = getTextBounds(paint, text)
        return bounds.width().toFloat() to bounds.height().toFloat()
    }
}
