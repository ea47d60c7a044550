/*
 * Shows a bitmap loaded from a URL as a shuffled 3x3 puzzle whose pieces the user drags onto an
 * adjacent cell to swap them. setImgUrl loads the image, splitBitmap cuts it into nine row-major
 * pieces and shuffles them, and buildGrid places one ImageView per piece in a GridLayout with a
 * touch listener. The listeners share the drag state fields. A drag that reaches an adjacent piece
 * calls swapPieces, which animates both views, swaps their entries in pieceViews and then calls
 * checkSolved. While animating is true, new touches are refused and the container intercepts the
 * gesture.
 */
package com.torrerix.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView

import com.torrerix.component.data.PuzzleData
import com.torrerix.component.data.PuzzleImgData
import com.torrerix.component.util.GlideUtils

import java.util.Collections

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import unnamed.CipherUtil2

//拼图
class PuzzleImgView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var sourceBitmap: Bitmap? = null
    private var dragging = false
    /**
     * Pieces in shuffled order; each keeps its row-major position in the unshuffled image as its
     * index.
     */
    private val pieces = mutableListOf<PuzzleData>()
    /**
     * One entry per grid cell in current display order, pairing a piece's original index with its
     * view; list position is the cell position, which isAdjacent and checkSolved rely on.
     */
    private val pieceViews = mutableListOf<PuzzleImgData>()
    private val margin = 4
    /**
     * View position of the dragged piece at touch-down; it is restored when a drag ends without a
     * swap, and it is where the other piece goes in swapPieces.
     */
    private var originalX = 0f
    private var originalY = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var draggedImage: ImageView? = null
    /**
     * Position in pieceViews of the piece being dragged, or -1 when none.
     */
    private var draggedIndex = -1
    private val animationDuration = 300L
    /**
     * True from the start of a swap until its delayed completion runs; blocks touch-downs, drag
     * moves and further swaps.
     */
    private var animating = false
    private var finishCallback: () -> Unit = {}

    private var imgUrl = ""

    /********************************************************************************
     * 设置图片
     ********************************************************************************/
    fun setImgUrl(url: String) {
        // A blank URL is ignored and the current puzzle stays in place.
        if (url.isBlank()) return

        imgUrl = url
        GlideUtils.loadBitmap(context, imgUrl, 305, 407, { bitmap ->
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            sourceBitmap = bitmap


            // Old pieces, views and the grid are cleared before rebuilding, so a new image
            // replaces the previous puzzle rather than adding nine more cells.
            pieces.clear()
            pieceViews.clear()
            removeAllViews()
            splitBitmap()
            buildGrid()

        }, {
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        })
    }

    /********************************************************************************
     * 切图
     ********************************************************************************/
    private fun splitBitmap() {
        sourceBitmap?.let { bitmap ->
            val width = bitmap.width
            val height = bitmap.height
            // Integer division drops the remainder: a 305-pixel-wide bitmap gives 101-pixel pieces
            // covering columns 0 to 302.
            val pieceWidth = width / 3
            val pieceHeight = height / 3
            var index = 0

            for (row in 0..2) {
                for (col in 0..2) {
                    val left = col * pieceWidth
                    val top = row * pieceHeight
                    val finalWidth = if (left + pieceWidth > width) width - left else pieceWidth
                    val finalHeight = if (top + pieceHeight > height) height - top else pieceHeight
                    val pieceBitmap = Bitmap.createBitmap(bitmap, left, top, finalWidth, finalHeight)
                    // index counts 0..8 in row-major order before shuffling, so it records the
                    // cell where the piece belongs.
                    pieces.add(PuzzleData(index++, pieceBitmap))
                }
            }
            Collections.shuffle(pieces)// 打乱拼图
        }
    }

    /********************************************************************************
     * 构建拼图
     ********************************************************************************/
    @SuppressLint("ClickableViewAccessibility")
    private fun buildGrid() {
        val gridLayout = GridLayout(context)
        gridLayout.rowCount = 3
        gridLayout.columnCount = 3
        gridLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        for ((i, piece) in pieces.withIndex()) {
            val view = ImageView(context)
            view.setImageBitmap(piece.bitmap)
            view.scaleType = ImageView.ScaleType.FIT_XY

            // Per-piece drag handling: down records the start, a move past 35 pixels starts
            // dragging and may trigger a swap, and up or cancel snaps the piece back.
            view.setOnTouchListener { v, event ->
                // 处理多指触摸（双指及以上）
                if (event.pointerCount > 1) {
                    // Returning true consumes multi-pointer events without moving anything;
                    // onInterceptTouchEvent also cancels an active drag for them.
                    return@setOnTouchListener true  // 忽略
                }

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Returning false for a rejected down means this view gets no further
                        // events of that gesture.
                        if (isClickTooFast()) {
                            false
                        } else {
                            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            if (!animating && !dragging) {
                                touchDownX = event.rawX
                                touchDownY = event.rawY
                                originalX = v.x
                                originalY = v.y
                                dragging = false
                                draggedImage = v as ImageView
                                // The view is looked up in pieceViews rather than using the loop
                                // index i, because list positions change after each swap.
                                draggedIndex = pieceViews.indexOfFirst { it.image == v }
                                true
                            } else false
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // During a swap animation the delayed completion in swapPieces resets the
                        // drag state, so the position is left alone here.
                        if (!animating) {
                            draggedImage?.x = originalX
                            draggedImage?.y = originalY
                            dragging = false
                            draggedImage = null
                            draggedIndex = -1
                        }
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        if (draggedImage != null && !animating) {
                            val deltaX = event.rawX - touchDownX
                            val deltaY = event.rawY - touchDownY
                            // Movement of more than 35 pixels on either axis is needed before a
                            // touch counts as a drag, so small jitters do not move the piece.
                            if (!dragging && (abs(deltaX) > 35 || abs(deltaY) > 35)) {
                                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                                dragging = true
                                // Bringing the view to the front draws the dragged piece above its
                                // neighbours while it moves.
                                v.parent.bringChildToFront(v)
                            }
                            if (dragging) {
                                v.x = originalX + deltaX
                                v.y = originalY + deltaY
                                val currentView = draggedImage!!
                                val closestIndex = findClosestPieceIndex(currentView)
                                // Only a neighbour in the same row or column one cell away is
                                // swapped; a diagonal or distant piece under the finger is
                                // ignored.
                                if (closestIndex != -1 && isAdjacent(draggedIndex, closestIndex)) {

                                    Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                                    swapPieces(draggedIndex, closestIndex, gridLayout)
                                }
                            }
                        }
                        true
                    }
                    else -> false
                }
            }

            val params = GridLayout.LayoutParams().apply {
                // Zero size with weight 1 on both specs makes the nine cells share the grid's
                // space equally; cell i sits at row i/3, column i%3.
                width = 0
                height = 0
                rowSpec = GridLayout.spec(i / 3, 1, 1f)
                columnSpec = GridLayout.spec(i % 3, 1, 1f)
                setMargins(margin, margin, margin, margin)
            }

            view.layoutParams = params

            // Stores the piece's original index, not i, so checkSolved can compare it with the
            // cell position.
            val pieceData = PuzzleImgData(piece.index, view)
            pieceViews.add(pieceData)
            gridLayout.addView(view)
        }

        addView(gridLayout)
    }

    /********************************************************************************
     * 查找拖动块附近最近的拼图块
     ********************************************************************************/
    private fun findClosestPieceIndex(draggedView: ImageView): Int {
        if (animating) return -1

        val draggedCenterX = draggedView.x + draggedView.width / 2
        val draggedCenterY = draggedView.y + draggedView.height / 2
        // Only pieces whose centres are closer than this count; for a 100x130 view the limit is
        // 100/1.3, about 76.9 pixels.
        val swapThreshold = min(draggedView.width, draggedView.height) / 1.3f
        var closestIndex = -1
        var closestDistance = swapThreshold

        pieceViews.forEachIndexed { index, data ->
            val view = data.image
            if (view == draggedView) return@forEachIndexed

            val targetCenterX = view.x + view.width / 2
            val targetCenterY = view.y + view.height / 2
            val distance = sqrt((draggedCenterX - targetCenterX).pow(2.0f) + (draggedCenterY - targetCenterY).pow(2.0f))

            if (distance < closestDistance) {
                closestDistance = distance
                closestIndex = index
            }
        }

        return if (closestDistance < draggedView.width) closestIndex else -1
    }


    // 交换两块拼图，动画结束后更新列表和布局
    private fun swapPieces(index1: Int, index2: Int, gridLayout: GridLayout) {
        if (animating) return
        animating = true

        val view1 = pieceViews[index1].image
        val view2 = pieceViews[index2].image

        // The dragged view moves to the target's current spot and the target moves to where the
        // dragged view was at touch-down, since the dragged view's x and y have already followed
        // the finger.
        val targetX1 = view2.x
        val targetY1 = view2.y
        val targetX2 = originalX
        val targetY2 = originalY

        val animator1 = view1.animate().x(targetX1).y(targetY1).setDuration(animationDuration)
        val animator2 = view2.animate().x(targetX2).y(targetY2).setDuration(animationDuration)

        animator1.start()
        animator2.start()

        // Runs 50 ms after the animation length to pin the final coordinates, then swaps the list
        // entries so list order again matches cell positions.
        view1.postDelayed({
            pieceViews[index1].image.apply {
                x = targetX1
                y = targetY1
            }
            pieceViews[index2].image.apply {
                x = targetX2
                y = targetY2
            }

            val temp = pieceViews[index1]
            pieceViews[index1] = pieceViews[index2]
            pieceViews[index2] = temp

            // Re-adds the views to the grid in the new list order.
            gridLayout.removeAllViews()
            pieceViews.forEach { gridLayout.addView(it.image) }

            if (checkSolved()) Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            animating = false
            dragging = false
            draggedImage = null
            draggedIndex = -1
        }, animationDuration + 50)
    }

    /********************************************************************************
     * 是否在同一排或同一列且相邻
     ********************************************************************************/
    private fun isAdjacent(index1: Int, index2: Int): Boolean {
        // Row-major positions: index 4 is row 1, column 1, so it is adjacent to 1, 3, 5 and 7 but
        // not to 0.
        val row1 = index1 / 3
        val col1 = index1 % 3
        val row2 = index2 / 3
        val col2 = index2 % 3
        return (row1 == row2 && abs(col1 - col2) == 1) || (col1 == col2 && abs(row1 - row2) == 1)
    }

    // 检查拼图是否完成，完成后不再响应拖动
    @SuppressLint("ClickableViewAccessibility")
    private fun checkSolved(): Boolean {
        // Solved when every cell holds the piece whose original index equals its position.
        val solved = pieceViews.withIndex().all { it.value.index == it.index }
        if (solved) {
            pieceViews.forEach {
                // Replacing every listener with one that consumes all events freezes the finished
                // puzzle.
                it.image.setOnTouchListener { v, event ->
                    consumeTouch(v, event)
                }
            }
            finishCallback()
            return true
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting while a swap animates keeps children from starting another drag.
        if (animating) return true

        if (ev.pointerCount > 1) {
            // 如果之前正在拖动，就要 reset
            if (dragging) {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                draggedImage?.x = originalX
                draggedImage?.y = originalY
                dragging = false
                draggedImage = null
                draggedIndex = -1
            }
            return true//中断子View手势链
        }

        return super.onInterceptTouchEvent(ev)
    }


    private var lastClickTime = 0L
    private val clickIntervalMillis = 500L  // 500ms 阈值
    /**
     * Accepts a touch-down only if at least 500 ms have passed since the last accepted one;
     * rejected calls do not update lastClickTime, so downs at t, t+300 and t+600 are accepted,
     * rejected, accepted.
     */
    fun isClickTooFast(): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastClickTime < clickIntervalMillis) {
            true
        } else {
            lastClickTime = now
            false
        }
    }

    /**
     * The callback runs from checkSolved when a swap completes the puzzle.
     */
    fun setFinishCallBack(callback: () -> Unit) {
        this.finishCallback = callback
    }

    // 添加空触摸监听器，阻止事件向上传递
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除所有待执行的回调
        handler.removeCallbacksAndMessages(null)
    }

}
