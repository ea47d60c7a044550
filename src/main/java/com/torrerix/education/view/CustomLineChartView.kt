/*
 * Draws a single-series line chart of integer values against date labels, with axes, a five-band
 * grid, dots, and a tooltip for the tapped point. setData stores the lists and a scale maximum,
 * then invalidates. onDraw recomputes the plot area from the view size and calls the draw helpers
 * in layering order. Every helper and the touch handler map index to x with the same step
 * (chartWidth over dates.size minus one) and value to y as a fraction of maxValue, so these
 * formulas must stay in sync. A tap selects the nearest point, notifies the listener and redraws
 * with that point highlighted.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.CipherUtil2
import kotlin.math.abs

class CustomLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    /**
     * Initial colors are parsed from CipherUtil2.decrypt output; the setters below replace them at
     * run time.
     */
    private var axisColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    private var lineColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    private var pointColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    private var highlightColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    private var textColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    /**
     * axisPaint draws both the axis lines and all axis text, so one color serves both.
     */
    private val axisPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f
        textSize = 30f
        color = axisColor
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f
        color = axisColor
    }
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        style = Paint.Style.STROKE
        color = lineColor
    }
    private val pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        color = pointColor
    }
    private val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        color = highlightColor
    }
    private val tooltipPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val valuePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 24f
        color = Color.BLACK
    }
    /**
     * Dates and values are matched by index, and x spacing is derived from dates.size.
     */
    private var dates: List<String> = emptyList()
    private var values: List<Int> = emptyList()
    private var label: String = ""
    /**
     * Top of the y scale. setData keeps it at least 10, so the y mapping never divides by zero.
     */
    private var maxValue: Int = 0

    /**
     * Fixed pixel margins around the plot area. Inside this class these members shadow the View
     * padding getters, so the view's own padding does not move the chart.
     */
    private val paddingLeft = 80f
    private val paddingRight = 60f
    private val paddingTop = 40f
    private val paddingBottom = 80f

    // 坐标系尺寸（由 onDraw 中计算）
    private var chartWidth = 0f
    /**
     * Set only in onDraw, so both stay 0 until the first frame is drawn.
     */
    private var chartHeight = 0f

    private var fillColor = 0

    fun setAxisColor(color: Int) {
        axisColor = color
        applyColors()
    }

    fun setFillColor(color: Int) {
        fillColor = color
        applyColors()
    }

    fun setHighlightColor(color: Int) {
        highlightColor = color
        applyColors()
    }

    fun setLineColor(color: Int) {
        lineColor = color
        applyColors()
    }

    fun setPointColor(color: Int) {
        pointColor = color
        applyColors()
    }

    fun setTextColor(color: Int) {
        textColor = color
        applyColors()
    }

    /**
     * Pushes every stored color into the paints, then invalidates so the change shows on the next
     * frame. axisPaint is assigned twice and ends up with textColor.
     */
    private fun applyColors() {
        axisPaint.color = axisColor
        gridPaint.color = axisColor
        linePaint.color = lineColor
        pointPaint.color = pointColor
        highlightPaint.color = highlightColor
        axisPaint.color = textColor
        invalidate() // 重绘
    }

    /**
     * Written by onTouchEvent and read by drawPoints and drawValueLabels.
     */
    private var selectedIndex: Int = -1 // -1表示未选择

    /**
     * Receives the index of the tapped point.
     */
    private var onPointClickListener: ((Int) -> Unit)? = null

    fun setOnPointClickListener(listener: (Int) -> Unit) {
        onPointClickListener = listener
    }

    /**
     * 绘制坐标轴（x轴、y轴）
     * */
    private fun drawAxes(canvas: Canvas) {
        canvas.drawLine(
            paddingLeft, paddingTop + chartHeight,
            paddingLeft + chartWidth, paddingTop + chartHeight,
            axisPaint
        )
        canvas.drawLine(
            paddingLeft, paddingTop,
            paddingLeft, paddingTop + chartHeight,
            axisPaint
        )

    }

    /**
     *
     * 绘制背景网格线
     * */
    private fun drawGrid(canvas: Canvas) {
        val dateCount = dates.size
        // Example: 5 dates across a chartWidth of 400 give an xStep of 100, placing lines at 0,
        // 100 … 400 from paddingLeft. A single date gets one line at the left edge.
        val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth

        // 纵向网格线（每个日期）
        for (i in dates.indices) {
            val x = paddingLeft + i * xStep
            canvas.drawLine(x, paddingTop, x, paddingTop + chartHeight, gridPaint)
        }

        // y轴网格线（5个分割）
        val ySteps = 5
        // The 0..5 loop draws six lines, including the bottom and top edges. With a chartHeight of
        // 300 they are 60 px apart.
        val stepY = chartHeight / ySteps
        for (i in 0..ySteps) {
            val y = paddingTop + chartHeight - i * stepY
            canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridPaint)
        }

    }


    /**
     * 绘制折线
     * */

    private fun drawLineSeries(canvas: Canvas) {
        val dateCount = dates.size
        val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth
        val path = Path()

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            // Screen y grows downward, so the value's share of the height is subtracted from the
            // bottom edge. Example: maxValue 50, chartHeight 300 and value 25 give y = 40 + 300 −
            // 150 = 190.
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            // The first point starts the path and each later point connects to the previous one.
            if (index == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }

        canvas.drawPath(path, linePaint)

    }

    /**
     * 绘制y轴文字
     * */
    private fun drawYLabels(canvas: Canvas) {
        val ySteps = 5
        val stepY = chartHeight / ySteps
        // Example: a maxValue of 13 gives a labelStep of 2.6. After toInt truncation the labels
        // read 0, 2, 5, 7, 10, 13.
        val labelStep = maxValue / ySteps.toFloat()

        for (i in 0..ySteps) {
            val value = (labelStep * i).toInt()
            val y = paddingTop + chartHeight - i * stepY
            val text = value.toString()
            val bounds = Rect()
            // The measured bounds put each label's right edge 10 px left of the y axis. Shifting
            // the baseline down by half the text height centers the label on its grid line.
            axisPaint.getTextBounds(text, 0, text.length, bounds)

            // 文字右对齐，放在y轴左边
            canvas.drawText(
                text,
                paddingLeft - bounds.width() - 10,
                y + bounds.height() / 2,
                axisPaint
            )
        }

    }

    /**
     * 绘制x轴文字
     * */

    private fun drawDateLabels(canvas: Canvas) {
        val dateCount = dates.size
        val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth

        dates.forEachIndexed { index, date ->
            val x = paddingLeft + index * xStep
            val bounds = Rect()
            // The last label is centered on the right edge of the plot area, which equals x when
            // there are two or more dates. With one date, its label goes to the right edge while
            // its point sits at the left.
            axisPaint.getTextBounds(date, 0, date.length, bounds)

            // 居中显示，或者最后一个靠右显示
            val drawX = if (index == dates.size - 1) {
                width - paddingRight - bounds.width() / 2
            } else {
                x - bounds.width() / 2
            }

            // The baseline sits the text height plus 10 px below the x axis.
            canvas.drawText(date, drawX, paddingTop + chartHeight + bounds.height() + 10, axisPaint)
        }

    }

    /**
     *
     * 绘制坐标点
     * */

    private fun drawPoints(canvas: Canvas) {
        val dateCount = dates.size
        val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            // The selected point is drawn with radius 8 in highlightPaint, and every other point
            // with radius 6.
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            // 高亮当前点
            if (index == selectedIndex) {
                canvas.drawCircle(x, y, 8f, highlightPaint)
            } else {
                canvas.drawCircle(x, y, 6f, pointPaint)
            }
        }

    }

    /**
     *
     * 绘制值标签
     * */
    private fun drawValueLabels(canvas: Canvas) {
        val dateCount = dates.size
        val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            val text = value.toString()
            val bounds = Rect()
            valuePaint.getTextBounds(text, 0, text.length, bounds)

            val textX = x - bounds.width() / 2
            // The label's top sits 10 px plus its own height above the point.
            val textY = y - bounds.height() - 10

            // 只显示选中的值
            if (index == selectedIndex) {
                // This local width shadows View.width. The box extends 5 px past the text on each
                // side and 3 px above and below it, with the baseline at textY plus the text
                // height.
                val width = bounds.width() + 10
                val height = bounds.height() + 6
                // 绘制背景
                canvas.drawRoundRect(
                    textX - 5,
                    textY - 3,
                    textX + width - 5,
                    textY + height - 3,
                    4f, 4f,
                    tooltipPaint
                )

                // 绘制文字
                canvas.drawText(
                    text,
                    textX,
                    textY + bounds.height(),
                    valuePaint
                )
            }
        }

    }


    /**
     * 绘制函数
     * */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data nothing is drawn at all, not even the axes.
        if (dates.isEmpty() || values.isEmpty()) return

        // Recomputed every frame so that size changes take effect.
        chartWidth = width - paddingLeft - paddingRight
        chartHeight = height - paddingTop - paddingBottom

        // The call order sets the layering: grid over axes, dots over the line, and the tooltip
        // last so it is on top.
        drawAxes(canvas)
        drawGrid(canvas)

        drawLineSeries(canvas)
        drawPoints(canvas)

        drawDateLabels(canvas)
        drawYLabels(canvas)
        drawValueLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size is 560 × 420 px. EXACTLY takes the parent's size and AT_MOST caps the
        // desired size (an AT_MOST width of 300 gives 300). Any other mode uses the desired size.
        val desiredWidth = (paddingLeft + paddingRight + 420).toInt()
        val desiredHeight = (paddingTop + paddingBottom + 300).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(desiredWidth, widthSize)
            else -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Only ACTION_DOWN is handled, so drags and releases change nothing.
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y

                // 找到最近的点
                val dateCount = dates.size
                // Uses chartWidth and chartHeight from the last onDraw, so hit positions match
                // where the points were drawn.
                val xStep = if (dateCount > 1) chartWidth / (dateCount - 1) else chartWidth

                var minDistance = Float.MAX_VALUE
                var nearestIndex = -1

                values.forEachIndexed { index, value ->
                    val pointX = paddingLeft + index * xStep
                    val pointY = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

                    // Distance is horizontal plus vertical. For example, a tap 30 px across and 15
                    // px down totals 45, under the 50 threshold. Because the comparison is strict,
                    // the lower index wins a tie.
                    val distance = abs(touchX - pointX) + abs(touchY - pointY)
                    if (distance < minDistance) {
                        minDistance = distance
                        nearestIndex = index
                    }
                }

                // 如果点击距离在50像素内，选中该点
                if (nearestIndex != -1 && minDistance < 50f) {
                    // A tap with no point within 50 keeps the previous selection and does not call
                    // the listener.
                    selectedIndex = nearestIndex
                    onPointClickListener?.invoke(nearestIndex)
                    invalidate()
                }
            }
        }
        // Returns true for every event, so the view consumes the whole gesture.
        return true
    }

    /**
     * 外部设置数据
     * */
    fun setData(dates: List<String>, values: List<Int>, label: String = "") {
        this.dates = dates
        this.values = values
        this.label = label

        // Examples: [3, 7] gives 10, [42] gives 42, and an empty list gives 10.
        maxValue = values.maxOrNull()?.coerceAtLeast(10) ?: 10 // 避免最大值为0
        invalidate()
    }


}
