/*
 * Draws a pie chart that fills the whole view, with one filled sector per PieChartData entry and a
 * text label placed inside each sector. Each entry's weight is turned into a sweep angle, and the
 * sectors follow one another clockwise from the positive x axis. Labels are drawn in a second pass
 * after every sector, so later sectors cannot paint over earlier labels. Both setters store their
 * value and call invalidate, so the change appears on the next onDraw.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torrerix.education.data.PieChartData
import unnamed.CipherUtil2
import unnamed.DensityHelper
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 饼图
 */
class PieChartView:View {

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int): super(context, attributeSet, defStyle)

    private var pieChartList:MutableList<PieChartData> = arrayListOf()
    private var fillPaint:Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decode(""))
        textSize = DensityHelper.spToPx(context, 14).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private var textColor:Int = Color.parseColor(CipherUtil2.decode(""))

    private fun drawPie(canvas: Canvas){
        // Moving the origin to the view centre lets the oval and the label points use coordinates
        // centred on zero. Because the oval spans the full width and height, a view that is not
        // square draws an elliptical pie.
        canvas.translate(width / 2f, height / 2f)
        val rectF = RectF(-width / 2f, -height / 2f, width / 2f, height / 2f)
        var startAngle = 0f

        val textPointList = mutableListOf<Pair<Float, Float>>()
        // The colour is copied into the paint on every draw, so setTextColor replaces the colour
        // set when the paint is created.
        textPaint.color = textColor

        for (pieChartData in pieChartList) {
            fillPaint.color = pieChartData.color
            // Weight is used as a fraction of the full circle. For example, weights 0.25 and 0.75
            // give sectors of 90 and 270 degrees.
            val sweepAngle = pieChartData.weight * 360f
            canvas.drawArc(rectF, startAngle, sweepAngle, true, fillPaint)

            // The label sits on the sector's middle angle. For a sector that starts at 90 degrees
            // and sweeps 270, that angle is 225 degrees.
            val angle = startAngle + (sweepAngle / 2)

            // The radius is a quarter of the width, which is half of the horizontal radius.
            // Degrees are converted to radians for cos and sin, and y grows downward, matching the
            // clockwise angles used by drawArc.
            val x = (width / 4f * cos((angle * PI / 180))).toFloat()
            val y = (width / 4f * sin((angle * PI / 180))).toFloat()
            textPointList.add(Pair(x, y))

            startAngle += sweepAngle
        }

        // Labels are matched to points by index, since both lists were filled in the same order.
        pieChartList.forEachIndexed {index, pieChartData ->
            val x = textPointList[index].first
            val y = textPointList[index].second
            // With center alignment, x is the text's horizontal centre and y is its baseline.
            canvas.drawText(pieChartData.text, x, y, textPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPie(canvas)
    }

    fun setPieChartList(list: MutableList<PieChartData>){
        pieChartList = list
        invalidate()
    }

    fun setTextColor(color: Int){
        textColor = color
        invalidate()
    }
}
