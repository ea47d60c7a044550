/*
 * Draws a highlight bitmap over one of eight cells laid out around the edge of a 3x3 grid, and
 * animates the highlight stepping from cell to cell. Each constructor converts the fixed dp sizes
 * to pixels, decodes the bitmap once and fills the cell map. onDraw then stretches the bitmap into
 * the cell for the current index. startTurn drives that index from a ValueAnimator and stops on
 * the index given to setTargetIndex, calling the caller's callbacks when the turn starts and ends.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.torrerix.page_step.R

import unnamed.DensityHelper

/**
 * Cell sizes are fixed at construction and the class sets no measured size of its own, so the
 * layout must give it room for the grid, which ends at 258 px on each axis at density 1.
 */
class TurnWheelBgView : View{
    private var currentIndex:Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var channelWidth:Int
    private var channelHeight:Int
    private val topMargin:Int
    private var leftMargin:Int
    private var horizontalPadding:Int
    private var verticalPadding:Int
    /**
     * Cell the turn stops on. It is read on every animation frame, so it must lie in 0..7. Any
     * other value never matches, so the turn runs to value 64 and ends on cell 0.
     */
    private var targetIndex = 7
    /**
     * Only shapes the animator's range and its stop threshold; the cell index itself is always
     * taken modulo 8.
     */
    private var positionCount = 8
    private val wheelBitmap:Bitmap
    // Cells run clockwise around a 3x3 grid, starting top-left; the centre has no cell.
    private var cellRects = mutableMapOf<Int, Rect>()

    /**
     * All three constructors run identical setup, so any change to sizes or cell layout has to be
     * made in each of them.
     */
    constructor(context: Context):super(context) {
        channelWidth = DensityHelper.dpToPx(context, 80)
        channelHeight = DensityHelper.dpToPx(context, 80)
        topMargin = DensityHelper.dpToPx(context, 6)
        leftMargin = DensityHelper.dpToPx(context, 6)
        horizontalPadding = DensityHelper.dpToPx(context, 6)
        verticalPadding = DensityHelper.dpToPx(context, 6)
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        // A cell's left edge is (column+1) margins plus column widths, and rows work the same way
        // with topMargin. At density 1, with 80 px cells and 6 px margins, cell 1 spans x 92..172
        // and cell 4 spans x 178..258, y 178..258.
        cellRects[0] = Rect(leftMargin,topMargin,channelWidth + leftMargin,channelHeight + topMargin)
        cellRects[1] = Rect(2 * leftMargin + channelWidth,topMargin,2 * leftMargin + 2 * channelWidth,channelHeight + topMargin)
        cellRects[2] = Rect(3 * leftMargin + 2 * channelWidth,topMargin,3 * leftMargin + 3 * channelWidth,channelHeight + topMargin)
        cellRects[7] = Rect(leftMargin,2 * topMargin + channelHeight,channelWidth + leftMargin,2 * topMargin + 2 * channelHeight)
        cellRects[3] =  Rect(3 * leftMargin + 2 * channelWidth,2 * topMargin + channelHeight,3 * leftMargin + 3 * channelWidth,2 * topMargin + 2 * channelHeight)
        cellRects[6] =  Rect(leftMargin,3 * topMargin + 2 * channelHeight,channelWidth + leftMargin,3 * topMargin + 3 * channelHeight)
        cellRects[5] =  Rect(2 * leftMargin + channelWidth,3 * topMargin + 2 * channelHeight,2 * leftMargin + 2 * channelWidth,3 * topMargin + 3 * channelHeight)
        cellRects[4] =  Rect(3 * leftMargin + 2 * channelWidth,3 * topMargin + 2 * channelHeight,3 * leftMargin + 3 * channelWidth,3 * topMargin + 3 * channelHeight)
    }

