/*
 * Connects a full-screen ad adapter's listener events to a caller's AdCallback and to the SDK-wide
 * status callback. requestAd stores the callback and auto-show flag, and subclasses extend it
 * while calling super. Each listener handler maps its event to a TorreRixAdState and passes it to
 * dispatchState. dispatchState writes the state and message onto the adapter's AdInfo, notifies
 * the callback, logs the info as JSON when the SDK is enabled, and then notifies the global
 * callback. Queries and show, reset and destroy delegate to the adapter that subclasses assign;
 * with no adapter these do nothing or return false or null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.CallSuper
import com.google.gson.Gson
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

abstract class BaseAdWrapper(val mContext: Context) : AdListenerAdapter(), AdManager {
    var adapter: FullScreenAd? = null
    /**
     * Set by requestAd and setAutoLoad; when true, handleAdLoaded shows the ad as soon as it
     * loads, but only if mContext is an Activity.
     */
    private var autoShow = false
    private var callback: AdCallback? = null

    override fun handleAdClicked() = dispatchState(TorreRixAdState.AD_CLICKED)

    override fun reportError(msg: String?) {
        LogHelper.error(null, y50.`O8〇oO8〇88jxhbf`("") + msg)
        dispatchState(TorreRixAdState.AD_SHOW_FAIL, msg)
    }

    override fun handleAdInfo() = dispatchState(TorreRixAdState.AD_EXTRA_REWARD)

    override fun handleAdClosed() = dispatchState(TorreRixAdState.AD_CLOSED)

    override fun onRewardGranted() = dispatchState(TorreRixAdState.AD_SHOWED)

    override fun handleSkippedVideo() = dispatchState(TorreRixAdState.SKIPPED_VIDEO)

    override fun loadFullScreenAd(position: String, callback: AdCallback) {
        // loadFullScreenAd and loadAd differ only in the ext flag. Both pass autoShow = false,
        // which overrides an earlier setAutoLoad(true).
        requestAd(position, autoShow = false, ext = true, callback)
    }

    override fun loadAd(position: String, callback: AdCallback) {
        requestAd(position, autoShow = false, ext = false, callback)
    }

    @CallSuper
    override fun requestAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
        // dispatchState reaches the caller only through the callback stored here, so an override
        // that skips super keeps the previous callback or none.
        this.callback = callback
        this.autoShow = autoShow
    }

    override fun handleVideoComplete() = dispatchState(TorreRixAdState.REWARD_FINISH)

    override fun handleAdFailed(msg: String?) = dispatchState(TorreRixAdState.AD_LOAD_FAIL, msg)

    override fun show(activity: Activity) {
        // A destroyed or finishing activity is skipped silently, with no state dispatched.
        if (!activity.isDestroyed && !activity.isFinishing) {
            adapter?.show(activity)
        }
    }

    override fun handleRenderError(msg: String?) = dispatchState(TorreRixAdState.STIMULATE_FAIL, msg)

    override fun setAutoLoad(auto: Boolean): AdManager {
        this.autoShow = auto
        return this
    }

    override fun reset() {
        adapter?.reset()
    }

    override fun isReady(): Boolean = adapter?.isReady() == true

    override fun getAdInfo(): AdInfo2? = adapter?.getAdInfo()

    override fun getParams(): ObservableViewState? = adapter?.getParams()

    @CallSuper
    override fun destroy() {
        adapter?.destroy()
    }

    override fun onAdDisplayed() = dispatchState(TorreRixAdState.AD_SHOW_FAIL)

    override fun setParams(params: ObservableViewState) {
        // 默认空实现，子类按需覆写。
    }

    private fun dispatchState(state: TorreRixAdState, msg: String? = null) {
        // With no adapter or no AdInfo, the caller's callback is not notified, but the global
        // status callback below still gets the state, and the log shows Gson's "null".
        val adInfo = adapter?.getAdInfo()
        adInfo?.apply {
            this.state = state
            // Every dispatch overwrites errorMessage, so a state sent without msg clears an
            // earlier error.
            errorMessage = msg
            callback?.onStateChange(this)
        }
        if (TorreRixAdSdk.instance.isEnabled()) {
            val json = Gson().toJson(adInfo)
            LogHelper.error(y50.`O8〇oO8〇88jxhbf`(""), state.name + y50.`O8〇oO8〇88jxhbf`("") + json)
        }
        TorreRixAdSdk.instance.getAdStatusCallback()?.onAdStatusChanged(state)
    }

    override fun handleAdReady() = dispatchState(TorreRixAdState.STIMULATE_SUCCESS)

    override fun handleAdLoaded() {
        dispatchState(TorreRixAdState.AD_LOADED)
        if (autoShow && mContext is Activity) {
            show(mContext)
        }
    }

    override fun handleAdShown() = dispatchState(TorreRixAdState.VIDEO_FINISH)
}
