/*
 * Draws only the bottom part of its image, sized by a progress fraction, so the picture fills
 * upward as progress goes from 0 to 1.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class ChargeImageView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var progress = 0f
    private val paint = Paint()

    public override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // With height 200 and progress 0.25, the clip spans y 150 to 200, so only the bottom
        // quarter is drawn.
        canvas.clipRect(0f, height * (1 - progress), width.toFloat(), height.toFloat())
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun setProgress(value: Float) {
        // Clamped to 0..1 so the clip never goes past the view's edges.
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }


}
