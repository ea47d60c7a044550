/*
 * Three static accessors that all return the same greenrobot default instance, so events posted
 * through any of them reach subscribers registered through the others.
 */
package unnamed

/** The app's event bus: greenrobot's default EventBus. */
object EventBus {
    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    @JvmStatic
    fun getInstance(): org.greenrobot.eventbus.EventBus = getDefault()

    @JvmStatic
    fun get(): org.greenrobot.eventbus.EventBus = getDefault()
}
