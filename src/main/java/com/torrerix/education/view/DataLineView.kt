/*
 * Draws a line chart with three series over a row of date labels: the poem and idiom score series
 * scale against a left axis running from 0 to maxYValue, and the time series scales against a
 * right axis labelled 0 to 24. Data arrives as string lists through the setters, and each data
 * setter triggers a redraw. The colour setters don't, so a new colour shows only on the next
 * redraw. onDraw draws the axes first because the line methods read the tick positions that the
 * axis methods store in yAxisPoints, rightAxisPoints and xAxisPoints. Touches are reduced to a
 * left or right swipe callback when the finger lifts.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.data.PointData
import kotlin.jvm.JvmOverloads
import kotlin.math.floor
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.TextMeasureUtils

/**
 * Index i of every series list pairs with date i, so no series may be longer than dateData. Each
 * point looks up dateData[index] and xAxisPoints[index].
 */
class DataLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 定义需要显示的数据点
    // 记录诗词积分和成语积分的点
    private val poemPoints = mutableListOf<PointData>()
    /**
     * Pixel positions of the plotted points, cleared and refilled on every draw.
     */
    private val idiomPoints = mutableListOf<PointData>()
    private val timePoints = mutableListOf<PointData>()

    //日期
    private var dateData: List<String> = listOf()

    // 成语积分、诗词积分和答题时间数据
    private var poemData: List<String> = mutableListOf()
    /**
     * Values stay as strings and are parsed with toFloat() at draw time, so a non-numeric entry
     * throws inside onDraw.
     */
    private var idiomData: List<String> = mutableListOf()
    /**
     * Treated as minutes: drawTimeLine divides each value by 60 to place it on the 0 to 24 hour
     * axis.
     */
    private var timeData: List<String> = mutableListOf()

    /**
     * A colour int of 0 is fully transparent, so a series is invisible until its colour setter is
     * called.
     */
    private var poemColor: Int = 0
    private var idiomColor: Int = 0
    private var timeColor: Int = 0


    // 记录Y轴刻度点
    private val yAxisPoints = mutableListOf<PointData>()

    // 右Y轴点
    private val rightAxisPoints = mutableListOf<PointData>()

    // x轴对应的点
    private val xAxisPoints = mutableListOf<PointData>()

    /**
     * Score values are divided by this number, and computeLabels requires it to be greater than 0.
     */
    private var maxYValue: Int = 100


    // 存储最高刻度相关值
    private var topLabelHeight: Float = 0f
    private var rightLabelHeight: Float = 0f
    /**
     * The down position, compared with the up position to choose the swipe direction.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    private var moveCallback: MoveListener? = null

    /**
     * One stroke paint is shared by all three lines, and each draw method sets its colour before
     * use.
     */
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    /**
     * The fill paint for the dots; its colour is also reset per series, and the radius is passed
     * to drawCircle.
     */
    private val pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        strokeWidth = 20f
        style = Paint.Style.FILL
    }

    // 声明一个用于绘制文字的画笔
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        textSize = 26f
    }

    /**
     * 计算Y轴上的点
     * canvas：画布
     * 高：视图高度
     */
    private fun drawLeftYAxis(canvas: Canvas, height: Float) {
        yAxisPoints.clear()
        // With maxYValue 100, the interval is floor(100 / 5) = 20, giving the labels 0, 20, 40,
        // 60, 80 and 100.
        val intLabels = computeLabels(0, maxYValue, 6)

        val topLabelBounds =
            TextMeasureUtils.getTextBounds(textPaint, intLabels.first().toString())
        // The height of the first label is stored so that the poem and idiom lines can use it as
        // their top offset.
        topLabelHeight = topLabelBounds.height().toFloat()  // 保存最高刻度高度
        val topLabelWidth = topLabelBounds.width().toFloat()

        val tempHeight =
            height - topLabelBounds.height() - AppInitializer.dpToPx(10f) // 预留空间顶部标高空间
        // The vertical gap between consecutive tick rows.
        val avv = tempHeight / 6
        val lastLabelBounds =
            TextMeasureUtils.getTextBounds(textPaint, intLabels.last().toString())
        intLabels.forEachIndexed { index, label ->
            var bounds = TextMeasureUtils.getTextBounds(textPaint, label.toString())
            // Each label starts at the last label's width minus its own width, which right-aligns
            // the labels to the last one. For example, if the last label is 30px wide and a label
            // is 20px wide, that label starts at x = 10.
            var leftx = lastLabelBounds.width() - bounds.width()
            // Index 0 gets the largest y, so labels climb upward as the index grows.
            var lefty = tempHeight - (avv * index + bounds.height())
            // yAxisPoints[0] is the bottom tick and the last entry is the top tick; the line
            // methods rely on this order.
            yAxisPoints.add(PointData(leftx.toFloat(), lefty))
            canvas.drawText(label.toString(), leftx.toFloat(), lefty, textPaint)
        }

    }

    /**
     * 计算右边Y轴上的点
     * canvas：画布
     * 高：视图高度
     * rightOffset：右边偏移量
     */
    private fun drawRightYAxis(canvas: Canvas, height: Float, rightOffset: Float) {
        rightAxisPoints.clear()
        // The interval is floor(24 / 4) = 6, giving the labels 0, 6, 12, 18 and 24.
        var rightLabels = computeLabels(0, 24, 5)

        var rightLabelBounds =
            TextMeasureUtils.getTextBounds(textPaint, rightLabels.first().toString())
        rightLabelHeight = rightLabelBounds.height().toFloat()
        // The labels sit left of the right edge by their width plus a dpToPx(10f) gap.
        val rightx = (rightOffset - rightLabelBounds.width()) - AppInitializer.dpToPx(10f)

        val tempHeight = height - rightLabelBounds.height() - AppInitializer.dpToPx(10f)
        val avv = tempHeight / 6

        rightLabels.forEachIndexed { index, label ->
            val righty = tempHeight - (avv * index + rightLabelBounds.height())
            rightAxisPoints.add(PointData(rightx, righty))
            canvas.drawText(label.toString(), rightx, righty, textPaint)
        }

    }

    /**
     * 计算刻度
     * 第一个参数是起始数值，第二个参数是最大刻度，第三个参数是定义等分数
     */
    private fun computeLabels(
        startValue: Int = 0, maxValue: Int, divisions: Int
    ): List<Int> {
        // Throws IllegalArgumentException when maxValue is not above startValue, for example after
        // setMaxYData(0).
        require(maxValue > startValue) { CipherUtil2.decrypt("") }
        // The interval is floored, so the top label can fall short of maxValue. For example, 0 to
        // 99 with 6 divisions gives an interval of 19 and a top label of 95.
        val interval = floor((maxValue - startValue) / (divisions - 1).toDouble()).toInt()
        val labels = ArrayList<Int>(divisions)
        for (i in 0 until divisions) {
            labels.add(startValue + i * interval)
        }
        return labels
    }

    /**
     * 画日期X轴
     * canvas：画布
     * 宽：视图宽度
     */
    private fun drawXAxis(canvas: Canvas, width: Float) {
        xAxisPoints.clear()
        val firstLabelBounds =
            TextMeasureUtils.getTextBounds(textPaint, dateData.first())
        val topLabelWidth = firstLabelBounds.width().toFloat()

        // The baseline uses the view's own height and sits one label height above the bottom edge.
        val bottomLabelHeight = height - firstLabelBounds.height()
        val firstItemTextBounds =
            TextMeasureUtils.getTextBounds(textPaint, dateData[0])


        val availableWidth = width - firstItemTextBounds.width() - AppInitializer.dpToPx(10f)
        // The width is always split into 7 slots, whatever the size of dateData.
        val averageX = availableWidth / 7
        dateData.forEachIndexed { index, item ->
            var dataX = topLabelWidth + (averageX * index + firstLabelBounds.width())
            var dataY = bottomLabelHeight.toFloat()
            xAxisPoints.add(PointData(dataX, dataY))

            canvas.drawText(item, dataX, dataY, textPaint)
        }

    }

    /**
     * 绘制诗词积分线
     * canvas：画布
     */
    @SuppressLint("SuspiciousIndentation")
    private fun drawPoemLine(canvas: Canvas) {
        poemPoints.clear()
        pointPaint.color = poemColor
        // Bottom tick y minus top tick y; this is positive because screen y grows downward.
        var chartHeight = yAxisPoints[0].yPointValue - yAxisPoints[yAxisPoints.size - 1].yPointValue

        poemData.forEachIndexed { index, item ->
            var itemTextBounds =
                TextMeasureUtils.getTextBounds(textPaint, dateData[index])

            // The fraction of the way down from the top. With maxYValue 100 and an item of "25",
            // avg = 0.75.
            var avg = (maxYValue - item.toFloat()) / maxYValue
            // A score equal to maxYValue lands at topLabelHeight plus 12dp, and a score of 0 lands
            // chartHeight lower.
            var dataPointY =
                avg * chartHeight + topLabelHeight + AppInitializer.dpToPx(12f)
            // Centres the dot over its date label.
            var dataPointX =
                xAxisPoints[index].xPointValue + itemTextBounds.width() / 2f
            // A point that would land at or above the top edge is pulled back onto a tick row
            // taken from yAxisPoints.
            if (dataPointY <= 0) {
                dataPointY = yAxisPoints[rightAxisPoints.size - 1].yPointValue
            }
            poemPoints.add(PointData(dataPointX, dataPointY))
            canvas.drawCircle(dataPointX, dataPointY, 6f, pointPaint)

        }
        // The path starts at the first point and lines through every point, so a single value
        // draws only its dot.
        val poemLine = Path().apply {
            linePaint.color = poemColor
            if (poemPoints.isNotEmpty()) {
                this.moveTo(poemPoints[0].xPointValue, poemPoints[0].yPointValue)
            }
            poemPoints.forEach {
                this.lineTo(it.xPointValue, it.yPointValue)
            }
        }
        canvas.drawPath(poemLine, linePaint)

    }

    /**
     * Applies the same mapping as drawPoemLine to idiomData with idiomColor, so both score lines
     * share the left axis and maxYValue.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun drawIdiomLine(canvas: Canvas) {
        idiomPoints.clear()
        pointPaint.color = idiomColor
        var chartHeight = yAxisPoints[0].yPointValue - yAxisPoints[yAxisPoints.size - 1].yPointValue

        idiomData.forEachIndexed { index, item ->
            var xtextBounds =
                TextMeasureUtils.getTextBounds(textPaint, dateData[index])
            var avg = (maxYValue - item.toFloat()) / maxYValue
            var dataPointY =
                avg * chartHeight + topLabelHeight + AppInitializer.dpToPx(12f)

            var dataPointX =
                xAxisPoints[index].xPointValue + xtextBounds.width() / 2f

            if (dataPointY <= 0) {
                dataPointY = yAxisPoints[rightAxisPoints.size - 1].yPointValue
            }

            idiomPoints.add(PointData(dataPointX, dataPointY))
            canvas.drawCircle(dataPointX, dataPointY, 6f, pointPaint)

        }
        val idiomLine = Path().apply {
            linePaint.color = idiomColor
            if (idiomPoints.isNotEmpty()) {
                this.moveTo(idiomPoints[0].xPointValue, idiomPoints[0].yPointValue)
            }
            idiomPoints.forEach {
                this.lineTo(it.xPointValue, it.yPointValue)
            }
        }
        canvas.drawPath(idiomLine, linePaint)


    }

    /**
     * 绘制答题时间线
     * canvas：画布
     */
    @SuppressLint("SuspiciousIndentation")
    private fun drawTimeLine(canvas: Canvas) {
        timePoints.clear()
        pointPaint.color = timeColor
        // The span between the right axis's bottom and top ticks.
        val chartHeight =
            rightAxisPoints[0].yPointValue - rightAxisPoints[rightAxisPoints.size - 1].yPointValue

        timeData.forEachIndexed { index, item ->
            val xTextBounds =
                TextMeasureUtils.getTextBounds(textPaint, dateData[index])
            // For an item of "360", 360 / 60 = 6 hours and (24 - 6) / 24 = 0.75.
            var avg = (24f - (item.toFloat() / 60)) / 24
            // This is measured from the top right tick lifted by 5dp: 24 hours sits there, and 0
            // sits chartHeight lower.
            var dataPointY =
                (avg * chartHeight) + rightAxisPoints[rightAxisPoints.size - 1].yPointValue - AppInitializer.dpToPx(
                    5f
                )
            var dataPointX = xAxisPoints[index].xPointValue + xTextBounds.width() / 2f
            // A result at or above the top edge is clamped to the top right tick.
            if (dataPointY <= 0) {
                dataPointY = rightAxisPoints[rightAxisPoints.size - 1].yPointValue
            }
            timePoints.add(PointData(dataPointX, dataPointY))
            canvas.drawCircle(dataPointX, dataPointY, 6f, pointPaint)

        }
        val timeLine = Path().apply {
            linePaint.color = timeColor
            if (timePoints.isNotEmpty()) {
                this.moveTo(timePoints[0].xPointValue, timePoints[0].yPointValue)
            }
            timePoints.forEach {
                this.lineTo(it.xPointValue, it.yPointValue)
            }
        }
        canvas.drawPath(timeLine, linePaint)

    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 如果有数据
        if (dateData.isNotEmpty() && timeData.isNotEmpty() && idiomData.isNotEmpty() && poemData.isNotEmpty()) {

            // The axes must come before the lines, which read the tick lists these calls fill.
            drawLeftYAxis(canvas, height.toFloat()) // 绘制Y轴

            drawRightYAxis(canvas, height.toFloat(), width.toFloat()) // 绘制右侧Y轴
            drawXAxis(canvas, width.toFloat()) // 绘制X轴

            drawPoemLine(canvas) // 绘制诗词积分线

            drawIdiomLine(canvas) // 绘制成语积分线

            drawTimeLine(canvas) // 绘制答题时间线

        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and still returns true.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_UP -> {
                // Only a rightward move of more than 10px counts as a right swipe; anything else,
                // including a tap, calls onSwipeLeft. For example, a down at 100 and an up at 105
                // gives left.
                if (event.x - touchStartX > 10) {
                    moveCallback?.onSwipeRight()

                } else {
                    moveCallback?.onSwipeLeft()

                }

                touchStartX = 0f
                touchStartY = 0f

            }
        }
        // Consuming every event keeps the view receiving the MOVE and UP events of the gesture.
        return true
    }

    /**
     * The dates also set how many points each series can draw.
     */
    fun setDateData(data: List<String>) {
        dateData = data
        invalidate()
    }


    /**
     * 成语积分的数据
     */
    fun setIdiomData(data: List<String>) {
        idiomData = data
        invalidate()
    }

    /**
     * 成语积分画笔颜色
     */
    fun setIdiomPaintColor(color: Int) {
        // Does not invalidate, so the change appears on the next redraw.
        idiomColor = color
    }

    /**
     * 设置最大积分
     */
    fun setMaxYData(value: Int) {
        // Redrawing rebuilds the poem points against the new scale.
        poemPoints.clear()
        maxYValue = value
        invalidate()

    }

    /**
     * 滑动监听事件
     */
    fun setMoveCallback(callback: MoveListener) {
        moveCallback = callback
    }

    /**
     * 诗词积分的数据
     */
    fun setPoemData(data: List<String>) {
        poemData = data
        invalidate()
    }

    /**
     * 设置画笔颜色
     */
    fun setPoemPaintColor(color: Int) {
        poemColor = color
    }

    /**
     * 设置右边时间数据
     */
    fun setTimeData(data: List<String>) {
        timeData = data
        invalidate()
    }

    /**
     * 设置右边时间画笔颜色
     */
    fun setTimePaintColor(color: Int) {
        timeColor = color
    }

    /**
     * 监听
     */
    interface MoveListener {
        fun onSwipeLeft()
        fun onSwipeRight()
    }

}
