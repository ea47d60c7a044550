/*
 * Draws an AppCompatEditText after briefly switching its paint to a 1 dp stroke in a settable
 * color, then restores the style, width and text color before the parent draws the text.
 * setMStrokeColor stores the color and asks for a redraw.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import unnamed.DensityHelper

class StrokeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Color put on the paint for the stroke step in onDraw; only setMStrokeColor changes it.
     */
    private var strokeColor = Color.WHITE
    private var textColor = Color.BLACK


    override fun onDraw(canvas: Canvas?) {
        // 保存原始的画笔颜色
        val originalColor = paint.color
        // 保存原始的样式
        val originalStyle = paint.style
        // 设置描边颜色
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityHelper.dp2px(context, 1).toFloat()
        // Reapplies the color saved before the stroke color was set, so the parent draws the text
        // in its own color.
        setTextColor(originalColor)
        // 恢复原始样式
        paint.style = originalStyle
        paint.strokeWidth = 0f
        // 绘制文本
        super.onDraw(canvas)
    }

    /**
     * The new color is used on the next draw, which invalidate schedules.
     */
    fun setMStrokeColor(@ColorInt color: Int) {
        this.strokeColor = color
        invalidate() // 重新绘制
    }
}
