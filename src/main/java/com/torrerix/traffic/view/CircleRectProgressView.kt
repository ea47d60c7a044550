/*
 * Draws a vertical fill gauge. A rounded background rectangle comes first, then a rounded fill
 * rising from the bottom to a height of progress times the view height, then a stroked rounded
 * border. initAttributes reads colors, corner radii, border width, inset space and the starting
 * progress from the CircleRectProgressView styleable, configures the three Paint objects and
 * rebuilds radii. onDraw paints the background, progress and border in that order, so the border
 * stays on top of the fill. Setting progress or calling setPgColor invalidates the view, which
 * schedules a redraw with the new value.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torrerix.traffic.R
import unnamed.CipherUtil2
import unnamed.DensityHelper

class CircleRectProgressView : View {
    private var bgColor: Int = Color.parseColor(CipherUtil2.decrypt(""))
    private var progressColor: Int = Color.parseColor(CipherUtil2.decrypt(""))
    private var progressWidth: Float = DensityHelper.dpToPx(context, 20).toFloat()
    private var topRadius: Float = DensityHelper.dpToPx(context, 0).toFloat()
    private var bottomRadius: Float = DensityHelper.dpToPx(context, 0).toFloat()
    private var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var borderColor: Int = Color.parseColor(CipherUtil2.decrypt(""))
    private var borderWidth: Float = DensityHelper.dpToPx(context, 1).toFloat()
    private var space: Float=DensityHelper.dpToPx(context, 0).toFloat()
    /**
     * addRoundRect reads these eight values as x/y radius pairs for top-left, top-right,
     * bottom-right and bottom-left. The first four therefore round the top corners and the last
     * four the bottom ones.
     */
    private var radii = floatArrayOf(topRadius,topRadius,topRadius,topRadius
        , bottomRadius, bottomRadius, bottomRadius, bottomRadius)


    private fun drawBgRect(canvas: Canvas) {

        val path = Path()
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
        // Inset by space on the left, right and top (plus 1px) but reaching the bottom edge, so
        // the fill and the background share the same bottom line.
        path.addRoundRect(RectF(space, space+1, width-space, height.toFloat()), radii, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
    }

    private fun drawProgressRect(canvas: Canvas) {
        // Reapplied on every draw so that a color set through setPgColor takes effect without
        // reconfiguring the paint elsewhere.
        progressPaint.color=progressColor
        val path = Path()
        // The top edge moves down as progress falls. With height 200, space 0 and progress 0.25,
        // the top is 0.75*200+1 = 151, so the fill covers the lowest 49px. With progress 1, the
        // top is 1+space, which lines up with the background.
        path.addRoundRect(RectF(space,((1-progress)*height+1+space),width-space,height.toFloat()), radii, Path.Direction.CW)
        canvas.drawPath(path, progressPaint)
    }

    private fun drawBorderRect(canvas: Canvas) {
        val path = Path()
        // Uses the full view bounds and ignores space, so the border frames the inset background
        // and fill.
        path.addRoundRect(RectF(0f,1f,width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        canvas.drawPath(path, borderPaint)
    }

    /**
     * Stores the value as given and redraws. Only the XML attribute path clamps it to 0..1, the
     * range that drawProgressRect's height formula assumes.
     */
    var progress:Float=0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The loop visits only the attributes actually set in XML, so absent ones keep their field
     * initializer values.
     */
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CircleRectProgressView)
        val indexCount = typedArray.indexCount
        for (index in 0 until indexCount) {
            val attr = typedArray.getIndex(index)
            when (attr) {
                R.styleable.CircleRectProgressView_bg_color -> {
                    bgColor = typedArray.getColor(attr, Color.parseColor(CipherUtil2.decrypt("")))
                }
                R.styleable.CircleRectProgressView_progress_color -> {
                    progressColor = typedArray.getColor(attr, Color.parseColor(CipherUtil2.decrypt("")))
                }
                R.styleable.CircleRectProgressView_progress_width -> {
                    progressWidth = typedArray.getDimension(attr, DensityHelper.dpToPx(context, 20).toFloat())
                }
                R.styleable.CircleRectProgressView_top_radius -> {
                    topRadius = typedArray.getDimension(attr, DensityHelper.dpToPx(context, 0).toFloat())

                }
                R.styleable.CircleRectProgressView_bo_radius -> {
                    bottomRadius = typedArray.getDimension(attr, DensityHelper.dpToPx(context, 0).toFloat())
                }
                R.styleable.CircleRectProgressView_border_color -> {
                    borderColor = typedArray.getColor(attr, Color.parseColor(CipherUtil2.decrypt("")))
                }
                R.styleable.CircleRectProgressView_border_width -> {
                    borderWidth = typedArray.getDimension(attr, DensityHelper.dpToPx(context, 1).toFloat())
                }
                R.styleable.CircleRectProgressView_progress->{
                    // Clamped to 0..1. Assigning through the property setter also calls
                    // invalidate.
                    progress=typedArray.getFloat(attr,0f).coerceIn(0f,1f)
                }
                R.styleable.CircleRectProgressView_space->{
                    space=typedArray.getDimension(attr, DensityHelper.dpToPx(context, 0).toFloat())
                }
            }
        }
        // The TypedArray is recycled back to the pool once every attribute is read, so it must not
        // be touched afterwards.
        typedArray.recycle()
        bgPaint.color = bgColor
        progressPaint.color=progressColor
        progressPaint.strokeWidth=progressWidth
        progressPaint.style=Paint.Style.FILL
        borderPaint.color=borderColor
        borderPaint.strokeWidth=borderWidth
        borderPaint.style=Paint.Style.STROKE
        // Rebuilt here because the field initializer built radii from the radius values before any
        // attribute was read.
        radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
    }

    /**
     * With no AttributeSet, every field keeps its default value, and this call still sets up the
     * paints and radii.
     */
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?)
            : super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    /**
     * The drawing order matters: the fill covers the background, and the stroke drawn last stays
     * visible over both.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBgRect(canvas)
        drawProgressRect(canvas)
        drawBorderRect(canvas)
    }

    /**
     * The new color is applied to progressPaint by drawProgressRect during the redraw that
     * invalidate requests.
     */
    fun setPgColor(color:Int){
        progressColor=color
        invalidate()
    }


}
