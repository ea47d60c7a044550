/*
 * Shows a hidden banner with an image and tip text that slides in from the left, then slides out
 * to the right and hides itself. animateIn posts the entrance runnable. That runnable's end action
 * posts another runnable, which calls animateOut. animateOut hides the root and then runs the
 * caller's callback.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.databinding.CommonSdkIdiomViewJudgeCorrectBinding
import unnamed.ImageLoader2

class JudgeCorrectView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    constructor(context: Context):this(context, null)

    internal val binding = CommonSdkIdiomViewJudgeCorrectBinding.inflate(LayoutInflater.from(context))
    /**
     * Captured once during construction, before any layout pass. The slide-in animates translation
     * back to this value.
     */
    internal var initialX: Float = 0f

    init {
        addView(binding.root)
        binding.root.visibility = GONE
        initialX = binding.layout.x
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears queued callbacks so pending animation steps do not run after detach.
        handler.removeCallbacksAndMessages(null)
    }

    fun setImageUrl(url: String) {
        ImageLoader2.with(context.applicationContext).load(url).into(binding.emojiImage)
    }

    fun setTips(tips: String) {
        binding.text.text = tips
    }

    fun animateIn(animatorEnd: () -> Unit) {
        binding.root.post(AnimateInRunnable(this, animatorEnd))
    }

    internal fun animateOut(onEnd: () -> Unit) {
        binding.layout
            .animate()
            .translationX(binding.root.width.toFloat())
            .setDuration(1000L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                binding.root.visibility = GONE
                onEnd()
                // Parks the layout one width to the left for the next slide-in.
                binding.layout.translationX = -binding.layout.width.toFloat()
            }.start()
    }

    fun preLayout() {
        binding.root.visibility = VISIBLE
        binding.root.post {

        }
        binding.root.visibility = GONE
    }
}
