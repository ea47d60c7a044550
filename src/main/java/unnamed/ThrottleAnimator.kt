/*
 * Process-wide click throttles and a looping view animation. The throttles record
 * System.currentTimeMillis when a call is allowed and reject calls inside the window after it. The
 * per-id throttle keeps a map of times, while press and toggle each keep one separate timestamp.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View

object ThrottleAnimator {
    /**
     * An id not seen before counts as last called at 0, so its first call is allowed.
     */
    private val lastCallTimes = mutableMapOf(0 to 0L)
    private var animatorX = ObjectAnimator()
    private var animatorY = ObjectAnimator()

    /**
     * Allowed calls return false and record the time. Example with interval 1000: calls at t and
     * t+400 give false then true, and t+1000 gives false.
     */
    fun isThrottled(interval: Long = 1000L, id: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastCallTime = lastCallTimes[id] ?: 0L
        return if (currentTime - lastCallTime >= interval) {
            lastCallTimes[id] = currentTime
            false
        } else {
            true
        }
    }

    /**
     * Each call replaces both stored animators. Both loop forever with 1100 ms cycles, going 0 →
     * 10 dp → 0 and 0 → 20 dp → 0.
     */
    fun startPulse(view: View, context: Context) {
        animatorX =
            ObjectAnimator.ofFloat(view, StringDecoder.decrypt(""), 0f, DensityHelper.dpToPx(context, 10).toFloat(), 0f)
        animatorY =
            ObjectAnimator.ofFloat(view, StringDecoder.decrypt(""), 0f, DensityHelper.dpToPx(context, 20).toFloat(), 0f)
        animatorX.apply {
            duration = 1100L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        animatorY.apply {
            duration = 1100L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        animatorX.start()
        animatorY.start()
    }

    private var lastPressMillis: Long = 0

    /**
     * Blocks repeat presses within 500 ms of the last allowed one.
     */
    fun isPressThrottled(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastPressMillis < 500) {
            return true
        }
        lastPressMillis = now
        return false
    }

    private var lastToggleMillis = 0L

    /**
     * Same 500 ms rule as presses, with its own timestamp, so presses and toggles don't block each
     * other.
     */
    fun isToggleThrottled(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastToggleMillis < 500) {
            return true
        }
        lastToggleMillis = now
        return false
    }

    private const val minIntervalMs = 500L
}
