/*
 * Draws one straight line between two points given through setPoints, using an anti-aliased 2 dp
 * stroke whose colour setColor can change.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.CipherUtil2
import unnamed.DensityHelper

class LineView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private var color = CipherUtil2.decrypt("")
    /**
     * DensityHelper converts 2 dp to pixels once, at construction, so the width does not follow
     * later density changes.
     */
    private val strokeWidth = DensityHelper.dpToPx(context, 2)
    private var startPoint: Pair<Float, Float> = Pair(0f, 0f)
    private var endPoint: Pair<Float, Float> = Pair(0f, 0f)
    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        this.strokeWidth = this@LineView.strokeWidth.toFloat()
        color = Color.parseColor(this@LineView.color)
    }

    /**
     * Points are in this view's own pixel coordinates; invalidate schedules onDraw so the new line
     * appears.
     */
    fun setPoints(startPoint: Pair<Float, Float>, endPoint: Pair<Float, Float>) {
        this.startPoint = startPoint
        this.endPoint = endPoint
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(startPoint.first, startPoint.second, endPoint.first, endPoint.second, paint)
    }

    /**
     * Sets the paint directly, because the paint read the colour field only at construction.
     * parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setColor(color: String) {
        this.color = color
        paint.color = Color.parseColor(this.color)
        invalidate()
    }
}
