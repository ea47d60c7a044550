/*
 * Captures a handwritten signature as a bitmap. While a finger moves, points are smoothed into
 * path and drawn live on top of signatureBitmap. On lift or cancel the stroke is painted into the
 * bitmap through bitmapCanvas, and path is cleared. The bitmap is created in onSizeChanged, so
 * strokes finished before the first layout are not kept, and a size change replaces the bitmap
 * with a blank one. getSignatureBitmap hands out a read-only copy.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class SignatureView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()

    private val linePaint: Paint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 5f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
        isAntiAlias = true
        isDither = true
        alpha = 255
    }

    private var drawing = false
    private var signatureBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Minimum movement in pixels, on either axis, before a MOVE event adds a segment; smaller
     * jitters are ignored.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        // With a screen density of 2.0, 3dp becomes 6px, which replaces the 5f set on linePaint.
        setLineWidth(dpToPx(3f)) // 设置默认线宽
    }

    private fun isBlank(bitmap: Bitmap): Boolean {
        return IntArray(1).let {
            bitmap.getPixel(0, 0)
            it[0] == 0
        }
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
    fun clearSignature(){
        signatureBitmap?.eraseColor(Color.TRANSPARENT)
        path.reset()
        invalidate()
        drawing = false
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
    }

    fun getLineColor(): Int = linePaint.color

    fun setLineAlpha(alpha: Int) {
        linePaint.alpha = alpha.coerceIn(0, 255)
    }

    fun getLineAlpha(): Int = linePaint.alpha

    fun setLineWidth(width: Float) {
        linePaint.strokeWidth = width.coerceAtLeast(1f)
    }

    fun getLineWidth(): Float = linePaint.strokeWidth

    fun getSignatureBitmap(): Bitmap? {
        // Returns null until the view has been sized; otherwise it returns an immutable ARGB_8888
        // copy, so later drawing does not alter it.
        return signatureBitmap?.copy(Bitmap.Config.ARGB_8888, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        signatureBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
        canvas.drawPath(path, linePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 创建ARGB_8888格式的Bitmap，确保透明能力
        signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT) // 初始化为全透明
        }
        bitmapCanvas = Canvas(signatureBitmap!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
                invalidate()
                drawing = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                // The previous point is the control and the midpoint is the end, which rounds off
                // corners. For example, last (0,0), new (20,10) and a slop of 8 give
                // quadTo(0,0,10,5), and (20,10) becomes the last point.
                if (dx > touchSlop || dy > touchSlop) {
                    val controlX = (lastX + x) / 2
                    val controlY = (lastY + y) / 2
                    path.quadTo(lastX, lastY, controlX, controlY)
                    lastX = x
                    lastY = y
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The curve ends at a midpoint, so it is extended to the last accepted point
                // before being committed.
                path.lineTo(lastX, lastY)
                bitmapCanvas?.drawPath(path, linePaint)
                path.reset()
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
