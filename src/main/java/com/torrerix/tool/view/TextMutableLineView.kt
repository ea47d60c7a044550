/*
 * Draws horizontal ruled lines under the text of a TextView, like lined paper. After each layout
 * pass, measureLines records every text line's height plus linePadding. onDraw then draws the text
 * and stacks the ruled lines from those heights. When there are fewer text lines than lineNumber,
 * it keeps adding lines at a fallback spacing. XML attributes can set the line count, colour,
 * padding, stroke width and an upward shift.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torrerix.tool.R
import kotlin.math.max
import unnamed.CipherUtil2
import unnamed.DensityHelper

class TextMutableLineView : AppCompatTextView {

    /**
     * The least number of ruled lines drawn in the loop, even when the text has fewer lines.
     */
    private var lineNumber = 10
    /**
     * Subtracted from every ruled line's y, which moves all of them up by this amount.
     */
    private var lineSpaceTop = 0F
    private var lineColor = Color.parseColor(CipherUtil2.decrypt(""))
    private var linePadding = 0f
    private var lineWidth = 0f

    /**
     * The tallest measured line, padding included, or the TextView lineHeight if that is larger;
     * it sets the fallback spacing.
     */
    private var maxLineHeight = 0f

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * One entry per layout line, cleared and refilled on every layout.
     */
    private val lineHeights = mutableListOf<Float>()

    constructor(context: Context) : super(context) {
        // Defaults are assigned before init so that attributes absent from XML keep them.
        linePadding = DensityHelper.getDefaultDimension(context, 0)
        lineWidth = DensityHelper.getDefaultDimension(context, 1)
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        linePadding = DensityHelper.getDefaultDimension(context, 0)
        lineWidth = DensityHelper.getDefaultDimension(context, 1)
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextMutableLineView)
            val count = ta.indexCount
            // Only attributes actually present are listed by indexCount, so the others keep their
            // defaults.
            for (i in 0 until count) {
                val attr = ta.getIndex(i)
                if (attr == R.styleable.TextMutableLineView_line_number) {
                    lineNumber = ta.getInt(attr, 10)
                } else if (attr == R.styleable.TextMutableLineView_line_color) {
                    lineColor = ta.getColor(attr, Color.parseColor(CipherUtil2.decrypt("")))
                } else if (attr == R.styleable.TextMutableLineView_line_padding) {
                    linePadding = ta.getDimension(attr, DensityHelper.getDefaultDimension(context, 0))
                } else if (attr == R.styleable.TextMutableLineView_line_width) {
                    lineWidth = ta.getDimension(attr, DensityHelper.getDefaultDimension(context, 1))
                }else if (attr == R.styleable.TextMutableLineView_line_spaceTop) {
                    lineSpaceTop = ta.getDimension(attr, DensityHelper.getDefaultDimension(context, 0))
                }
            }

            ta.recycle()
        }

        // Paint is configured last so that it picks up any colour or width read from attributes.
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLines(canvas)
    }

    // Draws a ruled line under each text line, at least lineNumber lines plus one closing line
    private fun drawLines(canvas: Canvas) {
        // Example: lineNumber 10 and three text lines measuring [24, 24, 24] give maxLineHeight 24
        // and padding 4. Indexes 0 and 1 add 24 each. Indexes 2 to 9, including the last text
        // line, add 28. The closing line adds another 28, so 11 lines are drawn.
        val maxCount = max(lineNumber, lineHeights.size)
        var y = 0F
        for (index in 0 until maxCount) {
            y += if (index < lineHeights.size - 1) lineHeights[index] else maxLineHeight + linePadding
            // Each line spans the full view width.
            canvas.drawLine(0F, y-lineSpaceTop, width.toFloat(), y-lineSpaceTop, linePaint)
        }

        y += maxLineHeight + linePadding
        canvas.drawLine(0F, y-lineSpaceTop, width.toFloat(), y-lineSpaceTop, linePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Heights are taken after each layout, so the next onDraw uses spacing from the current
        // text.
        measureLines()
    }

    private fun measureLines() {
        // Starting from lineHeight gives the fallback spacing a value when there is no layout or
        // no text.
        maxLineHeight = 0 + lineHeight.toFloat()
        lineHeights.clear()
        // With no layout yet, lineHeights stays empty and every ruled line uses maxLineHeight plus
        // linePadding.
        val layout = layout ?: return
        for (index in 0 until layout.lineCount) {
            val top = layout.getLineTop(index).toFloat()
            val bottom = layout.getLineBottom(index).toFloat()
            val height = bottom - top + linePadding
            lineHeights += height
            if (height > maxLineHeight)
                maxLineHeight = height
        }
    }

}
