/*
 * Draws a horizontal capsule-shaped progress bar. It first paints a filled and outlined rounded
 * rectangle across the whole view, then a gradient-filled rounded rectangle whose width is
 * currentValue/maxValue of the view width. setProgress stores both values and invalidates the
 * view, so the next onDraw recomputes the ratio and rebuilds the gradient shader before painting
 * the progress part.
 */
package com.ju.lang.web.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import unnamed.CipherUtil2.decrypt

class TorreRixPacketLuckDrawProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0,
) : View(context, attributeSet, style) {
    /**
     * Progress is drawn as currentValue/maxValue. Both stay 0 until setProgress is called, and
     * onDraw skips the progress part while currentValue is 0.
     */
    private var maxValue = 0
    private var currentValue = 0
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val gradientPaint = Paint()

    init {
        initPaints()
    }

    private fun initPaints() {
        strokePaint.apply {
            color = Color.parseColor(decrypt(""))
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }

        fillPaint.apply {
            color = Color.parseColor(decrypt(""))
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private fun updateGradientShader() {
        // The gradient ends at the right edge of the progress rectangle, so the full colour range
        // spans only the filled part. For example, width 300 with 30 of 100 ends it at x = 90.
        val progressRatio = currentValue.toFloat() / maxValue

        gradientPaint.apply {
            shader = LinearGradient(
                0f, 0f,
                width * progressRatio, height.toFloat(),
                Color.parseColor(decrypt("")),
                Color.parseColor(decrypt("")),
                Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        // Using half the height as the corner radius gives both rectangles fully round ends.
        val cornerRadius = canvas.height / 2f
        val backgroundRect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, fillPaint)

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint)

        // With no progress, only the background and outline are drawn, and the shader is not
        // rebuilt.
        if (currentValue == 0) return

        updateGradientShader()

        val progressRatio = currentValue.toFloat() / maxValue
        val progressRect = RectF(
            0f, 0f,
            canvas.width * progressRatio, canvas.height.toFloat()
        )
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, gradientPaint)
    }

    /**
     * 设置进度值
     * @param currentValue 当前进度值
     * @param maxValue 最大值
     */
    fun setProgress(currentValue: Int, maxValue: Int) {
        this.currentValue = currentValue
        this.maxValue = maxValue
        invalidate()
    }
}
