/*
 * Draws a switch from its checked flag alone. It has no touch handling, so callers change it with
 * setCheck and read it with isChecked.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** An on/off switch: a rounded track with a knob at the right when checked, at the left when not. */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var checked = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCheck(check: Boolean) {
        checked = check
        invalidate()
    }

    fun isChecked(): Boolean = checked

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        // A radius of half the height rounds the track ends fully and puts the knob's centre one
        // radius in from either edge.
        val r = h / 2
        paint.color = if (checked) Color.parseColor("#4CD964") else Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, r, r, paint)
        paint.color = Color.WHITE
        // The knob radius is 0.8 r: height 40 gives r 20 and a 16 px knob centred at x 20, or at
        // width minus 20 when checked.
        canvas.drawCircle(if (checked) width - r else r, r, r * 0.8f, paint)
    }
}
