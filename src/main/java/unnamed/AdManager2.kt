/*
 * Keeps one interstitial ad per key, and for each key it tracks whether the ad is loading or
 * ready, its eCPM, and the callbacks to notify. loadAd either replays a ready ad's state and
 * cached eCPM, or creates a new ad through the SDK and records each state change the SDK reports.
 * showAd shows whatever ad is stored for the key. Every map is keyed by positionKey, which
 * defaults to the ad slot, so one slot can hold several ads under different keys. The flags move
 * in one direction: loadAd marks the key loading, the SDK callback sets it ready or failed,
 * showing clears ready, and isReady then discards an ad whose ready flag is gone.
 */
package unnamed

import android.app.Activity
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

object AdManager2 {

    private val logTag = CipherUtil2.decrypt("")

    /**
     * 广告对象Map
     */
    private var adMap = mutableMapOf<String, AdManager>()

    /**
     * 广告加载中Map
     */
    private var loadingMap = mutableMapOf<String, Boolean>()

    /**
     * 广告是否准备完成Map
     */
    private var readyMap = mutableMapOf<String, Boolean>()

    /**
     * 广告Ecpm Map
     */
    private var ecpmMap = mutableMapOf<String, Int>()

    /**
     * 广告回调Map
     */
    private var listenerMap = mutableMapOf<String, AdCallback>()

    /**
     * 广告ecpm回调Map
     */
    private val callbackMap = mutableMapOf<String, EcpmCallback>()

    /**
     * 销毁所有广告对象
     */
    fun destroyAll() {
        // Each stored ad is destroyed before the maps are cleared; adMap is then empty, so isReady
        // returns false for every key.
        val keys = adMap.keys
        for (key in keys) {
            adMap[key]?.destroy()
        }
        adMap.clear()
        readyMap.clear()
        listenerMap.clear()
    }

    /**
     * 是否加载中
     */
    fun isLoading(position: String) = loadingMap.containsKey(position) && loadingMap[position] == true

    /**
     * 判断某个广告位是否已经准备完成
     */
    fun isReady(position: String): Boolean {
        // Ready needs both the SDK ad reporting ready and the flag here being true. After
        // AD_SHOWED the flag is false, so a shown ad answers false even if the SDK still reports
        // it ready.
        adMap[position]?.let {
            if (it.isReady()) {
                return readyMap.containsKey(position) && readyMap[position] == true
            }
        }
        // Every other case drops the ad and its flag, so a following loadAd for this key builds a
        // new ad instead of reusing the old one.
        readyMap.remove(position)
        adMap.remove(position)
        return false
    }

    /**
     * 加载广告
     * @param position          广告位
     * @param positionKey       维护加载多个广告
     * @param adEcpmCallback    ecpm回调
     */
    fun loadAd(position: String, positionKey:String, activity: Activity, adEcpmCallback: EcpmCallback? = null) {
        // The eCPM callback is stored before the loading check, so a caller who arrives mid-load
        // is still answered when the load finishes. The map holds one callback per key, so the
        // latest caller replaces any earlier one.
        adEcpmCallback?.let {
            callbackMap[positionKey] = it
        }
        //正在加载中
        if (isLoading(positionKey)) return
        //广告准备完成
        if (isReady(positionKey)) {
            // A ready ad is not reloaded: the listener gets the ad's info re-marked as AD_LOADED,
            // and the caller gets the eCPM cached at load time.
            listenerMap[positionKey]?.let {
                val info = adMap[positionKey]?.getAdInfo()?.apply { state = TorreRixAdState.AD_LOADED }
                it.onStateChange(info!!)
            }
            val ecpm = ecpmMap[positionKey]
            adEcpmCallback?.onAdEcpm(ecpm)
            return
        }

        // Old flags and eCPM are cleared and the key is marked loading before the asynchronous
        // load starts, so repeated calls return early at the isLoading check until the SDK
        // answers.
        readyMap.remove(positionKey)
        ecpmMap.remove(positionKey)
        loadingMap[positionKey] = true

        val adManager = TorreRixAdSdk.instance.getConfig().createInterstitialAd(activity)
        // The ad is stored before loading starts so that the AD_LOADED branch can read its price
        // through getAd(positionKey).
        adMap[positionKey] = adManager
        // The SDK is given the slot name, while all bookkeeping uses positionKey.
        adManager.loadAd(position, object : AdCallback {
            override fun onStateChange(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                        loadingMap[positionKey] = false
                        readyMap[positionKey] = true
                        // The price goes through toInt, and falls back to 0 when the ad, its info
                        // or its price is null.
                        val ecpm = getAd(positionKey)?.getAdInfo()?.price?.toInt() ?: 0
                        ecpmMap[positionKey] = ecpm
                        callbackMap[positionKey]?.let {
                            it.onAdEcpm(ecpm)
                        }
                        // Each eCPM callback fires once per load and is then dropped.
                        callbackMap.remove(positionKey)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                        loadingMap[positionKey] = false
                        readyMap[positionKey] = false
                        // A null eCPM tells the caller that the load failed.
                        callbackMap[positionKey]?.let {
                            it.onAdEcpm(null)
                        }
                        callbackMap.remove(positionKey)
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                        // Only the ready flag changes here, so isReady will discard this shown ad
                        // and the next loadAd will load a new one.
                        readyMap[positionKey] = false
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                        // A failed show clears both flags, which also lets a later loadAd get past
                        // the loading check.
                        loadingMap[positionKey] = false
                        readyMap[positionKey] = false
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("") + loadingMap[positionKey]
                        )
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    TorreRixAdState.SKIPPED_VIDEO -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    TorreRixAdState.VIDEO_FINISH -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    TorreRixAdState.REWARD_FINISH -> {
                        LogHelper.info(
                            CipherUtil2.decrypt(""),
                            position + CipherUtil2.decrypt("")
                        )
                    }
                    else -> {

                    }
                }
                // The listener is called after the maps are updated, so it sees the new state
                // through isReady or getAd.
                listenerMap[positionKey]?.let {
                    it.onStateChange(info)
                }
            }
        })

        LogHelper.info(logTag, position + CipherUtil2.decrypt("") + loadingMap[positionKey])
        LogHelper.info(logTag, CipherUtil2.decrypt("") + position)
    }

    /**
     * 重载方法方便一个广告位使用
     */
    fun loadAd(position: String, activity: Activity, adEcpmCallback: EcpmCallback? = null) {
        // Uses the slot itself as the key, for callers that need only one ad per slot.
        loadAd(position, position, activity, adEcpmCallback)
    }

    /**
     * 获取当前广告位正在加载或者已经加载完成的广告对象
     */
    fun getAd(position: String): AdManager? = adMap[position]

    /**
     * Shows the ad loaded for this position.
     */
    fun showAd(position: String, activity: Activity) {
        // Does nothing when no ad is stored for the key; readiness is not checked here.
        adMap[position]?.show(activity)
    }

    /**
     * 设置广告回调
     */
    fun setAdListener(position: String, adListener: AdCallback) {
        // Holds one listener per key; a new one replaces the old, and it keeps getting state
        // changes across loads until it is removed.
        listenerMap[position] = adListener
    }

    /**
     * 移除广告回调
     */
    fun removeAdListener(position: String) {
        listenerMap.remove(position)
    }
}
