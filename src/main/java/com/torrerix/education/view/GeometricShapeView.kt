package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Draws the outline of the geometric toolkit's current shape. */
class GeometricShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The shapes of the toolkit, in the order of its navigation list, with the lengths each one takes. */
    enum class ShapeType(val params: List<String>) {
        CIRCLE(listOf("r")), SQUARE(listOf("a")), RECTANGLE(listOf("a", "b")), TRIANGLE(listOf("a", "h")),
        TRAPEZOID(listOf("a", "b", "h"))
    }

    var shapeType = ShapeType.CIRCLE
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.DKGRAY }

    fun setShapeColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat(); val h = height.toFloat(); val m = paint.strokeWidth
        when (shapeType) {
            ShapeType.CIRCLE -> canvas.drawCircle(w / 2, h / 2, minOf(w, h) / 2 - m, paint)
            ShapeType.SQUARE -> minOf(w, h).let { s -> canvas.drawRect((w - s) / 2 + m, (h - s) / 2 + m, (w + s) / 2 - m, (h + s) / 2 - m, paint) }
            ShapeType.RECTANGLE -> canvas.drawRect(m, h / 4, w - m, h * 3 / 4, paint)
            ShapeType.TRIANGLE -> canvas.drawPath(Path().apply { moveTo(w / 2, m); lineTo(w - m, h - m); lineTo(m, h - m); close() }, paint)
            ShapeType.TRAPEZOID -> canvas.drawPath(Path().apply { moveTo(w / 4, m); lineTo(w * 3 / 4, m); lineTo(w - m, h - m); lineTo(m, h - m); close() }, paint)
        }
    }
}
