/*
 * Starts endlessly repeating pulses on views and keeps every animator it creates, so cancelAll can
 * stop them together.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

object PulseAnimator {

    private var primaryAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var secondaryAnimators: MutableList<ObjectAnimator> = ArrayList()

    fun startPulse(view: View) {
        // Each animator moves its property, named by a StringCipher.decrypt result, from 0.8 to 1
        // and back to 0.8 over 1000 ms, then restarts.
        val animator1 = ObjectAnimator.ofFloat(
            view,
            StringCipher.decrypt(""),
            0.8f,
            1f,
            0.8f
        )
        val animator2 = ObjectAnimator.ofFloat(
            view,
            StringCipher.decrypt(""),
            0.8f,
            1f,
            0.8f
        )
        primaryAnimators.add(animator1)
        secondaryAnimators.add(animator2)
        animator1.duration = 1000L
        animator2.duration = 1000L
        animator1.repeatMode = ObjectAnimator.RESTART
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator2.repeatMode = ObjectAnimator.RESTART
        animator2.repeatCount = ObjectAnimator.INFINITE
        animator1.start()
        animator2.start()
    }

    fun cancelAll() {
        // Cancelled animators stay in both lists, so a later cancelAll cancels them again.
        for (i in primaryAnimators) {
            i.cancel()
        }
        for (i in secondaryAnimators) {
            i.cancel()
        }
    }
}
