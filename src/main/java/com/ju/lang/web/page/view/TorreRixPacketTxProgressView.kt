/*
 * Draws a capsule-shaped progress bar as two round-capped lines whose stroke width equals the view
 * height. A full-width background line is drawn first, then a progress line in another colour
 * whose length is the progress fraction of the usable width. setProgress stores the fraction and
 * invalidates the view to redraw.
 */
package com.ju.lang.web.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.CipherUtil2.decrypt

class TorreRixPacketTxProgressView : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Treated as a fraction of the bar; onDraw multiplies it by the width left after the two round
     * caps.
     */
    private var progress = 0f // 进度值
    private var backgroundColor: Int = Color.GRAY // 背景颜色
    private var progressColor: Int = Color.YELLOW
    private var paint: Paint = Paint()

    private fun initPaints() {
        // 解析颜色
        backgroundColor = Color.parseColor(decrypt("")) // 背景颜色
        progressColor = Color.parseColor(decrypt(""))  // 进度颜色

        paint.apply {
            isAntiAlias = true // 抗锯齿
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND // 设置线帽样式
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        val strokeWidth = height // 设置线宽等于高度

        // 设置画笔参数
        paint.strokeWidth = strokeWidth
        paint.color = backgroundColor // 绘制背景

        // 绘制背景线
        canvas?.drawLine(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, strokeWidth / 2, paint)

        // 设置进度画笔颜色
        paint.color = progressColor

        // Example: width 200, height 20 and progress 0.5 give (200 - 20) * 0.5 = 90, so the line
        // runs from x = 10 to x = 100.
        val progressWidth = (width - strokeWidth) * progress // 计算进度宽度

        // 绘制进度线
        if (progress > 0) {
            canvas?.drawLine(
                strokeWidth / 2,
                strokeWidth / 2,
                strokeWidth / 2 + progressWidth,
                strokeWidth / 2,
                paint
            )
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Placed after the property initializers so the paint and colour fields already exist when
     * initPaints overwrites them.
     */
    init {
        initPaints()
    }
}
