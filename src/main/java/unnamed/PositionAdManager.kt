/*
 * Keeps one ad instance per position string and tracks, in parallel maps keyed by that string,
 * whether it is loading, whether a loaded ad still awaits display, its last price, a state
 * listener and a pending price callback. loadAd creates and loads an instance, and its load
 * callback updates these maps before passing each state to the listener. showBanner later displays
 * the stored instance, isReady prunes instances that are no longer usable, and destroy or
 * destroyAll release them.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.relax.game.business.ad.BusinessAdLoader

object PositionAdManager {

    private val LOG_TAG = StringDecoder.decode("")
    private val adsByPosition = LinkedHashMap<String, AdManager>()
    private val loadingByPosition = LinkedHashMap<String, Boolean>()
    /**
     * True after AD_LOADED, false after a show, load failure or show failure; isReady requires
     * true, so it marks a loaded ad not yet displayed.
     */
    private val shownByPosition = LinkedHashMap<String, Boolean>()
    /**
     * Price recorded on AD_LOADED and replayed by loadAd while the ad is still ready.
     */
    private val ecpmByPosition = LinkedHashMap<String, Int>()
    private val adListeners = LinkedHashMap<String, AdCallback>()
    /**
     * Callbacks waiting for a price; each is removed once answered with a price or null.
     */
    private val ecpmCallbacks = LinkedHashMap<String, EcpmCallback>()

    /**
     * 判断是否正在加载广告
     * @param position 广告位置标识
     * @return 是否正在加载
     */
    fun isLoading(position: String): Boolean {
        // A position with no entry counts as not loading.
        return loadingByPosition.containsKey(position) && loadingByPosition.get(position) == true
    }

    /**
     * 设置广告回调监听器
     * @param position 广告位置标识
     * @param adListener 广告回调
     */
    fun setAdListener(position: String, adListener: AdCallback) {
        // Replaces any earlier listener for the position; showBanner also calls this, overriding
        // one set before.
        adListeners.put(position, adListener)
    }

    /**
     * 移除广告回调监听器
     * @param position 广告位置标识
     */
    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }

    /**
     * 显示Banner广告（根据位置获取广告并展示）
     * @param activity 宿主Activity
     * @param bannerContainer Banner容器
     * @param position 广告位置标识
     * @param callback 加载回调
     */
    fun showBanner(
        activity: Activity,
        bannerContainer: ViewGroup,
        position: String,
        callback: BusinessAdLoader.AdLoadCallback
    ) {
        // Uses the instance stored by an earlier loadAd; nothing is loaded here, so without one
        // the callback reports failure below.
        val adManager = getAd(position)
        // 设置广告容器
        adManager?.getParams()?.parent = bannerContainer

        // 设置广告回调
        setAdListener(position, object : AdCallback {
            override fun onStateChange(adInfo: AdInfo2) {
                when (adInfo.state) {
                    TorreRixAdState.AD_LOAD_FAIL -> callback.onFailed()
                    TorreRixAdState.AD_SHOWED -> callback.onAdShow()
                    TorreRixAdState.AD_SHOW_FAIL -> callback.onFailed()
                    TorreRixAdState.AD_CLOSED,
                    TorreRixAdState.SKIPPED_VIDEO -> callback.onAdReady(null, null, null, null)
                    TorreRixAdState.STIMULATE_FAIL -> callback.onFailed()
                    TorreRixAdState.VIDEO_FINISH -> callback.onAdReady(null, null, null, null)
                    else -> {}
                }
            }
        })

        adManager?.show(activity)
        // Checked after show, so a missing instance still fails, though the listener was already
        // replaced above.
        if (adManager == null) {
            callback.onFailed()
        }
    }

    /**
     * 加载广告（根据位置加载全屏广告）
     * @param position 广告位置标识
     * @param activity 宿主Activity
     * @param viewGroup Banner容器（可选）
     * @param adEcpmCallback ECPM回调（可选）
     */
    fun loadAd(position: String, activity: Activity, viewGroup: ViewGroup?, adEcpmCallback: EcpmCallback? = null) {
        if (adEcpmCallback != null) {
            // Stored before the loading check, so a caller arriving mid-load is still answered
            // when that load reports AD_LOADED or AD_LOAD_FAIL.
            ecpmCallbacks.put(position, adEcpmCallback)
        }
        if (isLoading(position)) return // 正在加载中，跳过

        // A loaded, unshown ad is reused: the listener gets a fresh AD_LOADED and the price
        // callback gets the cached price, which may be null.
        if (isReady(position)) {
            // 广告已就绪，直接回调
            val adManager = adsByPosition.get(position)
            if (adManager != null) {
                val adInfo = adManager.getAdInfo()
                if (adInfo != null) {
                    adInfo.state = TorreRixAdState.AD_LOADED
                    val adListener = adListeners.get(position)
                    if (adListener != null) {
                        adListener.onStateChange(adInfo)
                    }
                }
            }
            // 获取广告价格
            val price = ecpmByPosition.get(position)
            val adEcpmCallback = ecpmCallbacks.get(position)
            if (adEcpmCallback != null) {
                adEcpmCallback.onAdEcpm(price)
            }
            ecpmCallbacks.remove(position)
            return
        }

        // 重置状态
        shownByPosition.remove(position)
        // Clears the previous instance's results so isReady and the price replay cannot report
        // them for the new one.
        ecpmByPosition.remove(position)

        // 创建新广告实例
        val adManager = if (viewGroup != null) {
            // A container selects a banner instance, otherwise an interstitial; either is then
            // loaded through loadFullScreenAd.
            TorreRixAdSdk.instance.getConfig().createBannerAd(activity, viewGroup)
        } else {
            TorreRixAdSdk.instance.getConfig().createInterstitialAd(activity)
        }
        adsByPosition.put(position, adManager)
        // Set before loading so repeated loadAd calls return early until a load or show outcome
        // clears it.
        loadingByPosition.put(position, true)

        // 设置广告回调
        adManager.loadFullScreenAd(position, object : AdCallback {
            // Maps are updated before the listener is notified, so a listener calling isReady or
            // getAd sees the new state.
            override fun onStateChange(adInfo: AdInfo2) {
                when (adInfo.state) {
                    TorreRixAdState.AD_LOADED -> {
                        loadingByPosition.put(position, false)
                        shownByPosition.put(position, true)

                        // 记录广告价格
                        val adManager = getAd(position)
                        // Falls back to 0 when the instance or its price is missing; a failed load
                        // reports null instead.
                        val price = adManager?.getAdInfo()?.price?.toInt() ?: 0
                        ecpmByPosition.put(position, price)
                        ecpmCallbacks.get(position)?.onAdEcpm(price)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        loadingByPosition.put(position, false)
                        shownByPosition.put(position, false)
                        ecpmCallbacks.get(position)?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        // After AD_LOADED isReady is true; after this it is false, so the next
                        // loadAd creates and loads a new instance.
                        shownByPosition.put(position, false)
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        loadingByPosition.put(position, false)
                        shownByPosition.put(position, false)
                    }
                    else -> {}
                }
                Logger3.info(LOG_TAG, "$position:${adInfo.state.name}")
                // 回调监听器
                val adListener = adListeners.get(position)
                if (adListener != null) {
                    adListener.onStateChange(adInfo)
                }
            }
        })
    }

    /**
     * 判断广告是否已就绪
     * @param position 广告位置标识
     * @return 是否就绪
     */
    fun isReady(position: String): Boolean {
        val adManager = adsByPosition.get(position)
        // Besides answering, this drops the instance and its flag when the ad is missing or not
        // ready, so loadAd builds a new one; the loading flag is left as is.
        return if (adManager != null && adManager.isReady()) {
            shownByPosition.containsKey(position) && shownByPosition.get(position) == true
        } else {
            shownByPosition.remove(position)
            adsByPosition.remove(position)
            false
        }
    }

    /**
     * 销毁所有广告
     */
    fun destroyAll() {
        // Each stored instance is destroyed before the maps are cleared.
        for (position in adsByPosition.keys) {
            val adManager = adsByPosition.get(position)
            adManager?.destroy()
        }
        adsByPosition.clear()
        shownByPosition.clear()
        adListeners.clear()
    }

    /**
     * 销毁指定位置的广告
     * @param position 广告位置标识
     */
    fun destroy(position: String) {
        val adManager = adsByPosition.get(position)
        adManager?.destroy()
        adsByPosition.remove(position)
        shownByPosition.remove(position)
        adListeners.remove(position)
    }

    /**
     * 获取指定位置的广告实例
     * @param position 广告位置标识
     * @return 广告实例（可能为null）
     */
    fun getAd(position: String): AdManager? {
        return adsByPosition.get(position)
    }
}
