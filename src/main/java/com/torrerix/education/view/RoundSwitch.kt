/*
 * Draws a pill-shaped two-state toggle: a rounded container in one of two colors, and a round
 * thumb, inset by padding, that slides between the left and right sides. A click flips checked.
 * Its setter notifies onCheckedListener and then starts a ValueAnimator that moves thumbPosition
 * from where it is now to the target offset, redrawing on each frame. onDraw picks the colors from
 * checked, so they change at once while the thumb is still moving. The measured size always comes
 * from switchSize, whatever the parent allows.
 */
package com.torrerix.education.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.AppInitializer
import unnamed.CipherUtil2

class RoundSwitch : View {

    /**
     * 开关尺寸
     */
    var switchSize = SwitchSize(AppInitializer.dp(66), AppInitializer.dp(32))
        set(value) {
            // Only invalidate runs here, so a new size is redrawn but is not measured again unless
            // a layout request comes from elsewhere.
            field = value
            invalidate()
        }

    data class SwitchSize(private val width: Int, private val height: Int) {
        /**
         * 开关宽
         */
        val width2: Int
            get() = width

        /**
         * 开关高
         */
        val height2: Int
            get() = height
    }

    /**
     * 动画时长
     */
    var duration = 200L

    /**
     * 开关容器选中颜色
     */
    var checkedContainerColor = Color.parseColor(CipherUtil2.decrypt(""))
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 开关滑块选中颜色
     */
    var checkedThumbColor = Color.parseColor(CipherUtil2.decrypt(""))
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 开关容器默认颜色
     */
    var uncheckedContainerColor = Color.parseColor(CipherUtil2.decrypt(""))
        set(value) {
            field = value
            invalidate()
        }


    /**
     * 开关滑块默认颜色
     */
    var uncheckedThumbColor = Color.parseColor(CipherUtil2.decrypt(""))
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 选中状态
     */
    var checked: Boolean = false
        set(value) {
            // This runs on every assignment, including one that repeats the current value, so the
            // listener and the animation run again then too.
            field = value
            // The listener is called before the animation starts, while thumbPosition still holds
            // the old position.
            onCheckedListener.invoke(value)
            animateThumb(value)
        }

    /**
     * 开关滑块离开边界距离
     */
    var padding = AppInitializer.dp(4)
        private set(value) {
            // The setter is private, so padding can only change inside this class.
            field = value
            invalidate()
        }

    /**
     * 开关滑块离开左边界的距离
     */
    private var thumbPosition = padding.toFloat()

    /**
     * 开关滑块选中的距离
     */
    private val checkedThumbOffset
        get() = switchSize.width2 - padding - thumbWidth

    /**
     * 开关滑块默认的距离
     */
    private val uncheckedThumbOffset
        get() = padding

    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    init {
        setOnClickListener { checked = !checked }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = containerColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // A corner radius of half the height gives the container fully round ends.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)

        paint.color = thumbColor
        // The thumb spans from padding to height - padding, so it is thumbWidth tall and
        // thumbWidth wide, and a radius of half that draws a circle.
        rect.set(thumbPosition, padding.toFloat(), thumbPosition + thumbWidth, height.toFloat() - padding)
        canvas.drawRoundRect(rect, thumbWidth / 2f, thumbWidth / 2f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces whatever super measured, so the parent's measure specs have no effect on
        // the final size.
        setMeasuredDimension(switchSize.width2, switchSize.height2)
    }

    /**
     * 滑块尺寸
     */
    private val thumbWidth
        get() = height - padding * 2

    /**
     * 滑动开关容器颜色
     */
    private val containerColor
        get() = if (checked) checkedContainerColor else uncheckedContainerColor

    /**
     * 滑动开关滑块颜色
     */
    private val thumbColor
        get() = if (checked) checkedThumbColor else uncheckedThumbColor

    /**
     * 动画效果
     */
    private fun animateThumb(checked: Boolean) {
        // Cancelling first stops two animators from writing thumbPosition at once. Starting from
        // the current position lets a reversal in mid-slide carry on smoothly.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(thumbPosition, (if (checked) checkedThumbOffset else uncheckedThumbOffset).toFloat())
        animator?.apply {
            duration = this@RoundSwitch.duration
            addUpdateListener {
                thumbPosition = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * The paint and rect are reused on every onDraw, so no objects are allocated while drawing.
     */
    private val paint = Paint().apply { style = Paint.Style.FILL }
    private val rect = RectF()

    /**
     * 开关选中状态回调
     */
    var onCheckedListener: (isChecked: Boolean) -> Unit = {}
}
