/*
 * Gives the same greenrobot default instance as the other wrappers, so subscribers are shared.
 */
package unnamed

/** The app's event bus: greenrobot's default EventBus. */
object EventBusManager {
    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
}
