/*
 * Draws a rounded-square die face with one to four dots and lets callers fill those dots one at a
 * time. setPointCount picks the face and clears progress, fillDot advances filledCount and
 * notifies the listeners, and onDraw reads both values to choose colours and which dots appear
 * solid. Dots fill in a fixed order per layout.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    /**
     * Kept between 0 and pointCount by setPointCount and fillDot; only this class changes it.
     */
    var filledCount = 0
        private set

    private var onDotFilledListener: OnDotFilledListener? = null
    private var onFillCompleteListener: OnFillCompleteListener? = null

    private var pointCount = 1

    /**
     * Each face maps to a pair of RGB values without alpha: first the background, second the dot
     * colour.
     */
    private val colorMap = mapOf(
        1 to (0xF8DFE0 to 0xFF747B), // 暖色系
        2 to (0xDDF6C8 to 0x83BA53), // 绿色
        3 to (0xF2F5CD to 0xE5AB4B), // 黄色
        4 to (0xD7F0FB to 0x5891CE)  // 蓝色
    )

    fun setOnDotFilledListener(listener: OnDotFilledListener?) {
        onDotFilledListener = listener
    }

    fun setOnFillCompleteListener(listener: OnFillCompleteListener?) {
        onFillCompleteListener = listener
    }

    /**
     * Counts outside 1..4 are ignored and leave face and progress unchanged; any valid count, even
     * the current one, clears all filled dots.
     */
    fun setPointCount(count: Int) {
        if (count in 1..4) {
            pointCount = count
            filledCount = 0
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // ORing in a full alpha byte makes the colour opaque.
        fillPaint.color = (colorMap[pointCount]?.first ?: 0) or 0xFF000000.toInt()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), width / 10f, width / 10f, fillPaint)

        val strokeColor = (colorMap[pointCount]?.second ?: 0) or 0xFF000000.toInt()
        strokePaint.color = strokeColor

        // Sizes scale with width only: a 200-pixel-wide view gets radius 20 and margin 50, so a
        // two-dot face puts dots at (50, 50) and (150, height - 50).
        val radius = width / 10f
        val margin = width / 4f

        when (pointCount) {
            1 -> drawDot(canvas, width / 2f, height / 2f, radius, filledCount >= 1)
            2 -> {
                drawDot(canvas, margin, margin, radius, filledCount >= 1)
                drawDot(canvas, width - margin, height - margin, radius, filledCount >= 2)
            }
            3 -> {
                drawDot(canvas, margin, margin, radius, filledCount >= 1)
                drawDot(canvas, width / 2f, height / 2f, radius, filledCount >= 2)
                drawDot(canvas, width - margin, height - margin, radius, filledCount >= 3)
            }
            4 -> {
                drawDot(canvas, margin, margin, radius, filledCount >= 1)
                drawDot(canvas, width - margin, margin, radius, filledCount >= 2)
                drawDot(canvas, margin, height - margin, radius, filledCount >= 3)
                drawDot(canvas, width - margin, height - margin, radius, filledCount >= 4)
            }
        }
    }

    private fun drawDot(canvas: Canvas, cx: Float, cy: Float, radius: Float, filled: Boolean) {
        strokePaint.style = if (filled) Paint.Style.FILL else Paint.Style.STROKE
        canvas.drawCircle(cx, cy, radius, strokePaint)
    }

    /**
     * Does nothing once every dot is filled, so each dot notifies at most once; the dot listener
     * hears the new count before the completion listener fires on the last dot.
     */
    fun fillDot() {
        if (filledCount < pointCount) {
            filledCount++
            invalidate()
            onDotFilledListener?.onDotFilled(filledCount)
            if (filledCount == pointCount) {
                onFillCompleteListener?.onFillComplete()
            }
        }
    }

    fun isComplete(): Boolean = filledCount == pointCount

    interface OnFillCompleteListener {
        fun onFillComplete()
    }

    fun interface OnDotFilledListener {
        fun onDotFilled(currentFilledCount: Int)
    }
}
