/*
 * Draws a two-slice pie comparing a receive amount with a send amount, with a bent pointer line
 * marking the boundary between the slices and a boxed text label inside each slice. setData and
 * the text and colour setters only store values and call invalidate, so all geometry is recomputed
 * in onDraw on every pass from the current view size. onDraw sizes the circle and derives each
 * slice angle from that amount's share of their sum. It then draws the slices and the pointer, and
 * hands each label position to drawLabel, which reuses the shared labelBounds rectangle.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import unnamed.CipherUtil2

class GiftRatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var receiveCount = 5
    private var receiveAmount = 500
    private var sendCount = 1
    private var sendAmount = 100
    private var receiverText = ""
    private var sendText = ""
    private val receiveSectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Slice, pointer and label border colours come from strings passed through
        // CipherUtil2.decrypt into Color.parseColor when the view is built; parseColor throws
        // IllegalArgumentException on a string it cannot read.
        color = Color.parseColor(CipherUtil2.decrypt(""))
        style = Paint.Style.FILL
    }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(4f)
    }
    private val sendSectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        style = Paint.Style.FILL
    }
    /**
     * The text colour setters change these paints' colour in place; the size 36 is in raw pixels,
     * unlike the dp-converted stroke widths.
     */
    private var receiverTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 36f
        textAlign = Paint.Align.CENTER
    }

    private var sendTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 36f
        textAlign = Paint.Align.CENTER
    }

    private val labelFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val labelStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(CipherUtil2.decrypt(""))
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
    }

    /**
     * These objects are reused across draws instead of being allocated inside onDraw; each
     * drawLabel call overwrites labelBounds, so it only ever holds the label drawn last.
     */
    private val ringBounds = RectF()
    private val labelBounds = RectF()
    private val pointerPath = Path()

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    private fun drawLabel(canvas: Canvas, text: String, x: Float, y: Float, textPaint: Paint) {
        // 计算文字尺寸
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // 标签背景尺寸
        val padding = dpToPx(8f)
        // The label box is the text's measured bounds plus 8dp on every side, centred on (x, y).
        val labelWidth = textBounds.width() + padding * 2
        val labelHeight = textBounds.height() + padding * 2
        val cornerRadius = dpToPx(4f)

        // 设置标签位置
        labelBounds.set(
            x - labelWidth / 2, y - labelHeight / 2, x + labelWidth / 2, y + labelHeight / 2
        )

        // 绘制白色背景
        canvas.drawRoundRect(labelBounds, cornerRadius, cornerRadius, labelFillPaint)

        // 绘制边框
        canvas.drawRoundRect(labelBounds, cornerRadius, cornerRadius, labelStrokePaint)

        // 绘制文字
        canvas.drawText(text, x, y + textBounds.height() / 2f, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        val centerX = width / 2f
        val centerY = height / 2f
        // The radius is half the shorter side minus 20dp; for example, a 400x300px view at density
        // 1 gives 150 - 20 = 130px.
        val radius = min(width, height) / 2f - dpToPx(20f)

        ringBounds.set(
            centerX - radius, centerY - radius, centerX + radius, centerY + radius
        )
        val total = receiveAmount + sendAmount
        // With both amounts at zero there is no share to draw, so nothing at all is painted.
        if (total == 0) {
            return
        }
        // Angles run clockwise from -90, which is the top of the circle; for example, receive 500
        // and send 100 give a total of 600, so receiveAngle is 300, sendAngle is 60 and
        // sendStartAngle is 210.
        val receiveAngle = receiveAmount * 360f / total
        val sendAngle = sendAmount * 360f / total
        val sendStartAngle = -90f + receiveAngle

        // 绘制份数0扇形
        canvas.drawArc(
            ringBounds, -90f, receiveAngle, /*useCenter=*/true, receiveSectorPaint
        )
        // The send slice starts where the receive slice ends, so the two slices together always
        // cover the full circle.
        canvas.drawArc(
            ringBounds, sendStartAngle, sendAngle, /*useCenter=*/true, sendSectorPaint
        )

        // The pointer ends at the boundary between the slices; with a receiveAngle of 300 it
        // points at 210 degrees, which is up and to the left.
        val pointerAngle = Math.toRadians(-90.0 + receiveAngle).toFloat()
        val pointerEndX = centerX + radius * cos(pointerAngle)
        val pointerEndY = centerY + radius * sin(pointerAngle)
        pointerPath.reset()
        // The path runs from the top of the circle to the centre and then out to the boundary,
        // tracing the receive slice's two radii; it is reset first because the Path object is
        // reused.
        pointerPath.moveTo(ringBounds.centerX(), ringBounds.top)
        pointerPath.lineTo(centerX, centerY)
        pointerPath.lineTo(pointerEndX, pointerEndY)
        canvas.drawPath(pointerPath, pointerPaint)
        // 计算标签位置（绘制在扇形中间）
        val labelRadius = radius * 0.6f
        // 份数0标签位置（在扇形1中心）
        val receiveLabelAngle = -90.0 + receiveAngle / 2
        // Labels sit at 60% of the radius on each slice's middle angle (60 and 240 degrees in the
        // 500/100 example), and the raw +50 and -50 pixel shifts move the receive label right and
        // the send label left.
        val receiveLabelX = centerX + labelRadius * cos(Math.toRadians(receiveLabelAngle)).toFloat() + 50
        val receiveLabelY = centerY + labelRadius * sin(Math.toRadians(receiveLabelAngle)).toFloat()
        // 份数1标签位置（在扇形2中心）
        val sendLabelAngle = (sendStartAngle + sendAngle / 2).toDouble()
        val sendLabelX = centerX + labelRadius * cos(Math.toRadians(sendLabelAngle)).toFloat() - 50
        val sendLabelY = centerY + labelRadius * sin(Math.toRadians(sendLabelAngle)).toFloat()

        // 绘制份数0标签
        drawLabel(canvas, receiverText, receiveLabelX, receiveLabelY, receiverTextPaint)
        // 绘制份数1标签
        drawLabel(canvas, sendText, sendLabelX, sendLabelY, sendTextPaint)
    }

    fun setReceiverText(text: String) {
        this.receiverText = text
        invalidate()
    }

    fun setReceiverTextColor(color: String) {
        // The colour must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // it throws and the paint keeps its old colour.
        receiverTextPaint.color = Color.parseColor(color)
        invalidate()
    }

    fun setSendText(text: String) {
        this.sendText = text
        invalidate()
    }

    fun setSendTextColor(color: String) {
        sendTextPaint.color = Color.parseColor(color)
        invalidate()
    }

    /**
     * Only the two amounts feed onDraw's angles, and the counts are stored alongside them;
     * invalidate schedules a redraw rather than drawing immediately.
     */
    fun setData(receiveAmount: Int, receiveCount: Int, sendAmount: Int, sendCount: Int) {
        this.receiveAmount = receiveAmount
        this.receiveCount = receiveCount
        this.sendAmount = sendAmount
        this.sendCount = sendCount
        invalidate()
    }
}
