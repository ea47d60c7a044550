/*
 * Draws two on-screen rulers, one down the right edge and one across the top, with a draggable
 * vertical and horizontal guide line, each showing its reading in a rounded bubble. onDraw paints
 * the tick marks through drawRuler, then turns the two guide positions into readings through
 * getCurrentValues. onTouchEvent moves the shared centerX and centerY fields when a drag starts
 * within 30dp of a line, then asks for a redraw. onSizeChanged re-centres the vertical line
 * whenever the view gets a size.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.CipherUtil2
import unnamed.DisplayUtil
import unnamed.ScreenMetrics
import kotlin.math.abs

class MineRulerView(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    private val minorTickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val majorTickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Base tick length in pixels; major and medium ticks are 1.8x and 1.4x this value.
     */
    private val longTickLength = DisplayUtil.dp2px(30f).toInt()
    private val rightMargin = DisplayUtil.dp2px(20f).toInt()

    /**
     * The view has no size yet during construction, so this starts at 0 until onSizeChanged sets
     * the real middle.
     */
    private var centerX = width / 2f
    /**
     * Initial y of the horizontal guide line, set from 100dp and later changed only by dragging.
     */
    private var centerY = DisplayUtil.dp2px(100f).toFloat()
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

        color = Color.parseColor(CipherUtil2.decrypt(""))


        strokeWidth = DisplayUtil.dp2px(1f).toFloat()
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

        color = Color.parseColor(CipherUtil2.decrypt(""))


        textSize = DisplayUtil.sp2px(18f).toFloat()


        textAlign = Paint.Align.CENTER
    }

    private val horizontalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

        color = Color.parseColor(CipherUtil2.decrypt(""))


        strokeWidth = DisplayUtil.dp2px(1f).toFloat()
    }



    init {

        minorTickPaint.color = Color.parseColor(CipherUtil2.decrypt(""))


        majorTickPaint.color = Color.parseColor(CipherUtil2.decrypt(""))


        majorTickPaint.strokeWidth = 3f


        textPaint.color = Color.parseColor(CipherUtil2.decrypt(""))


        textPaint.textSize = DisplayUtil.sp2px(36f).toFloat()


        textPaint.textAlign = Paint.Align.CENTER


        bubblePaint.color = Color.parseColor(CipherUtil2.decrypt(""))

    }

    // 先画右侧竖直刻度尺，再画顶部水平刻度尺
    private fun drawRuler(canvas: Canvas) {
        // Every tick sits at a multiple of this value, so one loop step is one ruler step.
        val ruler = ScreenMetrics(context).dotsPerMm
        // The loop bound is the height in pixels, so it runs more steps than can fit on screen;
        // ticks beyond the canvas are simply not visible.
        for (i in 1..height) {
            // 短刻度
            if (i % 5 != 0 && i >= 5) canvas.drawLine(
                width - longTickLength.toFloat() - rightMargin,
                i * ruler, width.toFloat() - rightMargin, i * ruler, minorTickPaint
            )
            // 长刻度
            if ((i + 5) % 10 == 0) {
                // The vertical ruler's numbered ticks fall at i = 5, 15, 25, and so on, so its
                // zero is offset 5 steps down from the top. At i = 5 the medium tick below is
                // drawn over this longer one.
                canvas.drawLine(
                    width - 1.8f * longTickLength - rightMargin,
                    i * ruler, width.toFloat() - rightMargin, i * ruler, majorTickPaint
                )
            }
            // 中刻度
            if (i % 5 == 0) {
                canvas.drawLine(
                    width - 1.4f * longTickLength - rightMargin,
                    i * ruler, width.toFloat() - rightMargin, i * ruler, majorTickPaint
                )
            }
            // 刻度文本
            if ((i + 5) % 10 == 0) {
                // Label for step i: i = 5 gives "0" and i = 25 gives "2", so each label counts 10
                // steps from the offset zero.
                val text = (i / 10).toString()
                val width = textPaint.measureText(text)
                val textHeight = minorTickPaint.fontMetrics.run {
                    descent - ascent
                }
                canvas.drawText(
                    text, 0, text.length,
                    (this.width.toFloat() - 1.8 * longTickLength - width - rightMargin - DisplayUtil.dp2px(5f)).toFloat(),
                    i * ruler + textHeight / 2,
                    textPaint
                )
            }
            // 短刻度
            if (i % 5 != 0 && i >= 5) canvas.drawLine(
                width - (i * ruler), 0f, width - (i * ruler),
                longTickLength.toFloat(), minorTickPaint
            )
            // 长刻度
            if ((i + 10) % 10 == 0 && i >= 10) {
                // The horizontal ruler is measured from the right edge leftwards, with x = width -
                // i*ruler.
                canvas.drawLine(
                    width - (i * ruler), 0f, width - (i * ruler),
                    1.8f * longTickLength, majorTickPaint
                )
            }
            // 中刻度
            if (i % 5 == 0 && i >= 10) {
                canvas.drawLine(
                    width - (i * ruler), 0f, width - (i * ruler),
                    1.4f * longTickLength, majorTickPaint
                )
            }
            // 刻度文本
            if (i % 10 == 0) {
                // At i = 20 the label "2" sits at x = width - 20*ruler, centred on its tick by
                // subtracting half the text width.
                val text = (i / 10).toString()
                val width = textPaint.measureText(text)
                val textHeight = minorTickPaint.fontMetrics.run {
                    descent - ascent
                }
                canvas.drawText(
                    text, 0, text.length,
                    (this.width - i * ruler - width / 2).toFloat(),
                    (1.8 * longTickLength + textHeight).toFloat() + DisplayUtil.dp2px(10f),
                    textPaint
                )
            }
        }
    }

    private fun getCurrentValues(): Pair<Float, Float> {
        val ruler = ScreenMetrics(context).dotsPerMm
        // The 5-step offset cancels out in onDraw: for centerX = width - 20*ruler, xCm = 15, and
        // 15/10 + 0.5 = 2.0, which matches the label "2".
        val xCm = (width - (5) * ruler - centerX) / ruler
        // For centerY = 25*ruler, yCm = 25, and onDraw shows 25/10 - 0.5 = 2.0, which matches the
        // vertical ruler's offset labels.
        val yCm = centerY / ruler
        return Pair(xCm, yCm)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRuler(canvas)
        val cm = getCurrentValues().first
        val cmStr = abs(cm / 10 + 0.5)
        val cmTextWidth = labelPaint.measureText(String.format(CipherUtil2.decrypt(""), cmStr))
        val cmTextHeight = minorTickPaint.fontMetrics.run {
            descent - ascent
        }
        // Reading of the horizontal line, in the same units as the vertical ruler's labels.
        // onTouchEvent keeps this value from going below zero.
        val cm2 = abs(getCurrentValues().second / 10 - 0.5)
        val cmTextWidth2 = labelPaint.measureText(String.format(CipherUtil2.decrypt(""), cm2))
        val cmTextHeight2 = labelPaint.fontMetrics.run {
            descent - ascent
        }
        // The vertical guide stops just above its bubble, which is centred near 4/5 of the height.
        canvas.drawLine(centerX, 0f, centerX, 1f * height * 4 / 5 - cmTextHeight, centerLinePaint)
        canvas.drawLine(width.toFloat() * 1 / 5, centerY, width.toFloat(), centerY, horizontalLinePaint)
        // The bubble is twice the text width wide and is centred on the vertical line. Its height
        // comes from minorTickPaint's font metrics.
        val rectF = RectF(
            centerX - cmTextWidth,
            1f * height * 4 / 5 - cmTextHeight * 2,
            centerX + cmTextWidth,
            1f * height * 4 / 5 + cmTextHeight
        )
        // The second bubble is fixed at 1/5 of the width and moves only vertically, with centerY.
        val rectF2 = RectF(
            width.toFloat() * 1 / 5 - cmTextWidth2,
            centerY - cmTextHeight2 * 3 / 2,
            width.toFloat() * 1 / 5 + cmTextWidth2,
            centerY + cmTextHeight2
        )
        canvas.drawRoundRect(rectF, DisplayUtil.dp2px(27f).toFloat(), DisplayUtil.dp2px(27f).toFloat(), bubblePaint)

        canvas.drawText(
            String.format(CipherUtil2.decrypt(""), cmStr),
            centerX, 1f * height * 4 / 5, labelPaint
        )
        canvas.drawRoundRect(rectF2, DisplayUtil.dp2px(27f).toFloat(), DisplayUtil.dp2px(27f).toFloat(), bubblePaint)
        canvas.drawText(
            String.format(CipherUtil2.decrypt(""), cm2),
            width.toFloat() * 1 / 5, centerY, labelPaint
        )


    }

    /**
     * 处理view大小变化
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each resize puts the vertical line back in the middle, discarding any earlier drag
        // position.
        centerX = w / 2f
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * These flags are set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. A single touch
     * near where the two lines cross can drag both at once.
     */
    private var draggingX = false
    private var draggingY = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                draggingX = abs(event.x - centerX) < DisplayUtil.dp2px(30f)
                draggingY = abs(event.y - centerY) < DisplayUtil.dp2px(30f)
                if (draggingX || draggingY) {
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Saved so a move that would push the vertical reading below zero can be undone.
                val cachedCenterY = centerY
                if (draggingX) {
                    // Movement is relative to the last touch, and the line is kept inside the view
                    // bounds.
                    centerX = (centerX + (event.x - lastTouchX)).coerceIn(0f, width.toFloat());
                    lastTouchX = event.x
                }
                if (draggingY) {
                    centerY = (centerY + (event.y - lastTouchY)).coerceIn(0f, height.toFloat());
                    lastTouchY = event.y
                }
                // Below zero means centerY is less than 5 ruler steps from the top. In that case
                // centerY is restored and no redraw is requested, although any centerX change
                // already made stays in place.
                if ((draggingX || draggingY) && getCurrentValues().second / 10 - 0.5 >= 0) {
                    invalidate()
                }
                else {
                    centerY = cachedCenterY
                }

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingX = false
                draggingY = false
                return true
            }
        }
        // All other actions, such as extra pointers, fall through to the default View handling.
        return super.onTouchEvent(event)
    }
}
