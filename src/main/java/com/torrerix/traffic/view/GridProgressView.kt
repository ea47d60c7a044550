/*
 * A View that draws lineCount dashed horizontal lines, evenly spaced upward from the bottom edge.
 * The dash color, line count, dash length and gap come from XML attributes when the view is
 * constructed. The setters change the color, the count or the stroke width on the shared paint and
 * call invalidate, so the grid redraws with the new values.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.torrerix.traffic.R

import unnamed.CipherUtil2

//网格进度View
class GridProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    private var lineCount = 10
    private var dashColor = Color.parseColor(CipherUtil2.decrypt(""))
    private var dashWidth = 10f //线长
    private var dashSpace = 5f //线间距
    private var strokeWidth = 2f //线宽
    /**
     * This is declared before the init block, so it already exists when loadAttributes changes its
     * color.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dashColor
        strokeWidth = this@GridProgressView.strokeWidth
        style = Paint.Style.STROKE
    }
    init {
        loadAttributes(context,attributeSet)
    }

    private fun drawGrid(canvas: Canvas){
        // The dash effect is rebuilt on every draw so that dash lengths read from attributes are
        // applied.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth,dashSpace),0f)
        val height = height
        val width = width
        // For example, a height of 200 with 10 lines gives a spacing of 20, so lines are drawn at
        // y values 200, 180 and so on down to 20, and none is drawn at y 0.
        val lineSpace = height / lineCount.toFloat()
        var offsetY = height
        for(it in 0 until lineCount){
            canvas.drawLine(0f,offsetY-it * lineSpace,width.toFloat(),offsetY-it * lineSpace,paint)
        }
    }

    private fun loadAttributes(context: Context, attributeSet: AttributeSet?) {

        val mAttr = context.obtainStyledAttributes(attributeSet,R.styleable.GridProgressView)
        val attrCount = mAttr.indexCount
        // indexCount covers only the attributes set in XML, so any attribute left out keeps its
        // field default.
        for(index in 0 until attrCount ){
            val attr = mAttr.getIndex(index)
            if(attr == R.styleable.GridProgressView_line_count){
                lineCount = mAttr.getInt(attr,10)
            }else if(attr == R.styleable.GridProgressView_dash_color){
                dashColor = mAttr.getColor(attr,Color.parseColor(CipherUtil2.decrypt("")))
                // The paint was already created with the old color, so it must be updated as well.
                paint.color = dashColor
            }else if(attr == R.styleable.GridProgressView_dash_width){
                dashWidth = mAttr.getDimension(attr,10f)
            }else if(attr == R.styleable.GridProgressView_dash_space){
                dashSpace = mAttr.getDimension(attr,5f)
            }
        }
        // The TypedArray is recycled after reading, as the framework requires.
        mAttr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
    }

    //设置网格颜色
    fun setDashColor(color: Int){
        dashColor = color
        paint.color = dashColor
        invalidate()
    }
    //设置线Count
    fun setDashCount(count: Int){
        lineCount = count
        invalidate()
    }
    //设置线宽
    fun setDashWidth(width: Float){
        // The new width goes straight onto the paint, since drawGrid does not reread strokeWidth.
        strokeWidth = width
        paint.strokeWidth = strokeWidth
        invalidate()
    }

}