    constructor(context: Context,attrs: AttributeSet?):super(context, attrs) {
        channelWidth = DensityHelper.dpToPx(context, 80)
        channelHeight = DensityHelper.dpToPx(context, 80)
        topMargin = DensityHelper.dpToPx(context, 6)
        leftMargin = DensityHelper.dpToPx(context, 6)
        horizontalPadding = DensityHelper.dpToPx(context, 6)
        verticalPadding = DensityHelper.dpToPx(context, 6)
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        cellRects[0] = Rect(leftMargin,topMargin,channelWidth + leftMargin,channelHeight + topMargin)
        cellRects[1] = Rect(2 * leftMargin + channelWidth,topMargin,2 * leftMargin + 2 * channelWidth,channelHeight + topMargin)
        cellRects[2] = Rect(3 * leftMargin + 2 * channelWidth,topMargin,3 * leftMargin + 3 * channelWidth,channelHeight + topMargin)
        cellRects[7] = Rect(leftMargin,2 * topMargin + channelHeight,channelWidth + leftMargin,2 * topMargin + 2 * channelHeight)
        cellRects[3] =  Rect(3 * leftMargin + 2 * channelWidth,2 * topMargin + channelHeight,3 * leftMargin + 3 * channelWidth,2 * topMargin + 2 * channelHeight)
        cellRects[6] =  Rect(leftMargin,3 * topMargin + 2 * channelHeight,channelWidth + leftMargin,3 * topMargin + 3 * channelHeight)
        cellRects[5] =  Rect(2 * leftMargin + channelWidth,3 * topMargin + 2 * channelHeight,2 * leftMargin + 2 * channelWidth,3 * topMargin + 3 * channelHeight)
        cellRects[4] =  Rect(3 * leftMargin + 2 * channelWidth,3 * topMargin + 2 * channelHeight,3 * leftMargin + 3 * channelWidth,3 * topMargin + 3 * channelHeight)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        channelWidth = DensityHelper.dpToPx(context, 80)
        channelHeight = DensityHelper.dpToPx(context, 80)
        topMargin = DensityHelper.dpToPx(context, 6)
        leftMargin = DensityHelper.dpToPx(context, 6)
        horizontalPadding = DensityHelper.dpToPx(context, 6)
        verticalPadding = DensityHelper.dpToPx(context, 6)
        wheelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)
        cellRects[0] = Rect(leftMargin,topMargin,channelWidth + leftMargin,channelHeight + topMargin)
        cellRects[1] = Rect(2 * leftMargin + channelWidth,topMargin,2 * leftMargin + 2 * channelWidth,channelHeight + topMargin)
        cellRects[2] = Rect(3 * leftMargin + 2 * channelWidth,topMargin,3 * leftMargin + 3 * channelWidth,channelHeight + topMargin)
        cellRects[7] = Rect(leftMargin,2 * topMargin + channelHeight,channelWidth + leftMargin,2 * topMargin + 2 * channelHeight)
        cellRects[3] =  Rect(3 * leftMargin + 2 * channelWidth,2 * topMargin + channelHeight,3 * leftMargin + 3 * channelWidth,2 * topMargin + 2 * channelHeight)
        cellRects[6] =  Rect(leftMargin,3 * topMargin + 2 * channelHeight,channelWidth + leftMargin,3 * topMargin + 3 * channelHeight)
        cellRects[5] =  Rect(2 * leftMargin + channelWidth,3 * topMargin + 2 * channelHeight,2 * leftMargin + 2 * channelWidth,3 * topMargin + 3 * channelHeight)
        cellRects[4] =  Rect(3 * leftMargin + 2 * channelWidth,3 * topMargin + 2 * channelHeight,3 * leftMargin + 3 * channelWidth,3 * topMargin + 3 * channelHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An index with no cell, outside 0..7, draws nothing.
        cellRects[currentIndex]?.let {

            val srcWidth = wheelBitmap.width
            val srcHeight = wheelBitmap.height
            // The whole bitmap is scaled into the cell rectangle, whatever its own aspect ratio.
            val srcRect = Rect(0, 0, srcWidth, srcHeight)
            val distRect = it
            canvas.drawBitmap(wheelBitmap, srcRect, distRect, paint)
        }
    }
    fun setChannelWidth(mWidth: Int) {
        channelWidth = mWidth
        invalidate()
    }

    /**
     * Does not call invalidate, so the new cell shows only at the next redraw.
     */
    fun setCurrentIndex(index:Int) {
        currentIndex = index
    }
    fun startTurn(turnStartCallBack:()->Unit,turnEndCallBack:()->Unit) {
        // With 8 positions the value runs 0..64, eight laps of the eight cells, over 5000 ms,
        // easing in at the start and out at the end.
        val turnAnimator = ValueAnimator.ofInt(0, 7 * (positionCount + 1) + 1)
        turnAnimator.duration = 5000
        turnAnimator.repeatMode = ValueAnimator.RESTART
        turnAnimator.interpolator = AccelerateDecelerateInterpolator()
        turnAnimator.addUpdateListener (object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                // Each integer step moves one cell clockwise; for example, value 13 lands on cell
                // 5.
                currentIndex = value % 8
                // Stopping is allowed only from value 49, after six full laps. Values 49..56 visit
                // every cell once, so with target 3 the turn cancels on a frame whose value is 51.
                if (value >= 6 * positionCount + 1 && currentIndex == targetIndex) {
                    // ValueAnimator.cancel also delivers onAnimationEnd, so the end callback runs
                    // whether the turn stops early or reaches 64.
                    turnAnimator.cancel()
                }
                invalidate()
            }
        })
        turnAnimator.addListener(object :Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                turnStartCallBack()
            }
            override fun onAnimationEnd(animation: Animator?) {
                turnEndCallBack()
            }
            // Nothing extra is needed here, because the end callback follows a cancel.
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        turnAnimator.start()
    }
    /**
     * Takes effect on the next animation frame, even in the middle of a turn.
     */
    fun setTargetIndex(index:Int) {
        targetIndex = index
    }
}
