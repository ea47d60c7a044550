/*
 * Defines the contract for an ad loader that loads ads by a position string, reports results
 * through AdCallback, and lets callers check isReady before calling show on an Activity.
 */
package unnamed

import android.app.Activity

interface AdManager {

    fun getAdInfo(): AdInfo2?
    fun loadAd(position: String, callback: AdCallback)

    fun loadFullScreenAd(position: String, callback: AdCallback)
    fun requestAd(position: String, autoShow: Boolean = true, ext: Boolean = false, callback: AdCallback)
    fun reset()
    /**
     * Returns an AdManager, so setter calls can be chained.
     */
    fun setAutoLoad(auto: Boolean): AdManager
    fun setParams(params: ObservableViewState)
    fun destroy()
    fun getParams(): ObservableViewState?
    fun isReady(): Boolean
    fun show(activity: Activity)

}
