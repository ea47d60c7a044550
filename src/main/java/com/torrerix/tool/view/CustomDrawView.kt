/*
 * Lets the user draw freehand strokes or erase them by touch, keeping three layers: a committed
 * base bitmap, a preview bitmap holding finished strokes, and the live path still under the
 * finger. A touch sequence builds drawPath from quadratic curves, and on lift the path is rendered
 * onto the preview layer, with eraser strokes also collected in erasePath. commitDrawing clears
 * erasePath from the base, copies the preview onto it and empties the preview. onDraw,
 * getDrawingSnapshot and hasDrawing combine the same layers, while getDrawingData exports only the
 * base as PNG. The bitmaps exist only after onSizeChanged reports a positive size.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.ByteArrayOutputStream
import unnamed.CipherUtil2
import unnamed.DensityHelper

/**
 * 自定义绘图视图
 * 支持使用 Path 绘制贝塞尔曲线，创建线条画
 * 支持使用 Canvas 实现橡皮擦功能
 * 分为底图和预览层：笔迹先绘制到预览层，提交时合并到底图，橡皮擦路径提交时同时擦除底图
 */
class CustomDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    // 底图Bitmap（存储多层绘制的结果）
    private var baseBitmap: Bitmap? = null
    /**
     * Draws into baseBitmap and is recreated together with it on each size change.
     */
    private var baseCanvas: Canvas? = null
    /**
     * While false, touches go to the default View handling and no stroke is drawn.
     */
    private var clickable = false

    // 预览Bitmap（当前正在绘制的一层）
    private var previewBitmap: Bitmap? = null
    private var previewCanvas: Canvas? = null

    // 绘制相关
    private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        style = Paint.Style.STROKE
        strokeWidth = DensityHelper.dpToPx(context, 4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    // 橡皮擦Paint
    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityHelper.dpToPx(context, 4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // CLEAR makes covered pixels transparent, so this paint removes content instead of adding
        // it. On the preview layer it only removes uncommitted strokes, and the base is erased
        // later from erasePath.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Holds the live stroke and is empty between touch sequences.
     */
    private val drawPath = Path()
    // 本次橡皮擦经过的路径，提交时擦除底图
    private val erasePath = Path()
    /**
     * Last accepted touch point, which is also the control point of the next quadTo segment.
     */
    private var lastX = 0f
    private var lastY = 0f

    // 橡皮擦模式
    private var eraserMode = false

    // 绘制完成回调
    private var drawingCompleteListener: (() -> Unit)? = null


    // 当前画笔颜色（使用 var 以便动态修改）
    private var paintColor = Color.parseColor(CipherUtil2.decrypt(""))

    init {
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 判断Bitmap是否包含实际内容
     * 遍历所有像素，若有任意像素 alpha > 0 则视为有内容
     */
    private fun hasPixels(bitmap: Bitmap): Boolean {
        return try {
            // Reads every pixel into a single array of width times height ints, so a 1080x1920
            // view allocates about two million ints per call.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // ushr 24 extracts the alpha byte of an ARGB int. For example, 0x80FF0000 gives 0x80
            // and counts as content.
            pixels.any { (it ushr 24) > 0 }
        } catch (e: Exception) {
            // An exception is reported as content rather than as empty.
            true
        }
    }

    /**
     * 清除预览层和当前路径
     */
    fun clearDrawing() {
        // The base bitmap is untouched, so only work not yet committed is discarded.
        previewBitmap?.eraseColor(Color.TRANSPARENT)
        drawPath.reset()
        erasePath.reset()
        invalidate()
    }

    /**
     * 保存预览层到底图（合并当前绘制内容到底图）
     * @param commitPreviewAlso 是否先将尚未提交的路径绘制到预览层
     *   - true：先将当前路径绘制到预览层，再合并到底图
     *   - false：直接合并预览层（已通过 lineTo 绘制到 preview 的内容）
     */
    @JvmOverloads
    fun commitDrawing(commitPreviewAlso: Boolean = true) {
        // 如果还有未提交的路径，根据模式绘制到预览层
        if (commitPreviewAlso && !drawPath.isEmpty) {
            // drawPaint's color is reassigned on every use, so a setPaintColor call takes effect
            // on the next draw.
            val paint = if (eraserMode) {
                eraserPaint
            } else {
                drawPaint.apply {
                    color = paintColor
                }
            }
            previewCanvas?.drawPath(drawPath, paint)
            // The eraser stroke is recorded so the same path can clear the base below.
            if (eraserMode) erasePath.addPath(drawPath)
            drawPath.reset()
        }

        // 先按橡皮擦路径擦除底图，再将预览层合并到底图
        baseCanvas?.drawPath(erasePath, eraserPaint)
        // erasePath is redrawn on the base with eraserPaint's current width, which may differ from
        // the width in use when the stroke was made. Resetting it stops the same region from being
        // erased again on the next commit.
        erasePath.reset()
        // Merging after erasing keeps the preview strokes just copied. In the reverse order, the
        // eraser would also remove them.
        previewBitmap?.let { baseCanvas?.drawBitmap(it, 0f, 0f, null) }

        // 清空预览层
        previewBitmap?.eraseColor(Color.TRANSPARENT)

        invalidate()
    }

    /**
     * 获取绘图数据（PNG数据）
     * 只返回底图内容
     */
    fun getDrawingData(): ByteArray? {
        // Null until the view first gets a positive size.
        val bitmap = baseBitmap ?: return null
        return try {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取完整绘图快照（底图 + 预览层 + 当前笔迹）的 Bitmap 副本。
     */
    fun getDrawingSnapshot(): Bitmap? {
        val w = width
        val h = height
        if (w <= 0 || h <= 0) return null

        val snapshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(snapshot)

        // 底图（已提交的笔迹）
        baseBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        // 预览层
        previewBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        // 尚未提交到预览层的实时笔迹
        if (!drawPath.isEmpty) {
            // Uses the same paint choice as onDraw. An eraser path here clears snapshot pixels,
            // including base content, so the copy matches what is on screen.
            val paint = if (eraserMode) {
                eraserPaint
            } else {
                drawPaint.apply {
                    color = paintColor
                }
            }
            canvas.drawPath(drawPath, paint)
        }

        return snapshot
    }

    /**
     * 生成空白底图的 PNG 数据
     */
    fun getEmptyDrawingData(): ByteArray? {
        val w = width
        val h = height
        if (w <= 0 || h <= 0) return null
        // A new ARGB_8888 bitmap starts fully transparent, so the result is a transparent PNG of
        // the view's size, whatever has been drawn.
        val emptyBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        return try {
            val stream = ByteArrayOutputStream()
            emptyBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Layers are painted bottom to top: base, preview, then the live stroke, so later strokes
     * cover earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 先绘制底图（背景层，包含所有已保存的绘制内容）
        baseBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        // 再绘制预览层（当前正在绘制的一层，在底图之上）
        previewBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        // 绘制当前正在绘制的路径（在预览层上实时显示）
        if (!drawPath.isEmpty) {
            val paint = if (eraserMode) {
                eraserPaint
            } else {
                drawPaint.apply {
                    color = paintColor
                }
            }
            canvas.drawPath(drawPath, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Each size change replaces both bitmaps with blank ones, discarding all drawn or
            // loaded content. A zero size keeps the old bitmaps.
            baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            baseCanvas = Canvas(baseBitmap!!)
            previewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            previewCanvas = Canvas(previewBitmap!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!clickable) return super.onTouchEvent(event)

        val x = event.x
        val y = event.y

        // event.action is not masked, so pointer-down and pointer-up events from extra fingers
        // match none of these cases and fall through to the default handling.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 橡皮擦和画笔都只在预览层工作
                drawPath.reset()
                drawPath.moveTo(x, y)
                lastX = x
                lastY = y
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                // Moves under 3 px on both axes are dropped and lastX/lastY stay put. From
                // (10,10), a move to (12,11) is skipped, while a move to (13,11) is accepted.
                if (dx >= 3 || dy >= 3) {
                    // 使用quadTo创建平滑曲线（贝塞尔曲线）
                    drawPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Closes the half segment that quadTo left out by running straight to the lift
                // point.
                drawPath.lineTo(x, y)

                // 根据模式选择画笔
                val paint = if (eraserMode) {
                    eraserPaint
                } else {
                    drawPaint.apply {
                        color = paintColor
                    }
                }

                // 将路径绘制到预览层
                previewCanvas?.drawPath(drawPath, paint)
                // The eraser has so far cleared only the preview layer, and the base is erased
                // from erasePath on commit.
                if (eraserMode) erasePath.addPath(drawPath)

                // 重置路径
                drawPath.reset()
                invalidate()

                // 触发绘制完成回调
                drawingCompleteListener?.invoke()

                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 加载绘图数据
     */
    fun loadDrawingData(drawData: ByteArray) {
        try {
            // Data that cannot be decoded returns here without clearing anything.
            val bitmap = BitmapFactory.decodeByteArray(drawData, 0, drawData.size) ?: return
            clearDrawing()
            // The image is drawn at the origin over whatever the base already holds, because
            // clearDrawing leaves the base intact. With no size yet, baseBitmap is null and
            // nothing is drawn.
            baseBitmap?.let { Canvas(it).drawBitmap(bitmap, 0f, 0f, null) }
            invalidate()
        } catch (e: Exception) {
            clearDrawing()
        }
    }

    /**
     * 检查是否有绘图内容
     * 非空判断：检查底图、预览层、或尚未提交的当前路径
     */
    fun hasDrawing(): Boolean {
        // Short-circuits: the preview is scanned only when the base has no visible pixel.
        return (baseBitmap?.let { hasPixels(it) } == true) ||
               (previewBitmap?.let { hasPixels(it) } == true) ||
               !drawPath.isEmpty
    }

    /**
     * 设置橡皮擦模式
     */
    fun setEraserMode(enabled: Boolean) {
        // Applies to the live stroke and to the next lifted stroke, while strokes already on the
        // preview keep the mode they were drawn in.
        eraserMode = enabled
        invalidate()
    }

    /**
     * 设置画笔颜色
     */
    fun setPaintColor(color: Int) {
        paintColor = color
        invalidate()
    }

    /**
     * 设置橡皮擦大小
     */
    fun setEraserSizeDp(widthDp: Int) {
        // Applies to the live eraser stroke and to the base erasing done at the next commit.
        eraserPaint.strokeWidth = DensityHelper.dpToPx(context, widthDp).toFloat()
        invalidate()
    }

    /**
     * 设置笔触宽度
     */
    fun setStrokeWidthDp(widthDp: Int) {
        drawPaint.strokeWidth = DensityHelper.dpToPx(context, widthDp).toFloat()
        invalidate()
    }

    /**
     * 设置是否可以点击
     */
    fun setIsClickable(isClickable: Boolean) {
        this.clickable = isClickable
        invalidate()
    }

    /**
     * 设置绘制完成监听
     */
    fun setOnDrawingCompleteListener(listener: () -> Unit) {
        // Replaces any earlier listener, because only one is kept.
        drawingCompleteListener = listener
    }
}
