/*
 * Process-wide object that limits calls per id by elapsed time and runs click actions behind a
 * ready flag.
 */
package unnamed

object ClickThrottle {
    private var lastClickTimes: MutableMap<Int, Long> = mutableMapOf(0 to 0L)
    private var ready = true

    /**
     * Passes once interval ms have elapsed since this id's last accepted call, and then records
     * the new time; an unseen id starts at 0, so its first call passes.
     */
    fun shouldTrigger(interval: Long = 1000, id: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimes[id] ?: 0L

        return if (currentTime - lastClickTime >= interval) {
            lastClickTimes[id] = currentTime
            true
        } else {
            false
        }
    }

    fun runGuarded(click: () -> Unit, complete: () -> Unit) {
        if (ready) {
            click()
            ready = false
        }
        complete()
        ready = true
    }
}
