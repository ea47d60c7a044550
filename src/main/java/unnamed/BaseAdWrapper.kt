package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.CallSuper
import com.google.gson.Gson
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

internal abstract class BaseAdWrapper(val mContext: Context) : AdListenerAdapter(), AdManager {
    var adapter: FullScreenAd? = null
    private var autoShow = false
    private var callback: AdCallback? = null

    override fun onAdClicked() = dispatchState(TorreRixAdState.AD_CLICKED)

    override fun onAdError(msg: String?) {
        Logger.logError(y50.`O8〇oO8〇88jxhbf`("") + msg)
        dispatchState(TorreRixAdState.AD_SHOW_FAIL, msg)
    }

    override fun onAdInfo() = dispatchState(TorreRixAdState.AD_EXTRA_REWARD)

    override fun onAdClosed() = dispatchState(TorreRixAdState.AD_CLOSED)

    override fun onReward() = dispatchState(TorreRixAdState.AD_SHOWED)

    override fun onAdSkippedVideo() = dispatchState(TorreRixAdState.SKIPPED_VIDEO)

    override fun loadExtAd(position: String, callback: AdCallback) {
        requestAd(position, autoShow = false, ext = true, callback)
    }

    override fun loadAd(position: String, callback: AdCallback) {
        requestAd(position, autoShow = false, ext = false, callback)
    }

    @CallSuper
    override fun requestAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
        this.callback = callback
        this.autoShow = autoShow
    }

    override fun onRewardFinished() = dispatchState(TorreRixAdState.REWARD_FINISH)

    override fun onAdFailed(msg: String?) = dispatchState(TorreRixAdState.AD_LOAD_FAIL, msg)

    override fun show(activity: Activity) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            adapter?.show(activity)
        }
    }

    override fun onRenderError(msg: String?) = dispatchState(TorreRixAdState.STIMULATE_FAIL, msg)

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
        val adInfo = adapter?.getAdInfo()
        adInfo?.apply {
            this.state = state
            errorMessage = msg
            callback?.invoke(this)
        }
        if (TorreRixAdSdk.instance.statusEnabled) {
            val json = Gson().toJson(adInfo)
            Logger.logErrorWithTag(y50.`O8〇oO8〇88jxhbf`(""), state.name + y50.`O8〇oO8〇88jxhbf`("") + json)
        }
        TorreRixAdSdk.instance.adStatusCallback?.invoke(state)
    }

    override fun onAdReady() = dispatchState(TorreRixAdState.STIMULATE_SUCCESS)

    override fun onAdLoaded() {
        dispatchState(TorreRixAdState.AD_LOADED)
        if (autoShow && mContext is Activity) {
            show(mContext)
        }
    }

    override fun onAdShown() = dispatchState(TorreRixAdState.VIDEO_FINISH)
}
