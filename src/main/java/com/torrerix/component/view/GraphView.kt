/*
 * Scales the dots against a full day of 1440 minutes and against the tallest y. The setter copies
 * the caller's list, so later changes to it show only once the list is set again.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Bars over a time axis: each dot spans [GraphDot.startX]..[GraphDot.endX] (minutes of the day) with height [GraphDot.y]. */
class GraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    data class GraphDot(val startX: Float, val endX: Float, val y: Float)
    data class BarData(val startX: Float, val endX: Float, val y: Int)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4A3D") }
    private var dots: List<GraphDot> = emptyList()

    fun setGraphDotsList(list: ArrayList<GraphDot>) { dots = ArrayList(list); invalidate() }
    fun setGraphColor(color: String) { paint.color = Color.parseColor(color); invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no dots, or a tallest y of zero or less, nothing is drawn.
        val maxY = dots.maxOfOrNull { it.y }?.takeIf { it > 0f } ?: return
        val xScale = width / (24 * 60f)
        for (d in dots) {
            val top = height - height * d.y / maxY
            // A 720 px wide view gives 0.5 px a minute, so minutes 480 to 540 fill x 240 to 270.
            // Each bar is at least 1 px wide, so a zero-length span still shows.
            canvas.drawRect(d.startX * xScale, top, maxOf(d.endX * xScale, d.startX * xScale + 1f), height.toFloat(), paint)
        }
    }
}
