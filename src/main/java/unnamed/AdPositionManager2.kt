/*
 * Tracks ad loading and showing per position string in one shared object, holding a loader, ready
 * and loading flags, a listener, the last eCPM and a pending eCPM callback for each position.
 * loadAd builds a banner or interstitial loader, and its SDK callback updates these maps, records
 * the price, answers the waiting eCPM callback once, then forwards the state to the position's
 * listener. showAd and showWithHighPriceContainer install a listener that turns SDK states into
 * BusinessAdLoader.LoadCallback calls and then show the stored loader, so loadAd must run first
 * for that position. releaseAd and destroyAll destroy loaders and drop their state.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessHighAdLoader

object AdPositionManager2 {
    private val DECODED_TEXT = CipherUtil2.decrypt("")

    // Ad loader per position
    private var loaders : MutableMap<String, AdManager?> = mutableMapOf()

    // true once the ad of a position has finished loading successfully
    private var ready  : MutableMap<String,Boolean> = mutableMapOf()
    /**
     * One listener per position; addListener replaces any earlier one.
     */
    private var listeners  : MutableMap<String, AdCallback> = mutableMapOf()
    /**
     * Set true when a load starts and false on load success, load failure or show start; isLoading
     * uses it to skip duplicate loads.
     */
    private var loading: MutableMap<String, Boolean> = mutableMapOf()
    // Last eCPM reported for a loaded position
    private var ecpmValues : MutableMap<String, Int> = mutableMapOf()
    // One-shot callbacks waiting for the eCPM of a position
    private val ecpmCallbacks: MutableMap<String, EcpmCallback> = mutableMapOf()

    /**
     * Loading flags, eCPM values and pending eCPM callbacks are left as they are.
     */
    fun destroyAll() {
        loaders.forEach { (_, adManager) ->
            adManager?.destroy()
        }
        loaders.clear()
        ready.clear()
        listeners.clear()
    }
    /**
     * Ready only when the loader itself reports ready and the ready flag is true; otherwise the
     * loader and flag are removed from the maps, so the next loadAd builds a new loader.
     */
    fun isReady(position : String) : Boolean {
        val adManager = loaders[position]
        if (adManager != null && adManager.isReady()) {
            return (ready.containsKey(position) && ready[position] == true)
        }
        ready.remove(position)
        loaders.remove(position)
        return false
    }

    fun getLoader(position: String) : AdManager? {
        return loaders[position]
    }

    fun loadAd(position: String, activity: Activity, viewGroup: ViewGroup?, adEcpmCallback: EcpmCallback? = null) {
        // Stored before the loading check, so a call made during an in-flight load still gets the
        // price when that load ends; a newer callback replaces an older one.
        if (adEcpmCallback != null)ecpmCallbacks[position] = adEcpmCallback
        if (isLoading(position)) return
        if (isReady(position)) {
            // Already loaded: replay the loaded state and the cached eCPM
            loaders[position]?.getAdInfo()?.let { adInfo ->
                adInfo.state = TorreRixAdState.AD_LOADED
                listeners[position]?.onStateChange(adInfo)
            }
            // Passes the cached eCPM, which is null if none was recorded, and removes the one-shot
            // callback.
            ecpmCallbacks[position]?.onAdEcpm(ecpmValues[position])
            ecpmCallbacks.remove(position)
            return
        }
        ready.remove(position)
        ecpmValues.remove(position)
        // A non-null viewGroup selects a banner; null selects an interstitial.
        val adManager = if (viewGroup != null) {
            TorreRixAdSdk.instance.getConfig().createBannerAd(activity, viewGroup)
        } else {
            TorreRixAdSdk.instance.getConfig().createInterstitialAd(activity)
        }
        // Stored before loading starts because the callback below reads the price through
        // loaders[position].
        loaders[position] = adManager
        loading[position] = true

        adManager.loadFullScreenAd(position, object : AdCallback {

            override fun onStateChange(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        loading[position] = false;
                        ready[position] = true;
                        // Price from the stored loader's AdInfo, converted with toInt, and 0 when
                        // the loader or price is null.
                        val price = loaders[position]?.getAdInfo()?.price?.toInt() ?: 0
                        ecpmValues[position] = price
                        ecpmCallbacks[position]?.onAdEcpm(price)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        loading[position] = false
                        ready[position] = false;
                        // Failure reports null rather than 0, so callers can tell a failed load
                        // from a zero price.
                        ecpmCallbacks[position]?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }
                    // Expiry clears only the ready flag; the loading flag is unchanged.
                    TorreRixAdState.AD_LOAD_EXPIRED -> {
                        ready[position] = false;
                    }
                    // Showing uses up the ad, so the next isReady is false and loadAd loads again.
                    TorreRixAdState.AD_SHOW_STARTED -> {
                        loading[position] = false
                        ready[position] = false
                    }
                    else -> {}
                }
                Logger3.info(CipherUtil2.decrypt(""), position + ":" + info.state.name)
                // Forwarded after the maps are updated, so the listener sees the new ready and
                // loading flags.
                listeners[position]?.onStateChange(info);
            }
        });
    }
    fun refreshAd(position: String, activity: Activity, viewGroup: ViewGroup) {
        // releaseAd does not clear the loading flag, so loadAd returns early if a load for this
        // position is still marked in progress.
        releaseAd(position)
        loadAd(position, activity, viewGroup)
    }

    fun isLoading(position: String) : Boolean {
        return loading.containsKey(position) && loading[position] == true
    }

    /**
     * The listener is removed too, so a show method must add it again.
     */
    fun releaseAd(position: String) {
        loaders[position]?.destroy()
        loaders.remove(position)
        ready.remove(position)
        listeners.remove(position)
    }
    fun addListener(position : String,adListener : AdCallback) {
        listeners[position] = adListener
    }
    fun removeListener(position : String) {
        listeners.remove(position)
    }

    /**
     * Same state mapping as showAd, except AD_CONTINUE_CALL also starts
     * BusinessHighAdLoader.loadHighPriceAd with the reported price, the high-price container and
     * the same callback.
     */
    fun showWithHighPriceContainer(activity: Activity, adContainer: ViewGroup, highPriceAdContainer: ViewGroup, position: String, callback: BusinessAdLoader.LoadCallback) {
        val adManager = getLoader(position)
        // The container becomes the parent in the loader's params before showing; the listener
        // added next replaces any earlier one for this position.
        adManager?.getParams()?.parent = adContainer;
        addListener(position, object : AdCallback {
            override fun onStateChange(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_CONTINUE_CALL -> {
                        callback.onEcpm(info.price?.toInt())
                        BusinessHighAdLoader.loadHighPriceAd(activity, position, highPriceAdContainer, info.price, callback)
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        callback.onFinished()
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        callback.onFinished()
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_EXPOSURE -> {
                        callback.onFinished()
                    }
                    else -> {

                    }
                }
            }
        })
        adManager?.show(activity);
        // Without a loader the callback fails at once, synchronously.
        if (adManager == null) {
            callback.onFailed()
        }
    }

    /**
     * AD_SHOWED, AD_CLICKED and AD_EXPOSURE each call onFinished; AD_LOAD_FAIL, AD_SHOW_FAIL and
     * AD_CLOSED each call onFailed; AD_CONTINUE_CALL only reports the price through onEcpm.
     */
    fun showAd(activity: Activity, adContainer: ViewGroup, position: String, callback: BusinessAdLoader.LoadCallback) {
        val adManager = getLoader(position)
        adManager?.getParams()?.parent = adContainer
        addListener(position, object : AdCallback {
            override fun onStateChange(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_CONTINUE_CALL -> {
                        callback.onEcpm(info.price?.toInt())
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        callback.onFinished()
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        callback.onFinished()
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        callback.onFailed()
                    }
                    TorreRixAdState.AD_EXPOSURE -> {
                        callback.onFinished()
                    }
                    else -> {

                    }
                }

            }
        })
        adManager?.show(activity)
        // Covers the case where loadAd never ran for this position or isReady or releaseAd removed
        // its loader.
        if (adManager == null) {
            callback.onFailed()
        }
    }
}
