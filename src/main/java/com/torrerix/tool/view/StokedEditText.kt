/*
 * Edit text that paints an outline behind its text. onDraw first draws the current text with a
 * stroke-only paint, then the normal drawing fills the glyphs on top. Setting strokeColor or
 * strokeWidth updates the paint and forces a redraw.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class StokedEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val strokePaint = Paint()

    /**
     * 设置描边颜色
     */
    var strokeColor = Color.BLACK
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }

    /**
     * 设置描边宽度
     */
    var strokeWidth = 5f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            invalidate()
        }

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokePaint.strokeWidth
        strokePaint.color = strokeColor
        strokePaint.isAntiAlias = true        // 抗锯齿
    }

    override fun onDraw(canvas: Canvas) {
        // Size and typeface are copied from the widget on every draw, so the outline follows later
        // changes.
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface       //这些属性要自己设置下
        // For a width of 300 and text measuring 100, the outline starts at x 100; vertically it
        // sits on the text baseline.
        val textBounds = text?.toString() ?: ""
        // 居中绘制
        canvas.drawText(
                textBounds,
                (width - strokePaint.measureText(textBounds)) / 2,
                baseline.toFloat(),
                strokePaint
        )
        super.onDraw(canvas)
    }
}
