/*
 * Returns greenrobot's default instance, shared with all the other bus wrappers here.
 */
package unnamed

/** The app's event bus: greenrobot's default EventBus. */
object EventHub {
    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
}
