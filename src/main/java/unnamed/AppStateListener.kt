/*
 * Each callback takes no arguments, so a step reports no result, only that it has finished.
 */
package unnamed

/** Steps a payment page runs through once its content is set up; each step calls its callback to go on. */
interface AppStateListener {
    fun doOnInit(callback: () -> Unit)
    fun doOnStart(callback: () -> Unit)
    fun doOnReady(callback: () -> Unit)
    fun doOnComplete(callback: () -> Unit)
}
