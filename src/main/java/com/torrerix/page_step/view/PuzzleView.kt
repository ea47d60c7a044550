/*
 * Turns a loaded image into a 3x3 drag-to-swap puzzle. setImgUrl fetches a bitmap, splitAndShuffle
 * cuts it into nine pieces tagged with their home index and shuffles them, and buildGrid lays them
 * out in that shuffled order while recording each view with its home index in imageViews. Each
 * piece's touch listener drags it; when findNearestIndex finds a close piece that isAdjacent
 * accepts, animateSwap moves both, swaps their imageViews entries, re-adds the views and calls
 * checkSolved. The drag fields and the dragging and animating flags are shared by the touch
 * listener, onInterceptTouchEvent and the delayed swap callback.
 */
package com.torrerix.page_step.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.PuzzleData
import com.torrerix.page_step.data.PuzzleImgData
import unnamed.StringDecoder
import unnamed.ThrottleAnimator
import kotlin.math.sqrt

/**
 * A 3x3 puzzle view: the loaded image is cut into shuffled pieces, and a piece
 * dragged over a horizontally or vertically adjacent piece swaps places with it.
 * Once solved, the pieces stop reacting to touch and the finish callback runs.
 */
class PuzzleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Solved means every entry's home index equals its list position, e.g. the piece cut from row
     * 1, column 2 (index 5) sits at position 5. It returns false at the first mismatch and leaves
     * the listeners alone; on success it gives every piece a listener that swallows touches and
     * runs the finish callback.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun checkSolved(): Boolean {
        imageViews.forEachIndexed { idx, view ->
            if (view.index != idx) return false
        }
        imageViews.forEachIndexed { _, view ->
            view.image.setOnTouchListener { _, _ -> true } // consume all input
        }
        finishCallback.invoke()
        return true
    }
    /**
     * Defaults to a no-op, so checkSolved can invoke it even if setFinishCallBack was never
     * called.
     */
    private var finishCallback: () -> Unit = {}


    companion object {
        const val GRID_COLUMN = 3
    }

    /**
     * Cut pieces in shuffled order; a piece's position here is the cell it gets when the grid is
     * built.
     */
    private val pieces = mutableListOf<PuzzleData>()
    /**
     * Mirrors the current on-screen order: list position is the cell and the entry's index is the
     * home cell, so swaps reorder this list.
     */
    private val imageViews = mutableListOf<PuzzleImgData>()
    private val margin = 4

    private var sourceBitmap: Bitmap? = null

    private var draggedImage: ImageView? = null
    /**
     * -1 means no piece is pressed.
     */
    private var draggedIndex: Int = -1
    private var startRawX = 0f
    private var startRawY = 0f
    /**
     * Position of the pressed view at ACTION_DOWN, used to snap it back or as the target's
     * destination in a swap.
     */
    private var originalX = 0f
    private var originalY = 0f

    /**
     * dragging turns true only after the finger moves past the threshold; animating blocks new
     * presses, moves and nearest searches until the swap callback clears it.
     */
    private var dragging = false
    private var animating = false
    private val animationDuration = 300L

    /**
     * Indices are row-major, so 4 is row 1, column 1 and is adjacent to 1, 3, 5 and 7. Indices 2
     * and 3 are consecutive but sit at row 0, column 2 and row 1, column 0, so they are not
     * adjacent.
     */
    private fun isAdjacent(index1: Int, index2: Int): Boolean {
        val row1 = index1 / 3
        val col1 = index1 % 3
        val row2 = index2 / 3
        val col2 = index2 % 3
        return (row1 == row2 && Math.abs(col1 - col2) == 1) || (col1 == col2 && Math.abs(row1 - row2) == 1) // adjacent
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun buildGrid() {
        val grid = GridLayout(context).apply {
            rowCount = GRID_COLUMN
            columnCount = GRID_COLUMN
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Piece idx goes into row idx / 3 and column idx % 3.
        pieces.forEachIndexed { idx, data ->
            val iv = ImageView(context).apply {
                setImageBitmap(data.bitmap)
                scaleType = ImageView.ScaleType.FIT_XY
                setOnTouchListener { v, event ->
                    if (event.pointerCount > 1) {
                        return@setOnTouchListener true
                    }

                    when (event.action)  {
                        MotionEvent.ACTION_DOWN -> {
                            // ignore presses while throttled
                            if (ThrottleAnimator.isPressThrottled()) {
                                // Returning false on a down means this view receives nothing more
                                // from that gesture.
                                return@setOnTouchListener false
                            }
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            if (animating || dragging) return@setOnTouchListener false
                            startRawX = event.rawX
                            startRawY = event.rawY
                            originalX = v.x
                            originalY = v.y
                            dragging = false
                            draggedImage = v as ImageView
                            // This is the current list position, not the home index, because swaps
                            // reorder imageViews.
                            draggedIndex = imageViews.indexOfFirst { viewHolder -> viewHolder.image == v }
                            true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            if (draggedImage == null || animating) return@setOnTouchListener true
                            val deltaX = event.rawX - startRawX
                            val deltaY = event.rawY - startRawY

                            // A move of more than 35 raw pixels on either axis turns a press into
                            // a drag. bringChildToFront keeps the dragged piece drawn above the
                            // others.
                            if (!dragging && (kotlin.math.abs(deltaX) > 35 || kotlin.math.abs(deltaY) > 35)) {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                                dragging = true
                                v.parent.bringChildToFront(v)
                            }

                            if (dragging) {
                                v.x = originalX + deltaX
                                v.y = originalY + deltaY
                                // The swap starts mid-drag, as soon as the piece's centre comes
                                // near an adjacent one. Later calls return early because animating
                                // is set.
                                val nearest = draggedImage!!.let { findNearestIndex(it) }
                                if (nearest != -1 && isAdjacent(draggedIndex, nearest)) {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                                    animateSwap(draggedIndex, nearest, grid)
                                }
                            }
                            true
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // While a swap is animating, its delayed callback resets the drag
                            // state instead.
                            if (!animating) {
                                // no swap happened: put the piece back where it started
                                draggedImage?.x = originalX
                                draggedImage?.y = originalY
                                dragging = false
                                draggedImage = null
                                draggedIndex = -1
                            }
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            true
                        }

                        else -> false
                    }
                }
            }
            // A size of 0 with weight 1 specs lets the three rows and columns split the grid's
            // space equally.
            val params = GridLayout.LayoutParams().apply {
                width = 0
                height = 0
                rowSpec = GridLayout.spec(idx / 3, 1, 1f)
                columnSpec = GridLayout.spec(idx % 3, 1, 1f)
                setMargins(margin, margin, margin, margin)
            }
            iv.layoutParams = params
            imageViews.add(PuzzleImgData(data.index, iv))
            grid.addView(iv)
        }
        addView(grid)
    }

    /**
     * The dragged view animates to the target's current position, and the target animates to the
     * dragged view's pre-drag position (originalX/Y).
     */
    private fun animateSwap(fromIndex: Int, toIndex: Int, layout: GridLayout) {
        if (animating) return
        animating = true

        val draggedView = imageViews[fromIndex].image
        val targetView = imageViews[toIndex].image

        val dragX = targetView.x
        val dragY = targetView.y
        val backX = originalX
        val backY = originalY

        val dragAnim = draggedView.animate().x(dragX).y(dragY).setDuration(animationDuration)
        val backAnim = targetView.animate().x(backX).y(backY).setDuration(animationDuration)

        dragAnim.start()
        backAnim.start()

        // Runs 50 ms after the 300 ms animations so both have ended before the list is swapped and
        // the views are re-added.
        draggedView.postDelayed({
            // Swap in the list
            val temp = imageViews[fromIndex]
            temp.image.x = dragX
            temp.image.y = dragY
            imageViews[fromIndex] = imageViews[toIndex]
            imageViews[toIndex] = temp

            // After the swap, fromIndex holds the former target, pinned to the dragged piece's old
            // spot.
            imageViews[fromIndex].image.x = backX
            imageViews[fromIndex].image.y = backY

            // Views are re-added in imageViews order before checkSolved reads that order.
            layout.removeAllViews()
            imageViews.forEach { layout.addView(it.image) }
            if (checkSolved()){
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            animating = false
            dragging = false
            draggedImage = null
            draggedIndex = -1
        }, animationDuration + 50)
    }

    /**
     * Compares view centres. The cutoff is the shorter side / 1.3, so a 260x300 piece only matches
     * centres within 200 px, and the closest one inside that wins. It returns -1 while animating
     * or when no other piece is inside the cutoff.
     */
    private fun findNearestIndex(draggedView: ImageView): Int {
        if (animating) return -1
        var minDist = Float.MAX_VALUE
        var nearestIndex = -1

        val draggedCenterX = draggedView.x + draggedView.width / 2
        val draggedCenterY = draggedView.y + draggedView.height / 2
        val threshold = minOf(draggedView.width, draggedView.height) / 1.3f

        imageViews.forEachIndexed { index, pair ->
            val target = pair.image
            if (target == draggedView) return@forEachIndexed

            val targetCenterX = target.x + target.width / 2
            val targetCenterY = target.y + target.height / 2

            val dx = draggedCenterX - targetCenterX
            val dy = draggedCenterY - targetCenterY
            val distance = sqrt(dx * dx + dy * dy)

            if (distance < minDist && distance < threshold) {
                minDist = distance
                nearestIndex = index
            }
        }

        return if (minDist < draggedView.width) nearestIndex else -1
    }

    /**
     * Piece size uses integer division, so a 100x100 bitmap gives 33 px pieces starting at 0, 33
     * and 66. Together they cover 99 px of each axis.
     */
    private fun splitAndShuffle() {
        val bmp = sourceBitmap ?: return
        val bw = bmp.width
        val bh = bmp.height
        val pw = bw / 3
        val ph = bh / 3

        // The row-major index stored with each piece is its home cell, which checkSolved compares
        // against.
        for (r in 0 until 3) {
            for (c in 0 until 3) {
                val index = r * 3 + c
                val x = c * pw
                val y = r * ph
                val w = if (x + pw > bw) bw - x else pw
                val h = if (y + ph > bh) bh - y else ph
                val piece = Bitmap.createBitmap(bmp, x, y, w, h)
                pieces.add(PuzzleData(index, piece))
            }
        }
        // The shuffled order sets each piece's starting cell in buildGrid.
        pieces.shuffle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending posted callbacks on the view's handler, such as a delayed swap.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * During a swap every event is taken here, so the pieces get none. A second pointer cancels
     * any active drag, returns the piece to its start and also intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (animating) return true
        if (ev.pointerCount > 1) {
            if (dragging) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                draggedImage?.x = originalX
                draggedImage?.y = originalY
                dragging = false
                draggedImage = null
                draggedIndex = -1
            }
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Keeps the last non-blank URL passed in.
     */
    private var imageUrl = ""

    /**
     * Replaces any earlier callback.
     */
    fun setFinishCallBack(callBack: () -> Unit) {
        finishCallback = callBack
    }

    fun setImgUrl(url: String) {
        // A blank URL is ignored and leaves the current puzzle unchanged.
        if (url.isBlank()) return
        imageUrl = url
        GlideUtils.loadBitmap(
            context,
            imageUrl,
            305,
            407,
            { bitmap ->
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                // A successful load clears the old pieces, views and grid before rebuilding, so a
                // new image fully replaces the previous puzzle.
                sourceBitmap = bitmap
                pieces.clear()
                imageViews.clear()
                removeAllViews()
                splitAndShuffle()
                buildGrid()
            },
            {
                // On load failure only a log is written, and any existing puzzle stays.
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            })
    }
}
