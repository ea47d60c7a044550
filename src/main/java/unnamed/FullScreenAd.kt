/*
 * Contract for one full-screen ad that loads, reports through an AdListenerAdapter, shows on an
 * Activity, and can be dismissed, reset or destroyed.
 */
package unnamed

import android.app.Activity

interface FullScreenAd {
    fun load()
    fun destroy()

    fun setAdListener(adListener: AdListenerAdapter)
    fun getParams(): ObservableViewState?
    fun isReady(): Boolean
    fun show(activity: Activity)
    fun getAdInfo(): AdInfo2
    fun dismiss()
    fun reset()
}
