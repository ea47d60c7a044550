/*
 * Draws a horizontal seek bar made of a rounded track, a filled progress segment and a circular
 * thumb, and lets the user drag the thumb to set an integer progress from 0 to maxProgress. The
 * geometry is cached in three RectF fields by updateRects. That method runs on size changes, on
 * progress and max changes, and from the size setters, so onDraw only paints the cached rects.
 * Dragging starts only when ACTION_DOWN lands inside the thumb circle. Each later move maps x back
 * to a progress value through the progress setter, which clamps it, refreshes the rects, redraws
 * and notifies the listener.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class CustomSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, maxProgress: Int)
    }

    private var currentProgress = 0
    private var progressListener: OnProgressChangeListener? = null
    private var dragging = false

    /**
     * The setter clamps to 0..maxProgress and returns quietly when the clamped value equals the
     * current one, so the listener hears only real changes; with maxProgress 100, setting 150
     * stores 100.
     */
    var progress: Int
        get() = currentProgress
        set(value) {
            val newProgress = max(0, min(maxProgress, value))
            if (newProgress != currentProgress) {
                currentProgress = newProgress
                updateRects()
                invalidate()
                progressListener?.onProgressChanged(this, currentProgress, maxProgress)
            }
        }

    // 设置最大进度，超出时直接截断当前进度，不触发监听
    var maxProgress = 100
        set(value) {
            field = value
            if (currentProgress > value) {
                currentProgress = value
            }
            // The rects are rebuilt even when progress is unchanged, because the thumb position
            // depends on the ratio progress / maxProgress.
            updateRects()
            invalidate()
        }


    /**
     * A point exactly on the circle's edge counts as inside.
     */
    private fun isInsideThumb(x: Float, y: Float): Boolean {
        val distance =
            sqrt((x - thumbRect.centerX()).pow(2) + (y - thumbRect.centerY()).pow(2))
        return distance <= thumbRadius
    }

    /**
     * Clamps x to the usable span [padding + thumbRadius, width - padding - thumbRadius], then
     * maps it linearly to 0..maxProgress and truncates the result. With width 440 and padding and
     * radius both 20, the span is 40..400 (360 px), so x = 220 gives 180 / 360 * 100 = 50.
     */
    private fun updateProgressFromX(x: Float) {
        val newProgress =
            (max(padding + thumbRadius, min(width - padding - thumbRadius, x)) - (padding + thumbRadius)) / (width - padding * 2 - thumbRadius * 2) * maxProgress
        progress = newProgress.toInt()
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val trackRect = RectF()
    private val progressRect = RectF()
    private val thumbRect = RectF()

    // 自定义属性
    private var progressBarHeight = 8f
    private var thumbRadius = 20f
    private var padding = 20f

    // 背景颜色
    private var trackColor = ContextCompat.getColor(context, android.R.color.darker_gray)

    // 进度颜色
    private var progressColor = ContextCompat.getColor(context, android.R.color.holo_blue_light)

    // 拇指颜色
    private var thumbColor = ContextCompat.getColor(context, android.R.color.holo_blue_dark)

    /**
     * Runs after the color fields above have been initialized, so the paints get the default
     * colors.
     */
    init {
        initPaints()
    }

    private fun initPaints() {
        trackPaint.style = Paint.Style.FILL
        trackPaint.color = trackColor

        progressPaint.style = Paint.Style.FILL
        progressPaint.color = progressColor

        thumbPaint.style = Paint.Style.FILL
        thumbPaint.color = thumbColor
    }

    /**
     * The track is inset by padding + thumbRadius on each side so the thumb circle fits at both
     * ends. Its vertical center is the view's center. The thumb center sits at the right end of
     * the progress segment. With width 440, padding 20, radius 20 and progress 25 of 100,
     * progressWidth is 360 * 25 / 100 = 90, so the thumb is at x 130.
     */
    private fun updateRects() {

        // 更新进度条矩形
        trackRect.set(
            padding + thumbRadius,
            height / 2f - progressBarHeight / 2f,
            width - padding - thumbRadius,
            height / 2f + progressBarHeight / 2f
        )

        // 更新进度矩形
        val progressWidth = (width - padding * 2 - thumbRadius * 2) * progress / maxProgress
        progressRect.set(
            padding + thumbRadius,
            height / 2f - progressBarHeight / 2f,
            padding + thumbRadius + progressWidth,
            height / 2f + progressBarHeight / 2f
        )

        // 更新拇指位置
        val thumbX = padding + thumbRadius + progressWidth
        thumbRect.set(
            thumbX - thumbRadius,
            height / 2f - thumbRadius,
            thumbX + thumbRadius,
            height / 2f + thumbRadius
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景进度条
        canvas.drawRoundRect(
            trackRect,
            progressBarHeight / 2f,
            progressBarHeight / 2f,
            trackPaint
        )

        // 绘制当前进度
        if (progress > 0) {
            // Skipped at zero progress, where the segment would have no width.
            canvas.drawRoundRect(
                progressRect,
                progressBarHeight / 2f,
                progressBarHeight / 2f,
                progressPaint
            )
        }

        // 绘制拇指（滑块）
        canvas.drawCircle(thumbRect.centerX(), thumbRect.centerY(), thumbRadius, thumbPaint)
    }

    /**
     * The desired size is room for padding on both sides plus the thumb diameter, or the bar
     * height if that is larger; with the defaults that is 80 x 80. resolveSize then applies the
     * parent's constraints.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (padding * 2 + thumbRadius * 2).toInt()
        val desiredHeight = (padding * 2 + max(progressBarHeight, thumbRadius * 2)).toInt()

        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * Every rect depends on width and height, which are zero before layout, so the rects must be
     * recomputed here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRects()
    }

    /**
     * A DOWN outside the thumb falls through to super, and MOVE events change progress only while
     * dragging is set.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isInsideThumb(event.x, event.y)) {
                    dragging = true
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    updateProgressFromX(event.x)
                    return true
                }
            }

            // UP and CANCEL are always consumed and end the drag.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    // 设置背景颜色
    fun setMBackgroundColor(color: Int) {
        trackColor = color
        // Drawing reads only the paint's color, so the paint must be updated along with the field.
        trackPaint.color = color
        invalidate()
    }

    // 设置进度条高度
    fun setProgressBarHeight(height: Float) {
        // The track, progress and thumb rects all use this height, so they are rebuilt before the
        // redraw.
        progressBarHeight = height
        updateRects()
        invalidate()
    }

    // 设置拇指半径
    fun setThumbRadius(radius: Float) {
        // Changing the radius moves the track ends and the thumb, so the rects are rebuilt.
        thumbRadius = radius
        updateRects()
        invalidate()
    }

    // 设置进度颜色
    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    // 设置拇指颜色
    fun setThumbColor(color: Int) {
        thumbColor = color
        thumbPaint.color = color
        invalidate()
    }

    // 设置进度监听器
    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        this.progressListener = listener
    }
}
