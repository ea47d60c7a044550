/*
 * Draws three diamonds stacked vertically and joined by two vertical lines, stroked with rounded
 * corners. Each diamond fills a width×width square, and the connectors share the height left over.
 * The line colour, stroke width and corner radius come from XML attributes, with defaults of 1dp
 * and 10dp. setPaintColor changes the colour at runtime.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.torrerix.education.R
import unnamed.DensityHelper

class RhombusView : View {
    
    constructor(context: Context): this(context, null)
    
    constructor(context: Context,attributeSet: AttributeSet?): super(context, attributeSet)
    {
        readAttributes(context,attributeSet)
    }

    private var lineColor = Color.parseColor( unnamed.CipherUtil2.decrypt(""))

    /**
     * dp converted to pixels. The attribute reads in the constructor body run after these
     * initializers and replace them.
     */
    private var lineWidth = DensityHelper.dpToPx(context, 1).toFloat()

    private var cornerRadius = DensityHelper.dpToPx(context, 10).toFloat()
    
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    
    private fun readAttributes(context: Context, attributeSet: AttributeSet?){
    
        // The TypedArray is recycled once the three values are read; the paint colour and stroke
        // style are set from them.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.RhombusView)
        
        lineColor= a.getColor(R.styleable.RhombusView_line_color, Color.parseColor( unnamed.CipherUtil2.decrypt("")))
    
        lineWidth = a.getDimension(R.styleable.RhombusView_line_width, DensityHelper.dpToPx(context, 1).toFloat())
    
        cornerRadius = a.getDimension(R.styleable.RhombusView_line_corner, DensityHelper.dpToPx(context, 10).toFloat())
        
        a.recycle()
    
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.strokeWidth
        
        
    }
    
    private fun drawRhombus(canvas: Canvas) {
        
       val path = Path()
    
        // Stroke width and corner effect are applied at each draw, so the attribute values take
        // effect here.
        paint.strokeWidth = lineWidth
    
        val cornerPathEffect =  CornerPathEffect(cornerRadius)
        paint.pathEffect = cornerPathEffect
    
        val centerX = width / 2f
        // centerY is the connector length. Example: width 100, height 400 gives centerX 50 and
        // centerY 50; the diamonds span 0–100, 150–250 and 300–400. A height below 3×width makes
        // it negative, and the shapes overlap.
        val centerY = (height - width*3) / 2f
        
        path.moveTo(centerX, 0f)
        path.lineTo(0f, centerX)
        path.lineTo(centerX, width.toFloat())
        path.lineTo(width.toFloat(), centerX)
        path.close()
        canvas.drawPath(path, paint)
        // Rewinding clears the path, so each drawPath strokes only the next segment.
        path.rewind()
    
        path.moveTo(centerX, width.toFloat())
        path.lineTo(centerX, width.toFloat()+centerY)
        canvas.drawPath(path, paint)
        path.rewind()
    
        
        path.moveTo(centerX, width.toFloat()+centerY)
        path.lineTo(0f, width.toFloat()+centerX+centerY)
        path.lineTo(centerX, width*2f+centerY)
        path.lineTo(width.toFloat(), width.toFloat()+centerX+centerY)
        path.close()
        canvas.drawPath(path, paint)
        path.rewind()
    
    
        path.moveTo(centerX, width*2f+centerY)
        path.lineTo(centerX, width*2f+centerY*2)
        canvas.drawPath(path, paint)
        path.rewind()
    
    
        path.moveTo(centerX, width*2f+centerY*2)
        path.lineTo(0f, width*2f+centerY*2+centerX)
        path.lineTo(centerX, width*3f+centerY*2)
        path.lineTo(width.toFloat(), width*2f+centerY*2+centerX)
        path.close()
        canvas.drawPath(path, paint)
        
    }

    override fun onDraw(canvas: Canvas) {

        // The shape is drawn before the base View draws.
        drawRhombus(canvas)

        super.onDraw(canvas)
    }

    fun setPaintColor(color: Int) {
        lineColor = color
        // The paint colour is otherwise set only in readAttributes, so it is updated here directly
        // before the redraw.
        paint.color = color
        invalidate()
    }

}
