/*
 * Draws the whole button in onDraw from two paints; the setters recolour them and invalidate, so
 * the change shows at the next draw.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Round "+" button: a filled circle in the background colour with a cross in the foreground colour. */
class AddButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val bg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val fg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; strokeWidth = 3 * resources.displayMetrics.density }

    fun setBgColor(color: Int) { bg.color = color; invalidate() }

    fun setFgColor(color: Int) { fg.color = color; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side, so the circle fits a non-square view. The cross
        // spans r: a 48 by 40 view gives r = 20 and arms of 10 on each side.
        val cx = width / 2f; val cy = height / 2f; val r = minOf(width, height) / 2f
        canvas.drawCircle(cx, cy, r, bg)
        canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, fg)
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, fg)
    }
}
