/*
 * Slides the banner in from beyond the left edge over one second, then hands off to the slide-out
 * through the end action.
 */
package com.torrerix.page_step.view

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class AnimateInRunnable (val view: JudgeCorrectView, val onEnd: () -> Unit) : Runnable {
    override fun run() {
        view.binding.layout.x = -view.width.toFloat()
        view.binding.root.visibility = View.VISIBLE
        view.binding.layout.animate()
            .translationX(view.initialX)
            .setDuration(1000L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction(AnimateInEndAction(this)).start()
    }
}
