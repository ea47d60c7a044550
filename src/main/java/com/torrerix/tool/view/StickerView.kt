/*
 * Draws a loaded picture centred in a full-size overlay, moved by its own drag offset and scaled
 * by pinch instead of moving the view; box keeps where the picture was last drawn, and the touch
 * code reuses it for hit tests. While controls show, it draws a frame and delete corner and
 * consumes gestures that start on the picture; once hidden, touches fall through.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import unnamed.BitmapTarget
import unnamed.ImageLoader2
import unnamed.Transition

/**
 * A picture sticker laid over the red packet: drag it with one finger, pinch to scale it. While its controls show
 * it has a frame and a delete corner; confirm() fixes it in place.
 */
class StickerView(context: Context) : View(context) {

    /**
     * Every callback has an empty default, so a listener overrides only what it needs; this class
     * calls only touch-up and delete.
     */
    interface OnStickerActionListener {
        fun onStickerCopied(view: StickerView) {}
        fun onStickerFlipped(view: StickerView) {}
        fun onStickerTouchUp(stickerView: StickerView) {}
        fun onStickerDeleted(stickerView: StickerView) {}
    }

    private var bitmap: Bitmap? = null
    private var listener: OnStickerActionListener? = null
    private var controlsVisible = true
    /**
     * Multiplier on the bitmap's own size, held within 0.3 to 4 by pinching.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private val density = resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val box = RectF()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setFontColor("#FFFFFF").setStrokeColor("#FFFFFF").setShadowColor("#66000000")
    }

    fun setFontColor(color: String): StickerView = apply { crossPaint.color = Color.parseColor(color); invalidate() }

    fun setStrokeColor(color: String): StickerView = apply { framePaint.color = Color.parseColor(color); invalidate() }

    fun setShadowColor(color: String): StickerView = apply {
        cornerPaint.color = Color.parseColor(color)
        // The shadow colour also fills the delete corner.
        framePaint.setShadowLayer(2 * density, 0f, 0f, Color.parseColor(color))
        invalidate()
    }

    fun setStickerUrl(url: String): StickerView = apply {
        // A blank url keeps whatever picture is already set.
        if (url.isBlank()) return@apply
        // Requests the picture at 120 dp, e.g. 360 px at density 3.
        ImageLoader2.with(context).asBitmap().load(url).override((120 * density).toInt())
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    invalidate()
                }
            })
    }

    fun setOnStickerActionListener(listener: OnStickerActionListener) {
        this.listener = listener
    }

    /** Fixes the sticker in place: hides its frame and delete corner. */
    fun confirm() = setControlsVisible(false)

    fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        invalidate()
    }

    /** The picture's title, folder, file format and name, kept with it (its description reads title and name). */
    var title = ""
        private set
    var path = ""
        private set
    var format = ""
        private set

    fun withTitle(title: String): StickerView = apply { this.title = title; contentDescription = title }

    fun withPath(path: String): StickerView = apply { this.path = path }

    fun withFormat(format: String): StickerView = apply { this.format = format }

    /**
     * Example: title "Cat" and name "tabby" give "Cat tabby"; a blank part is dropped, so a blank
     * title leaves "tabby".
     */
    fun withName(name: String): StickerView = apply { contentDescription = listOf(title, name).filter { it.isNotBlank() }.joinToString(" ") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        val w = b.width * scale
        val h = b.height * scale
        // Example: view width 1000 and bitmap width 200 at scale 1.5 give w 300 and left 350, plus
        // the drag offset.
        val left = (width - w) / 2f + translationOffsetX
        val top = (height - h) / 2f + translationOffsetY
        box.set(left, top, left + w, top + h)
        canvas.drawBitmap(b, null, box, null)
        if (controlsVisible) {
            canvas.drawRect(box, framePaint)
            val r = 10 * density
            canvas.drawCircle(box.right, box.top, r, cornerPaint)
            // The two lines form a cross whose arms run r/2 each way from the box's top-right
            // corner.
            canvas.drawLine(box.right - r / 2, box.top - r / 2, box.right + r / 2, box.top + r / 2, crossPaint)
            canvas.drawLine(box.right - r / 2, box.top + r / 2, box.right + r / 2, box.top - r / 2, crossPaint)
        }
    }

    /**
     * Drag offset in px from the centred spot; View.translationX is left untouched.
     */
    private var translationOffsetX = 0f
    private var translationOffsetY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches reach views beneath once confirmed or before the picture
        // loads.
        if (!controlsVisible || bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The 14 dp hit area is wider than the 10 dp drawn circle.
                val r = 14 * density
                if (event.x in box.right - r..box.right + r && event.y in box.top - r..box.top + r) {
                    (parent as? ViewGroup)?.removeView(this)
                    listener?.onStickerDeleted(this)
                    return true
                }
                // Declining a press outside the picture means the rest of that gesture is not
                // delivered here.
                if (!box.contains(event.x, event.y)) return false
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> lastSpan = span(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the anchor moves to the finger that stays, so dragging
                // resumes without a jump: if index 0 lifts, index 1 remains.
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1) {
                val s = span(event)
                // Scale follows the span ratio, e.g. scale 1 with span 100 growing to 150 gives
                // 1.5; the result is clamped to 0.3..4.
                if (lastSpan > 0f) scale = (scale * s / lastSpan).coerceIn(0.3f, 4f)
                lastSpan = s
            } else {
                // One finger moves the offset by the change since the last event.
                translationOffsetX += event.x - lastX
                translationOffsetY += event.y - lastY
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> listener?.onStickerTouchUp(this)
        }
        invalidate()
        return true
    }

    /**
     * Straight-line distance in px between the first two pointers.
     */
    private fun span(event: MotionEvent): Float =
        Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
}
