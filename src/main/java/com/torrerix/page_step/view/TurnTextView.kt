/*
 * A custom View that paints one string in three copies, stacked one view height plus lineGap apart
 * and all shifted up by scrollOffset. Text size and colour come from the TurnTextView styleable
 * attributes, and the paint takes them once at the end of initAttributes. The update listener in
 * startAnimation writes scrollOffset and calls invalidate, so onDraw repaints with the new offset
 * on each frame.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.torrerix.page_step.R
import unnamed.CipherUtil2
import unnamed.DensityHelper

class TurnTextView : View {
    private val paint = Paint()
    /**
     * Default of 56sp, replaced only when the text_size attribute is set.
     */
    private var textSize = DensityHelper.spToPx(context, 56).toFloat()
    private var textColor = Color.parseColor(CipherUtil2.decrypt(""))
    private val lineGap = DensityHelper.dpToPx(context, 10)
    private var scrollOffset = 0f
    private var text = CipherUtil2.decrypt("")


    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initAttributes(context, attrs)
    }

    // Builds a one-second animation that scrolls the text up by the view height.
    private fun startAnimation() {
        // The range end reads height when this runs, so before layout height is 0 and the text
        // would not move.
        val animator = ValueAnimator.ofFloat(0f,height.toFloat())
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            scrollOffset = it.animatedValue as Float
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator?) {}
            override fun onAnimationCancel(p0: Animator?) {}
            override fun onAnimationRepeat(p0: Animator?) {}
            override fun onAnimationEnd(p0: Animator?) {
                // Resetting to 0 returns the first copy to its starting position once the scroll
                // ends.
                scrollOffset = 0f
                text = CipherUtil2.decrypt("")
            }
        })
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TurnTextView)
        val indexCount = typedArray.indexCount
        // Only attributes present in the XML are visited, so any that are absent keep the field
        // defaults.
        for (i in 0 until indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.TurnTextView_text_color -> textColor =
                    typedArray.getColor(attr, textColor)
                R.styleable.TurnTextView_text_size -> textSize = typedArray.getDimension(
                    attr,
                    DensityHelper.spToPx(context, 56).toFloat()
                )
                else -> {}
            }
        }
        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        typedArray.recycle()
        paint.isAntiAlias = true
        // The paint is set only here, so a later change to textColor or textSize would not reach
        // it.
        paint.color = textColor
        paint.textSize = textSize

    }

    // Draws three stacked copies of the text, shifted up by the scroll offset.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(text, 0f, -scrollOffset, paint)
        // Example with height 100, lineGap 10 and scrollOffset 50: the three baselines fall at y =
        // -50, 60 and 170.
        canvas.drawText(text, 0f, -scrollOffset + lineGap + height, paint)
        canvas.drawText(text, 0f, -scrollOffset + 2 * (lineGap + height), paint)
    }

}
