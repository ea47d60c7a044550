/*
 * Callback pair signalled when some work starts and when it completes.
 */
package unnamed

interface CompletionListener {
    fun onStart()
    fun complete()
}
