/*
 * Draws a five-in-a-row board and runs play, either between two people sharing the screen or
 * against a computer opponent. A touch snaps to the nearest grid intersection and writes the
 * current player's stone into both the board array and the move history. The code then checks for
 * a line of five, checks for a full board, or passes the turn. In PVE mode the computer's reply is
 * posted so it runs after the touch has been handled. Results appear in dialogs built from the
 * GameCallback's text, whose restart and exit actions are wired into those dialogs, so the
 * callback must be set for any result to show.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessFinalPveDialog
import unnamed.CipherUtil2

class ChessBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Supplies the text shown in every result dialog and receives the dialogs' restart and exit
     * actions; because calls go through gameCallback?., no dialog appears while it is unset.
     */
    interface GameCallback {
        fun onRestart()
        fun onExit()
        fun getResultText(): String
    }
    /**
     * Set on a win or a full board; while true, onTouchEvent ignores touches and undoMove does
     * nothing, until resetGame clears it.
     */
    private var gameOver = false
    /**
     * Spacing in pixels between grid lines; it stays 0 until onSizeChanged first runs.
     */
    private var cellSize = 0f
    private var pveMode: Boolean = false
    private var gameCallback: GameCallback? = null

    var rows: Int = 15
        set(value) {
            // The minimum of 5 keeps a line of five possible; each setter also replaces the board
            // with an empty array of the new size.
            field = value.coerceAtLeast(5)
            reallocBoard()
        }
    var cols: Int = 15
        set(value) {
            field = value.coerceAtLeast(5)
            reallocBoard()
        }
    private val boardColor = Color.parseColor(CipherUtil2.decrypt(""))
    private val borderColor = Color.parseColor(CipherUtil2.decrypt(""))
    private val gridColor = Color.parseColor(CipherUtil2.decrypt(""))
    /**
     * One placed stone; player uses the same values as board cells, 1 drawn black and 2 drawn
     * white.
     */
    data class Move(val row: Int, val col: Int, val player: Int)
    private val moveHistory = mutableListOf<Move>()
    /**
     * Allows one undo per placement: undoMove clears it and every successful touch placement sets
     * it again.
     */
    private var canUndo = true
    var humanPlayer = 1   // chosen at random on each reset in PVE mode
    var aiPlayer = 2
    private val boardPaint = Paint().apply {
        color = boardColor
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }
    private val gridPaint = Paint().apply {
        color = gridColor
        strokeWidth = 1.8f
    }
    private val piecePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Indexed [row][col]: 0 is empty, 1 or 2 is a player's stone.
     */
    private var board = Array(rows) { IntArray(cols) }
    private var currentPlayer = 1
    /**
     * Recomputed in onSizeChanged as twice the grid stroke width, and used to inset the ends of
     * the vertical lines.
     */
    private var margin = 4f
    private fun drawBackground(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), boardPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
    }
    private fun drawGrid(canvas: Canvas) {
        // Centres the grid horizontally: with width 1000, 15 columns and cellSize 56.67, the lines
        // span 14 × 56.67 ≈ 793 px, so offsetX ≈ (1000 − 793) / 2 ≈ 103.
        val offsetX = (width - cellSize * (cols - 1)) / 2
        val offsetY = (width - cellSize * (cols - 1)) / 2
        val boardHeight = height - 2 * margin
        repeat(rows)    { i -> val y = i * cellSize + offsetY; canvas.drawLine(offsetX, y, width - offsetX, y, gridPaint) }
        repeat(cols)    { j -> val x = j * cellSize + offsetX; canvas.drawLine(x, offsetY + margin, x, boardHeight - offsetY - margin, gridPaint) }
    }
    private fun drawPieces(canvas: Canvas) {
        // Stones are centred on intersections, not inside cells; a radius of 0.4 of the spacing
        // leaves a gap between neighbouring stones.
        val radius = cellSize * 0.4f
        val offsetX = (width - cellSize * (cols - 1)) / 2
        val offsetY = offsetX
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                if (board[i][j] != 0) {
                    var x = offsetX + j * cellSize
                    var y = offsetY + i * cellSize
                    piecePaint.setShadowLayer(
                        6f,
                        2f,
                        2f,
                        if (board[i][j] == 1) Color.argb(100, 0, 0, 0) else Color.argb(80, 105, 105, 105)
                    ) // drop shadow
                    piecePaint.color = if (board[i][j] == 1) Color.BLACK else Color.WHITE
                    canvas.drawCircle(x, y, radius, piecePaint)
                }
            }
        }
        piecePaint.clearShadowLayer()
    }
    /**
     * Gathers every empty cell and picks one uniformly; it returns null on a full board, and then
     * callers place nothing.
     */
    private fun randomEmptyCell(): Pair<Int, Int>? {
        val empty = mutableListOf<Pair<Int, Int>>()
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                if (board[i][j] == 0) empty.add(i to j)
            }
        }
        return empty.randomOrNull()
    }
    /**
     * Only onSizeChanged recomputes cellSize, so the new dimensions change the spacing only after
     * a size change.
     */
    private fun reallocBoard() {
        board = Array(rows) { IntArray(cols) }
        requestLayout()
        invalidate()
    }
    /**
     * Counts matching stones outward in both senses of four directions, starting at 1 for the
     * stone just placed. For example, a stone at column 7 with matches at columns 5, 6, 8 and 9
     * gives 1 + 2 + 2 = 5, a win; longer lines also win. Cells are compared with currentPlayer, so
     * it must still be the side that just moved.
     */
    private fun checkWin(row: Int, col: Int): Boolean {  // directions: horizontal, vertical, two diagonals
        val directions = arrayOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)
        for ((dr, dc) in directions) {
            var count = 1
            var r = row + dr; var c = col + dc
            while (r in 0 until rows && c in 0 until cols && board[r][c] == currentPlayer) { count++; r += dr; c += dc }
            r = row - dr; c = col - dc
            while (r in 0 until rows && c in 0 until cols && board[r][c] == currentPlayer) { count++; r -= dr; c -= dc }
            if (count >= 5) return true
        }
        return false
    }
    private fun makeAiMove() {
        // Plays beside the human's latest stone, or at a random empty cell if the human has not
        // moved yet.
        val last = moveHistory.lastOrNull { it.player == humanPlayer } ?: run {
            // no human move yet: place at random
            randomEmptyCell()?.let { placePiece(it.first, it.second) }
            return
        }
        val neighbors = listOf(
            -1 to -1, -1 to  0, -1 to  1,   // up-left, up, up-right
            0 to -1,            0 to  1,   // left, right
            1 to -1,  1 to  0,  1 to  1    // down-left, down, down-right
        )
        val candidates = mutableListOf<Pair<Int, Int>>()
        for ((dr, dc) in neighbors) {
            val r = last.row + dr
            val c = last.col + dc
            // inside the board and the cell is free
            if (r in 0 until rows && c in 0 until cols && board[r][c] == 0) {
                candidates.add(r to c)
            }
        }
        // For example, a human stone in the corner at (0,0) has only three neighbours inside the
        // board, and all of them may be filled.
        if (candidates.isEmpty()) {
            // no free neighbour
            randomEmptyCell()?.let { placePiece(it.first, it.second) }
            return
        }
        // Candidates is non-empty here, so a neighbour is always placed.
        candidates.randomOrNull()?.let { (row, col) -> placePiece(row, col) }
    }
    private fun isBoardFull(): Boolean {
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                if (board[i][j] == 0) return false
            }
        }
        return true
    }
    /**
     * Clears the stones, move history and gameOver; in PVE mode it also picks at random which side
     * the human plays.
     */
    fun resetGame() {
        for (i in 0 until rows) board[i].fill(0)
        if (pveMode) {
            humanPlayer = if (java.util.Random().nextBoolean()) 1 else 2
            aiPlayer = if (humanPlayer == 1) 2 else 1
            currentPlayer = if (humanPlayer == 1) 1 else aiPlayer
            // Posting lets the rest of this method, including moveHistory.clear, finish before the
            // AI's stone is recorded.
            if (currentPlayer == aiPlayer) post { makeAiMove() }
        } else {
            currentPlayer = 1
        }
        gameOver = false
        currentPlayer = 1
        moveHistory.clear()
        invalidate()
    }
    // AI move
    private fun placePiece(row: Int, col: Int) {
        // Only makeAiMove calls this, so it always writes aiPlayer's stone. A win ends the game;
        // otherwise the turn returns to humanPlayer. No full-board check is made here.
        board[row][col] = aiPlayer
        moveHistory.add(Move(row, col, aiPlayer))
        if (checkWin(row, col)) {
            gameOver = true
            showResult()
        } else {
            currentPlayer = humanPlayer
        }
        invalidate()
    }
    private fun showResult() {
        if (pveMode) {
            showPveWinner()
        } else showPvpWinner()
    }
    /**
     * Passes 0 as the winner number to mark a draw.
     */
    private fun showDrawResult() {
        gameCallback?.getResultText()?.let { result ->
            (if (pveMode) StepFiveChessFinalPveDialog(context, 0, result, onAgain = { gameCallback?.onRestart() }, onExit = { gameCallback?.onExit() })
            else StepFiveChessFinalPVPDialog(context, 0, result, again = { gameCallback?.onRestart() }, exi = { gameCallback?.onExit() })).show()
        }
    }
    private fun showPveWinner() {
        gameCallback?.getResultText()?.let { result ->
            var winserNum = if(currentPlayer == humanPlayer) 1 else 2
            StepFiveChessFinalPveDialog(context, winserNum, result, onAgain = { gameCallback?.onRestart() }, onExit = { gameCallback?.onExit() }).show()
        }
    }
    private fun showPvpWinner() {
        gameCallback?.getResultText()?.let { result ->
            StepFiveChessFinalPVPDialog(context, currentPlayer, result, again = { gameCallback?.onRestart() }, exi = { gameCallback?.onExit() }).show()
        }
    }
    // shows the loss dialog, or a toast if no move has been made yet
    fun showPveLoser() {
        // Always passes 2, the same number showPveWinner uses when the AI wins.
        if(moveHistory.size > 0) {
            gameCallback?.getResultText()?.let { result ->
                StepFiveChessFinalPveDialog(context, 2, result, onAgain = { gameCallback?.onRestart() }, onExit = { gameCallback?.onExit() }).show()
            }
        } else { Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_LONG).show() }
    }

    fun showPvpLoser() {
        if(moveHistory.size > 0) {
            gameCallback?.getResultText()?.let { result ->
                var winserNum = if(currentPlayer == 1) 2 else 1
                StepFiveChessFinalPVPDialog(context, winserNum, result, again = { gameCallback?.onRestart() }, exi = { gameCallback?.onExit() }).show()
            }
        } else { Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_LONG).show() }
    }
    override fun onDraw(canvas: Canvas) {
        // Painted in layers, with the stones drawn last so they sit over the grid lines.
        drawBackground(canvas)
        drawGrid(canvas)
        drawPieces(canvas)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The spacing fits 85% of the shorter side across the larger dimension; for example,
        // 1080×1920 with 15×15 gives 0.85 × 1080 / 15 = 61.2 px.
        cellSize = (0.85f * minOf(width, height) / maxOf(rows, cols))
        margin = gridPaint.strokeWidth * 2
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gameOver) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            val offsetX = (width - cellSize * (cols - 1)) / 2
            val offsetY = (width - cellSize * (cols - 1)) / 2
            // nearest grid intersection
            val col = ((event.x - offsetX + cellSize / 2) / cellSize)
            val row = ((event.y - offsetY + cellSize / 2) / cellSize)
            // A tap up to one cell past the last line still passes and is clamped onto the edge by
            // coerceIn; a tap farther out returns false.
            if (col in 0f..cols.toFloat() && row in 0f..rows.toFloat()){
                val r = row.toInt().coerceIn(0, rows - 1)
                val c = col.toInt().coerceIn(0, cols - 1)
                // A tap on an occupied intersection places nothing, but the event is still
                // consumed.
                if (board[r][c] == 0) {
                    board[r][c] = currentPlayer
                    moveHistory.add(Move(r, c, currentPlayer))
                    if (checkWin(r, c)) {
                        gameOver = true
                        showResult()
                    } else if (isBoardFull()) {
                        gameOver = true
                        showDrawResult()
                    } else {
                        currentPlayer = if (currentPlayer == 1) 2 else 1
                        if (pveMode && !gameOver) {
                            // In PVE mode the toggled value is replaced by aiPlayer, and the reply
                            // is posted so the human's stone is handled and redrawn first.
                            currentPlayer = aiPlayer
                            post { makeAiMove() }
                        }
                    }
                    canUndo = true
                    invalidate()
                }
            return true
            } else return false
        }
        return super.onTouchEvent(event)
    }
    fun undoMove() {
        if (!canUndo) {
            Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (gameOver || moveHistory.isEmpty()) return
        // In PVE mode two moves, the AI reply and the human stone, are taken back together so the
        // human moves again.
        if (pveMode) {                              // PVE: take back the AI's move and the player's move
            if (moveHistory.size >= 2) {
                repeat(2) { val (r, c) = moveHistory.removeLast(); board[r][c] = 0 }
                currentPlayer = humanPlayer
            }    else if (moveHistory.size == 1) {
                // This returns before canUndo is cleared, so the undo is not used up.
                if (currentPlayer == humanPlayer) return
                val (r, c) = moveHistory.removeLast(); board[r][c] = 0
                currentPlayer = aiPlayer
            }
        } else {
            val last = moveHistory.removeLast(); board[last.row][last.col] = 0
            // In PVP mode the turn goes back to whoever made the removed move.
            currentPlayer = last.player
        }
        canUndo = false
        invalidate()
    }
    // true for PVE, false for PVP; starts a new game
    fun setMode(enabled: Boolean) {
        // resetGame reads pveMode, so the flag must be set before it runs.
        pveMode = enabled
        resetGame()
    }
    fun setGameCallback(callback: GameCallback) { gameCallback = callback }
}
