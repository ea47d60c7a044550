/*
 * A FrameLayout that shows four images loaded with ImageLoader2 and runs a slide animation and a
 * shake animation one after the other. The bound layout is inflated once and added as the only
 * child. On attach it loads the four URLs held in fields and starts the slide, and setData loads
 * other URLs into the same four views. Each animator is kept in a field so that a new run replaces
 * the old one and detaching can cancel both.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.WxImageAnimatorViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomViewWxImageAnimatorBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WxImageAnimatorView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val btUrl = CipherUtil2.decrypt("")
    private val iconUrl = CipherUtil2.decrypt("")
    private val corn1Url = CipherUtil2.decrypt("")
    private val corn2Url = CipherUtil2.decrypt("")

    private var slideAnimator: ObjectAnimator? = null
    private var shakeAnimator: ObjectAnimator? = null
    /**
     * Inflated with no parent, so the init block must add its root for anything to appear.
     */
    private val binding = CommonSdkIdiomViewWxImageAnimatorBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Lets the view be created from code with no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    // The slide and shake animations start each other when they end, so they loop.
    fun playSlideAnimation() {
        // Moves the icon down by the root's height before the first frame. If the root has not
        // been measured yet, its height is 0, so the slide then covers no distance.
        binding.wxIcon.translationY = binding.root.height.toFloat()
        // Each call builds a new animator and replaces the field, so only the latest one can be
        // cancelled from onDetachedFromWindow.
        slideAnimator = ObjectAnimator.ofFloat(
                binding.wxIcon,
                CipherUtil2.decrypt(""),
                binding.root.height.toFloat(), 0.0f
        )
        slideAnimator?.duration = 1000

        slideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Ending the slide starts the shake, which in turn starts a new slide when it ends.
            override fun onAnimationEnd(animation: Animator?) {
                slideAnimator?.cancel()
                playShakeAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        slideAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Uses the application context for every load. Each attach loads the field URLs again into
        // the same four views.
        ImageLoader2.with(context.applicationContext)
            .load(btUrl)
            .into(binding.button)

        ImageLoader2.with(context.applicationContext)
            .load(iconUrl)
            .into(binding.wxIcon)

        ImageLoader2.with(context.applicationContext)
            .load(corn1Url)
            .into(binding.cornFirst)

        ImageLoader2.with(context.applicationContext)
            .load(corn2Url)
            .into(binding.cornSecond)

        playSlideAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideAnimator?.cancel()
        shakeAnimator?.cancel()
    }

    /**
     * Only swaps the images and leaves any running animation as it is.
     */
    fun setData(data: WxImageAnimatorViewData) {
        ImageLoader2.with(context.applicationContext)
            .load(data.btUrl)
            .into(binding.button)

        ImageLoader2.with(context.applicationContext)
            .load(data.iconUrl)
            .into(binding.wxIcon)

        ImageLoader2.with(context.applicationContext)
            .load(data.corn1Url)
            .into(binding.cornFirst)

        ImageLoader2.with(context.applicationContext)
            .load(data.corn2Url)
            .into(binding.cornSecond)
    }

    fun playShakeAnimation() {
        // Animates two properties of the whole root together. Each holder has six keyframes spread
        // evenly over 800 ms, so there are five steps of 160 ms: 0 to 25, -25, 25, -25 and back to
        // 0, with a second track using ±5.
        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.root,
                PropertyValuesHolder.ofFloat(
                        CipherUtil2.decrypt(""),
                        *floatArrayOf(
                                0f,
                                25f,
                                -25f,
                                25f,
                                -25f,
                                0f
                        )
                ),
                PropertyValuesHolder.ofFloat(
                        CipherUtil2.decrypt(""),
                        *floatArrayOf(
                                0f,
                                5f,
                                -5f,
                                5f,
                                -5f,
                                0f
                        )
                )
        )

        shakeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                shakeAnimator?.cancel()
                playSlideAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        // The duration is set before start so it applies to this run.
        shakeAnimator?.duration = 800
        shakeAnimator?.start()
    }
}
