/*
 * Draws a pie chart of WeightedIconText items centered in the view, filling each slice with its
 * color and labelling it at half the radius with its text and, once its bitmap has loaded, its
 * icon. setPieChartList stores the positive-weight items, records one pending entry per distinct
 * icon path and starts an asynchronous bitmap load for each. The load callbacks fill bitmapCache,
 * drop the pending entry and invalidate, so onDraw picks up icons as they arrive. The size setter,
 * clearCache and detaching all empty bitmapCache and the pending list, which leaves icons blank
 * until setPieChartList runs again.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import unnamed.BitmapTarget
import unnamed.CipherUtil2
import unnamed.DensityHelper
import unnamed.ImageLoader2
import unnamed.Transition
import unnamed.WeightedIconText

class PieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        textSize = DensityHelper.sp2px(context, 14).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private var iconSize = DensityHelper.dp2px(context, 24)
    private var iconOffset = DensityHelper.dp2px(context, 0)
    private var pieChartList = mutableListOf<WeightedIconText>()
    /**
     * Maps an icon path to its loaded bitmap, or to null after a failed load; a missing key means
     * no load has finished for that path.
     */
    private val bitmapCache = HashMap<String, Bitmap?>()

    // Icons whose bitmaps are still being loaded, with their positions in the chart
    private val labelPositions = mutableListOf<Triple<Float, Float, String>>()

    /**
     * Requests the bitmap scaled and center-cropped to an iconSize square in pixels; either
     * callback records the outcome under the path, removes that path's pending entries and
     * redraws.
     */
    private fun loadIconByGlide(iconPath: String) {
        ImageLoader2.with(context)
            .asBitmap()
            .load(iconPath)
            .override(iconSize, iconSize)
            .centerCrop()
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapCache[iconPath] = resource
                    labelPositions.removeAll { it.third == iconPath }
                    invalidate()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A null entry marks the icon as failed so it is not requested again
                    bitmapCache[iconPath] = null
                    labelPositions.removeAll { it.third == iconPath }
                    invalidate()
                }
            })
    }

    /**
     * Returns the distance from the vertical center of the text to its baseline, since top is
     * negative and bottom positive: with top -20 and bottom 6 it is 26/2 - 6 = 7, so drawing at y
     * + 7 centers the text on y.
     */
    private fun getTextBaseLineOffset(): Float {
        val metrics = textPaint.fontMetrics
        return (metrics.bottom - metrics.top) / 2 - metrics.bottom
    }

    private fun loadMissingIcons() {
        // Iterates over a copy because load callbacks remove entries from labelPositions.
        labelPositions.toList().forEach { (_, _, iconPath) ->
            if (!bitmapCache.containsKey(iconPath)) {
                loadIconByGlide(iconPath)
            }
        }
    }

    /**
     * Scales the bitmap into an iconSize square centered on (x, y) and moved down by iconOffset
     * pixels.
     */
    private fun drawIcon(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float) {
        canvas.drawBitmap(
            bitmap,
            null,
            RectF(
                x - iconSize / 2f,
                y - iconSize / 2f + iconOffset,
                x + iconSize / 2f,
                y + iconSize / 2f + iconOffset
            ),
            null
        )
    }

    fun setIconOffset(dp: Int) {
        iconOffset = DensityHelper.dp2px(context, dp)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearCache()
    }

    /**
     * Clearing drops bitmaps requested at the old size; nothing reloads them until setPieChartList
     * is called again.
     */
    fun setIconSize(dp: Int) {
        iconSize = DensityHelper.dp2px(context, dp)
        clearCache()
        invalidate()
    }

    fun setPieChartList(list: List<WeightedIconText>) {
        // Items with zero or negative weight are dropped before any angles are computed.
        pieChartList = list.filter { it.weight > 0f }.toMutableList()
        clearCache()
        val newPositions = mutableListOf<Triple<Float, Float, String>>()
        pieChartList.forEachIndexed { index, item ->
            val iconPath = item.iconPath
            // Each distinct icon path is queued once, even if several slices share it.
            if (iconPath != null && !bitmapCache.containsKey(iconPath) && newPositions.none { it.third == iconPath }) {
                val total = pieChartList.sumOf { it.weight.toDouble() }.toFloat()
                var start = 0f
                // Angles follow the slice order: with weights 1, 1 and 2, total 4, the third slice
                // starts at 180 degrees, sweeps 180 and has its midpoint at 270, which lies above
                // the center because canvas y grows downward.
                for (i in 0 until index) start += (pieChartList[i].weight / total) * 360f
                val sweep = (item.weight / total) * 360f
                val midAngle = start + sweep / 2f
                // A quarter of the smaller side, the same label radius onDraw uses; before layout,
                // width and height are 0, so every position is (0, 0).
                val radius =
                    min(width, height).toFloat() / 2f / 2f
                val x =
                    (cos(midAngle * Math.PI / 180) * radius).toFloat()
                val y =
                    (radius * sin(midAngle * Math.PI / 180)).toFloat()
                newPositions.add(Triple(x, y, iconPath))
            }
        }
        labelPositions.addAll(newPositions)
        loadMissingIcons()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setTextSize(sp: Float) {
        // The sp value is truncated to an integer first, so 14.7 becomes 14.
        textPaint.textSize = DensityHelper.sp2px(context, sp.toInt()).toFloat()
        invalidate()
    }

    fun clearCache() {
        bitmapCache.clear()
        labelPositions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pieChartList.isEmpty()) return
        val centerX = width / 2f
        val centerY = height / 2f
        // Translating to the center lets the oval and the label coordinates be measured from (0,
        // 0).
        canvas.translate(centerX, centerY)
        val radius = min(width, height) / 2f
        val oval = RectF(-radius, -radius, radius, radius)
        var startAngle = 0f
        // Holds this frame's label points and is separate from the pending-icon field of the same
        // name.
        val labelPositions = mutableListOf<Triple<Float, Float, WeightedIconText>>()
        pieChartList.forEach { item ->
            if (item.weight <= 0f) return@forEach
            // Falls back to a fixed parsed color if reading item.color throws.
            fillPaint.color = try {
                item.color
            } catch (_: Exception) {
                Color.parseColor(CipherUtil2.decrypt(""))
            }
            // The sweep is the weight times 360 degrees, so a weight of 0.25 gives a 90 degree
            // wedge that starts where the previous one ended and runs clockwise from the positive
            // x axis.
            val sweep = item.weight * 360f
            canvas.drawArc(oval, startAngle, sweep, true, fillPaint)
            val labelRadius = radius / 2f
            val midAngle = startAngle + sweep / 2f
            val x =
                (cos(midAngle * Math.PI / 180) * labelRadius).toFloat()
            val y =
                (labelRadius * sin(midAngle * Math.PI / 180)).toFloat()
            labelPositions.add(Triple(x, y, item))
            startAngle += sweep
        }
        // Labels are drawn only after every wedge, so no later slice paints over them.
        labelPositions.forEach { (cx, cy, item) ->
            val iconPath = item.iconPath
            if (iconPath != null) {
                val bitmap = bitmapCache[iconPath]
                if (bitmap != null && !bitmap.isRecycled) drawIcon(canvas, bitmap, cx, cy)
            }
            // Text goes below the icon when one is drawn
            val drawY =
                if (iconPath != null && bitmapCache[iconPath]?.isRecycled == false) cy + iconSize / 2f + DensityHelper.dp2px(
                    context,
                    4
                ) else cy
            // When a usable bitmap is cached, drawY is half an icon plus 4 dp below the label
            // point; the baseline offset then centers the text on drawY.
            canvas.drawText(item.text, cx, drawY + getTextBaseLineOffset(), textPaint)
        }
    }
}
