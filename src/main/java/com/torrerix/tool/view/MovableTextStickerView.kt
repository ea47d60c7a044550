/*
 * An EditText that also moves: touches take the normal editing path until a finger passes the
 * touch slop, after which moves shift the view and the gesture is consumed. Losing focus ends an
 * edit, and with a stroke colour set, onDraw paints the text twice, outline first and fill on top.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.abs

/**
 * A text sticker laid over the red packet: typed in place, outlined in the stroke colour, dragged by a finger
 * that moves past the touch slop. Hidden (preview) it shows the text only and takes no input.
 */
class MovableTextStickerView(context: Context) : AppCompatEditText(context) {

    /** Told when editing ends: [onComplete] with text, [onDelete] when the text was emptied (the sticker then leaves). */
    interface OnStickerListener {
        fun onDelete(sticker: MovableTextStickerView) {}
        fun onComplete(sticker: MovableTextStickerView) {}
    }

    private var listener: OnStickerListener? = null

    /**
     * TRANSPARENT means no outline, and onDraw then skips its stroke pass.
     */
    private var strokeColor = Color.TRANSPARENT
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    /**
     * Finger travel in px needed before a press turns into a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        textSize = 22f
        minEms = 2
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so only forms
     * such as #RRGGBB, #AARRGGBB or a known colour name are accepted.
     */
    fun setFontColor(color: String): MovableTextStickerView = apply { setTextColor(Color.parseColor(color)) }

    fun setStrokeColor(color: String): MovableTextStickerView = apply { strokeColor = Color.parseColor(color); invalidate() }

    fun withText(text: String): MovableTextStickerView = apply { setText(text) }

    /** [style] names the font family. */
    fun withStyle(style: String): MovableTextStickerView = apply { typeface = Typeface.create(style, Typeface.NORMAL) }

    fun setListener(listener: OnStickerListener) {
        this.listener = listener
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) return
        // A blank text removes the sticker before the listener hears of it, so onDelete gets an
        // already detached view.
        if (text.isNullOrBlank()) {
            (parent as? ViewGroup)?.removeView(this)
            listener?.onDelete(this)
        } else {
            listener?.onComplete(this)
        }
    }

    fun setIsHidden(hidden: Boolean) {
        isFocusable = !hidden
        isFocusableInTouchMode = !hidden
        isCursorVisible = !hidden
        // If the sticker held focus, clearFocus runs onFocusChanged, so hiding a blank one removes
        // it.
        if (hidden) clearFocus()
        background?.alpha = if (hidden) 0 else 255
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeColor != Color.TRANSPARENT) {
            val fill = currentTextColor
            // The stroke pass draws a 4 px outline in strokeColor; fill style and the original
            // colour are then put back for the normal pass.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4f
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fill)
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Raw screen coordinates stay steady while translation moves the view under the
            // finger, which view-local ones would not.
            MotionEvent.ACTION_DOWN -> { downX = event.rawX; downY = event.rawY; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once dragging, every move counts, even below the slop. Example: with slop 8, a
                // 10 px move shifts the view 10 and re-anchors there, so the next delta is
                // measured from that point.
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    translationX += dx
                    translationY += dy
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
            }
            // Consuming the up of a drag stops it from also acting as a tap on the field.
            MotionEvent.ACTION_UP -> if (dragging) return true
        }
        return super.onTouchEvent(event)
    }
}
