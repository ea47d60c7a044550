/*
 * Draws a progress bar in two passes: the full width as a rounded track, then the same rectangle
 * cut to progress times the width on top. Setting the progress or either colour redraws the bar.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A rounded horizontal bar filled to [progress] (0..1) in the foreground colour over the background colour. */
class HorizontalProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * Default colours used until setFgColor or setBgColor is called.
     */
    private var fgColor = Color.parseColor("#FF4A3D")
    private var bgColor = Color.parseColor("#33FF4A3D")

    /**
     * Clamped so the fill never runs past the track; for example, 1.5 is stored as 1 and -0.2 as
     * 0.
     */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f); invalidate()
        }

    fun setFgColor(color: Int) { fgColor = color; invalidate() }
    fun setBgColor(color: Int) { bgColor = color; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the height makes both ends of the track and the fill fully
        // round.
        val r = height / 2f
        paint.color = bgColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        paint.color = fgColor
        // Reuses the track rectangle and moves only its right edge: width 200 and progress 0.25
        // give a fill from 0 to 50.
        rect.right = width * progress
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
