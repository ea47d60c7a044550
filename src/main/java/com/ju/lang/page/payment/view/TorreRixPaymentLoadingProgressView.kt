/*
 * Draws a pill-shaped loading bar: a full rounded track, then a gradient-filled rounded bar whose
 * width is the current progress out of 100. start builds a three-stage animator set that moves
 * progress from 0 to 50 in one second, from 50 to 90 in one second, and from 90 to 100 over ten
 * seconds. The view is the update listener, so each frame stores the value and redraws. pause,
 * resume and stop act on the stored set, and stop discards it so a later start begins again from
 * zero.
 */
package com.ju.lang.page.payment.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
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
import android.view.animation.LinearInterpolator
import unnamed.CipherUtil2

class TorreRixPaymentLoadingProgressView : View,
    ValueAnimator.AnimatorUpdateListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var animatorSet: AnimatorSet? = null

    private lateinit var progressPaint: Paint

    private var progress = 0
    private val maxProgress = 100

    private var trackPaint: Paint = Paint()

    init {
        initTrackPaint()
    }

    /**
     * The getter builds a new AnimatorSet on each read, so every start call gets fresh animators
     * instead of reusing a finished set.
     */
    @get:SuppressLint("ObjectAnimatorBinding")
    private val loadingAnimatorSet: AnimatorSet
        get() = AnimatorSet().apply {
            val fistAnimator = ValueAnimator.ofInt(0, 50).apply {
                duration = 1000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val secondAnimator = ValueAnimator.ofInt(50, 90).apply {
                duration = 1000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val threeAnimator = ValueAnimator.ofInt(90, 100).apply {
                duration = 10 * 1000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }

            // Set on the AnimatorSet, the linear interpolator applies to each child, so every
            // stage advances at a constant speed.
            interpolator = LinearInterpolator()
            playSequentially(fistAnimator, secondAnimator, threeAnimator)
        }

    private fun initTrackPaint() {
        trackPaint.apply {
            isAntiAlias = true
            isDither = true

            style = Paint.Style.FILL
            color = Color.parseColor(CipherUtil2.decode(""))
        }
    }

    // The gradient depends on the view size, so it is created lazily on the first draw
    private fun initProgressPaint() {
        // This guard ties the gradient to the size seen on the first draw with progress above
        // zero; later size changes keep the old gradient.
        if (this::progressPaint.isInitialized) {
            return
        }
        progressPaint = Paint().apply {
            shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                Color.parseColor(CipherUtil2.decode("")),
                Color.parseColor(CipherUtil2.decode("")),
                Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The cast to Int holds because all three animators are built with ofInt.
        progress = animation?.animatedValue as Int
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // A corner radius of half the height rounds both ends into semicircles.
        val r = (height / 2f)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        canvas?.run {
            this.drawRoundRect(rectF, r, r, trackPaint)
        }

        // Nothing is drawn, and the gradient paint is not created, until the first animation frame
        // raises progress above zero.
        if (progress > 0) {
            initProgressPaint()
            // Example: at width 300 and progress 50, the bar is 300 * 0.5 = 150 pixels wide.
            val width = width * (progress * 1.0f / maxProgress)
            val height = height

            val progressRect = RectF(0f, 0f, width, height.toFloat())

            canvas?.run {
                this.drawRoundRect(progressRect, r, r, progressPaint)
            }
        }
    }

    fun start() {
        animatorSet = loadingAnimatorSet
        animatorSet?.start()
    }

    fun pause() {
        // Only a running set is paused, so pause before start or after stop does nothing.
        if (animatorSet?.isRunning == true) {
            animatorSet?.pause()
        }
    }

    fun resume() {
        if (animatorSet?.isPaused == true) {
            animatorSet?.start()
        }
    }

    fun stop() {
        // Cancel stops without jumping to the end value, so progress stays where the last frame
        // left it.
        animatorSet?.cancel()
        animatorSet = null
    }
}
