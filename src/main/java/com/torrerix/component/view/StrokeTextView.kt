/*
 * Draws centered, outlined text. onDraw turns the text into a glyph path with a separate
 * TextPaint, strokes that path with strokeColor and strokeWidth, then fills the same path, so the
 * fill covers the inner half of the stroke. Setting either stroke property redraws the view. Paint
 * settings are copied from the TextView again on every draw, so changes to text color, size or
 * typeface show up.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torrerix.component.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    var strokeColor: Int = Color.BLACK
        set(value) { field = value; invalidate() }

    var strokeWidth: Float = 3f
        set(value) { field = value; invalidate() }

    init {
        // Attribute values replace the black and 3f defaults; a missing attribute keeps them, and
        // the width comes back in pixels.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
        a.recycle()

        applyPaint()
    }

    private fun applyPaint() {
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
    }

    /**
     * super.onDraw is not called, so the text is placed only by this method, and the TextView's
     * gravity, padding and layout are ignored.
     */
    override fun onDraw(canvas: Canvas) {
        val str = text.toString()
        if (str.isEmpty()) return

        applyPaint()

        val fm = textPaint.fontMetrics
        // Centering example: width 200 and text 80 wide give x 60; ascent -30 and descent 10 on
        // height 100 give baseline y = 50 - (-20)/2 = 60.
        val x = (width - textPaint.measureText(str)) / 2f
        val y = (height / 2).toFloat() - (fm.descent + fm.ascent) / 2f

        // 绘制描边
        path.reset()
        textPaint.getTextPath(str, 0, str.length, x, y, path)
        canvas.drawPath(path, strokePaint)

        // 绘制填充
        canvas.drawPath(path, textPaint)
    }
}
