/*
 * Runs a three-second loading phase in which a progress bar fills and a ticker counts up toward
 * endMoney, with a floor of 0.01. When the phase ends, it hides the loading views and shows the
 * reward button, finger and close images. The animating flag covers exactly that phase and blocks
 * the close tap until the animation ends. Tapping reward calls rewardCallback, closing calls
 * dismissCallback, and each tap then dismisses the dialog. The setter methods load images into
 * views bound in onCreate and return the dialog for chaining, so they only take effect once the
 * dialog has been created.
 */
package com.torrerix.page_step.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.HorizontalProgressView
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.R
import com.robinhood.ticker.TickerView

import unnamed.ImageLoader2
import unnamed.ThrottleAnimator
import unnamed.CipherUtil2

class BaseScrollTurnDialog(
    context: Context,
    private val endMoney: Float,
    private val layoutResId: Int,
    private val rewardCallback: () -> Unit,
    private val dismissCallback: () -> Unit,
) : AppCompatDialog(context) {

    /**
     * True from startLoad until the progress animation ends, and read by the close listener.
     */
    private var animating = false
    /**
     * The views are nullable because they are bound only in onCreate, and any id may be missing
     * from the given layout.
     */
    private var redPackImage: ImageView? = null
    private var turnTicker: TickerView? = null
    private var loadingText: TextView? = null
    private var progressView: HorizontalProgressView? = null
    private var rewardView: RoundTextView? = null
    private var fingerImage: ImageView? = null
    private var closeImage: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        applyWindowAttributes()
        redPackImage = findViewById<ImageView>(R.id.redPackUrl)
        turnTicker = findViewById<TickerView>(R.id.turn_tv)
        loadingText = findViewById<TextView>(R.id.loading_tv)
        progressView = findViewById<HorizontalProgressView>(R.id.progress)
        rewardView = findViewById<RoundTextView>(R.id.reward)
        fingerImage = findViewById<ImageView>(R.id.fingerUrl)
        closeImage = findViewById<ImageView>(R.id.close)

        // The ticker's character sets come from decrypt calls. The 10 ms accelerating animation
        // lets each text change settle between progress frames.
        turnTicker?.apply {
            setCharacterLists(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
            animationDuration = 10L
            animationInterpolator = AccelerateInterpolator()
        }
        rewardView?.setOnClickListener {
            rewardCallback()
            dismiss()
        }
        closeImage?.setOnClickListener {
            // Closing is ignored while the loading animation runs
            if (!animating) {
                dismissCallback()
                dismiss()
            }
        }
        // Loading starts only after the views are bound, so every update finds the ticker and
        // progress view in place.
        startLoad()
    }

    private fun applyWindowAttributes() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = getMatchParentWidth()
                height = getWrapContentHeight()
                gravity = getCenterGravity()
            }
        }
    }

    /**
     * Drives a linear fraction from 0 to 1 over 3000 ms. It passes each frame's value to
     * updateValue and calls endAnimator when the animation ends.
     */
    private fun animateProgress(
        updateValue: (Float) -> Unit,
        endAnimator: () -> Unit
    ) {
        ValueAnimator.ofFloat(0f, 1f)?.apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The animator was built with ofFloat, so every animated value is a Float.
                val currentValue = it.animatedValue as Float
                updateValue(currentValue)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    endAnimator()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }
            })
        }?.start()
    }

    private fun startLoad() {
        animating = true
        animateProgress({ fraction ->
            progressView?.progress = fraction
            // For example, with an endMoney of 5, a fraction of 0.5 shows 2.5. At the start the
            // fraction is 0, so the product is raised to 0.01 and the ticker never shows a smaller
            // amount.
            var currentMoney = endMoney * fraction
            if (currentMoney <= 0.01) {
                currentMoney = 0.01f
            }
            turnTicker?.apply {
                // The clamped amount is formatted with a pattern that comes from decrypt.
                text = String.format(CipherUtil2.decrypt(""), currentMoney)
            }
        }
        ) {
            // The flag is cleared before the reward views appear, so the close image accepts taps
            // as soon as it is visible.
            animating = false
            showRewardViews()
        }
    }

    /**
     * Swaps the loading views for the reward views and starts the finger pulse.
     */
    private fun showRewardViews() {
        loadingText?.visibility = View.GONE
        progressView?.visibility = View.GONE
        rewardView?.visibility = View.VISIBLE
        fingerImage?.visibility = View.VISIBLE
        closeImage?.visibility = View.VISIBLE
        fingerImage?.let { ThrottleAnimator.startPulse(it, context) }
    }

    /**
     * Only takes effect after onCreate has bound the view; before that the field is null and the
     * URL is ignored.
     */
    fun setRedPackUrl(url: String): BaseScrollTurnDialog {
        redPackImage?.let { GlideUtils.loadImage(url, it) }
        return this@BaseScrollTurnDialog
    }

    fun setFingerUrl(url: String): BaseScrollTurnDialog {
        fingerImage?.let {
            // Loads with the application context rather than the dialog's own context.
            ImageLoader2.with(context.applicationContext)
                .load(url)
                .into(it)
        }
        return this@BaseScrollTurnDialog
    }

    fun setCloseImageUrl(url: String): BaseScrollTurnDialog {
        closeImage?.let {
            ImageLoader2.with(context.applicationContext)
                .load(url)
                .into(it)
        }
        return this@BaseScrollTurnDialog
    }

    private fun getMatchParentWidth() = WindowManager.LayoutParams.MATCH_PARENT
    private fun getWrapContentHeight() = WindowManager.LayoutParams.WRAP_CONTENT
    private fun getCenterGravity() = Gravity.CENTER
}
