/*
 * A scratch-card view: the bottom bitmap is stretched over the whole view, and an off-screen ARGB
 * mask bitmap is drawn on top of it. The mask is filled with gray, or with the loaded top image.
 * Touch moves stroke a path onto the mask with a CLEAR-mode paint, which punches transparent
 * holes. After each move the share of fully transparent mask pixels is recounted and passed to the
 * listener, and once it reaches the threshold the whole mask is wiped and 1 is reported. The mask
 * buffer must exist before touch or reset, and it is rebuilt on every size change and on every
 * image set after layout.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.CustomTarget
import unnamed.DiskCacheStrategy
import unnamed.ImageEngine
import unnamed.ImageLoader2
import unnamed.Transition

class ScratchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Erasing stroke: CLEAR mode turns every covered mask pixel fully transparent, and round joins
     * and caps keep the trail smooth; the width is in pixels and can be changed through
     * setScratchWidth.
     */
    private val paint = Paint().apply {
        // 设置透明画笔
        alpha = 0
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 60f
    }

    /**
     * Holds the whole current gesture, so each move redraws the path from ACTION_DOWN onward;
     * clearing already cleared pixels again changes nothing.
     */
    private val path = Path()

    // 用来表示挖开了多少
    private var scratchedRatio: Float = 0f

    // 触发清空的阈值，例如达到 0.7
    private var clearThreshold: Float = 0.7f

    private var scratchListener: ((Float) -> Unit)? = null

    private lateinit var maskBitmap: Bitmap  // 上层图（刮层）
    private lateinit var maskCanvas: Canvas
    private var bottomImage: Bitmap? = null  // 下层图
    private var topImage: Bitmap? = null

    /**
     * Set only at the end of setupBuffer; it gates ratio counting and mask drawing.
     */
    private var initialized = false

    // 刮开之后触发回调
    var onScratchListener: ((Float) -> Unit)?
        get() = scratchListener
        set(value) {
            scratchListener = value
        }

    fun setBottomImage(bitmap: Bitmap) {
        bottomImage = bitmap
        if (width > 0 && height > 0) {
            setupBuffer()
        }
    }

    fun setClearThreshold(threshold: Float) {
        // Clamped to 0..1, so 1.5 becomes 1 and the mask is wiped only when every pixel is
        // transparent, while 0 wipes on the first move.
        clearThreshold = threshold.coerceIn(0f, 1f)
    }

    fun setScratchWidth(width: Float) {
        paint.strokeWidth = width
    }

    /**
     * The bitmap arrives later in the callback; if layout hasn't happened yet, onSizeChanged
     * builds the buffer and picks up topImage then.
     */
    fun setTopImage(url: String, placeholder: Int? = null) {
        loadImage(
            url, placeholder
        ) { bitmap ->
            topImage = bitmap
            if (width > 0 && height > 0) {
                setupBuffer()
            }
        }
    }


    // 未刮开时显示的图层
    private fun drawBottomLayer() {
        // 清空
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // 绘制顶部图像
        if (topImage == null) {
            // 马赛克底图（灰色）
            maskCanvas.drawColor(Color.GRAY)
        } else {
            val rect = Rect(0, 0, width, height)
            // The top image is stretched to the view size without keeping its aspect ratio.
            maskCanvas.drawBitmap(topImage!!, null, rect, null)
        }
    }

    private fun updateScratchedRatio() {
        if (!initialized) return

        // For a 100×50 view that is 5000 pixels; 3500 transparent ones give 0.7, which meets the
        // default threshold.
        val pixels = IntArray(width * height)
        maskBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val transparentCount = pixels.count { Color.alpha(it) == 0 }
        scratchedRatio = transparentCount.toFloat() / (width * height)

        // 回调
        scratchListener?.invoke(scratchedRatio)
    }

    /**
     * On load failure or an exception, the placeholder resource is decoded synchronously instead;
     * with no placeholder the callback never runs and the mask stays as it was.
     */
    private fun loadImage(url: String, placeholder: Int? = null, callback: (Bitmap) -> Unit) {
        try {
            val options = ImageEngine()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .animate(false)

            if (placeholder != null) {
                options.placeholder(placeholder)
            }

            ImageLoader2.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                        // Only this success path invalidates, so the rebuilt mask gets drawn.
                        invalidate()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Handle error: fall back to the placeholder resource
                        if (placeholder != null) {
                            val bitmap: Bitmap = BitmapFactory.decodeResource(resources, placeholder)
                            callback(bitmap)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()

            if (placeholder != null) {
                val bitmap: Bitmap = BitmapFactory.decodeResource(resources, placeholder)
                callback(bitmap)
            }
        }
    }

    private fun completeScratch() {
        // 刮完之后清空图层，显示底图
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Reports exactly 1 whatever the last count was.
        scratchedRatio = 1f
        scratchListener?.invoke(scratchedRatio)
        invalidate()
    }

    private fun setupBuffer() {
        // A fresh bitmap on each call, so any scratches made so far are lost when the size changes
        // or an image is set.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap)
        drawBottomLayer()
        initialized = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bottomImage?.let {
            canvas.drawBitmap(it, null, Rect(0, 0, width, height), null)
        }
        if (initialized) {
            // 再绘制遮盖层（可能是马赛克或被刮开后的局部）
            canvas.drawBitmap(maskBitmap, 0f, 0f, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            setupBuffer()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                // Draws into the mask, not the screen; invalidate then lets onDraw composite the
                // result.
                maskCanvas.drawPath(path, paint)
                updateScratchedRatio()
                invalidate()

                // Checked after every move, so completion can happen in the middle of a gesture.
                if (scratchedRatio >= clearThreshold) {
                    completeScratch()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Lift recounts and notifies but doesn't check the threshold.
                updateScratchedRatio()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Redraws the cover on the existing buffer, which setupBuffer must already have created.
     */
    fun reset() {
        path.reset()
        scratchedRatio = 0f
        drawBottomLayer()
        invalidate()
    }
}
