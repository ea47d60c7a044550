/*
 * Tracks an ad load through the loader callbacks and calls onReady at most once. The call happens
 * when a load signal and a ready signal have both arrived and the eCPM is no longer the -1
 * placeholder. Each load or ready callback sets its flag and retries the dispatch, and the
 * reported values are kept for the getters.
 */
package unnamed

import androidx.annotation.CallSuper

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.ad.BusinessAdLoader

/**
 * 广告加载状态
 */
open class AdLoadState : BusinessAdLoader.AdLoadCallback {
    private var loaded = false
    /** 是否加载完成 */
    private var finished = false
    /** 是否已回调 onReady */
    private var shown = false
    private var ready = false
    /** 广告 eCPM */
    private var ecpm: Int? = -1
    private var sameResource: Boolean? = false
    /** 广告类型 */
    private var adType: Int? = TorreRixAdType.ERROR.type
    /** 广告平台 */
    private var adPlatform: String? = ""

    @CallSuper
    override fun onLoaded() {
        loaded = true
        finished = true
        // Turns the -1 placeholder into null so a load with no reported eCPM still passes isReady;
        // e.g. onPrepared, then onLoaded with nothing sent to onEcpm, calls onReady.
        if (ecpm == -1) {
            ecpm = null
        }
        tryDispatchLoaded()
    }

    @CallSuper
    override fun onPrepared() {
        ready = true
        tryDispatchLoaded()
    }

    @CallSuper
    override fun onEcpm(ecpm: Int?) {
        // Stores the value without rechecking readiness, so onReady waits for the next load or
        // ready callback.
        this.ecpm = ecpm
    }

    @CallSuper
    override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {
        this.ecpm = ecpm
        this.sameResource = sameResource
        this.adType = adType
        this.adPlatform = adPlatform
        loaded = true
        tryDispatchLoaded()
    }

    @CallSuper
    override fun onAdReady(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {
        ready = true
        tryDispatchLoaded()
    }

    open fun onReady() {

    }

    fun isFinished() = finished

    fun isReady(): Boolean {
        return loaded && ready && !(ecpm == -1)
    }

    private fun tryDispatchLoaded() {
        // The shown flag lets only the first call that finds isReady true invoke onReady.
        if (isReady() && !shown) {
            shown = true
            onReady()
        }
    }

    fun setEcpm(ecpm: Int?) {
        this.ecpm = ecpm
    }

    fun setSameResource(sameResource: Boolean?) {
        this.sameResource = sameResource
    }

    fun setAdType(adType: Int?) {
        this.adType = adType
    }

    fun setAdPlatform(adPlatform: String?) {
        this.adPlatform = adPlatform
    }

    fun getEcpm() = ecpm

    fun getSameResource() = sameResource

    fun getAdType() = adType

    fun getAdPlatform() = adPlatform
}
