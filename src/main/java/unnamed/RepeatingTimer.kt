/*
 * Holds one optional callback; schedule passes its delay and period straight to onTick,
 * synchronously and once.
 */
package unnamed

class RepeatingTimer : TimerScheduler {

    private var callback: TimerScheduler.TimerCallback? = null

    override fun setCallback(callback: TimerScheduler.TimerCallback?) {
        this.callback = callback
    }

    fun schedule(delayDuration: Long, periodDuration: Long) {
        callback?.onTick(delayDuration, periodDuration)
    }
}
