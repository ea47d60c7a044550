/*
 * Declares a contract with two no-argument signals, cancel and complete.
 */
package unnamed

interface Cancellable2 {
    fun cancel()
    fun complete()
}
