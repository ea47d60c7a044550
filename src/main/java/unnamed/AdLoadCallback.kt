/*
 * Callback with two argument-less outcomes of an ad load.
 */
package unnamed

interface AdLoadCallback {
    fun onSuccess()


    fun onFailure()
}
