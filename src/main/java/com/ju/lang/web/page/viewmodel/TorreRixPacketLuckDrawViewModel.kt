/*
 * Runs a lucky-draw screen: it shows a bidded supplementary ad before a draw, places native and
 * interstitial ads, fetches the prize list and submits a draw. playLuckCompAd passes an ad result
 * to its callback, and lottery uses that result to attach platform, type and ecpm to the draw
 * request. Network replies arrive through JsonCallback. Each parser reads a status code, then a
 * message string holding nested JSON that Gson maps to a data class. The loading dialog opened in
 * playLuckCompAd is closed when the ad shows, when it errors or when the bid fails.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckListData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadState
import unnamed.CipherUtil2
import unnamed.JsonCallback
import unnamed.LuckDrawReporter

class TorreRixPacketLuckDrawViewModel : TorreRixPacketBaseViewModel() {

    /**
     * 主线程
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * 加载抽奖补充广告
     */
    fun playLuckCompAd(
        activity: Activity,
        callback: (data: TorreRixPacketAdResultData?, requestOk: Boolean) -> Unit
    ) {
        // The dialog stays up until one of the exits below dismisses it.
        showLoadingDialog(activity)
        mainScope.launch {
            val initData = TorreRixPacketDataManager.getInstance().initData
            val packetConfigList =
                initData?.turntableCompAdConfigList
            val juAdData =
                packetConfigList?.let { BusinessBidAdLoader.loadBidAd(it, activity) }
            // A missing or unusable bid closes the dialog and reports requestOk false with no
            // data.
            if (juAdData == null || juAdData.positionId == CipherUtil2.decrypt("")) {
                dismissLoadingDialog()
                callback.invoke(null, false)
                return@launch
            }
            BusinessAdLoader.loadAd(activity, juAdData, object : AdLoadState() {
                override fun onAdShow() {
                    super.onAdShow()
                    dismissLoadingDialog()
                }

                // onReady starts the draw activity before the callback. If the ad has already
                // finished, the callback gets null data with requestOk true, so lottery then sends
                // no ad fields.
                override fun onReady() {
                    startLuckDrawActivity(activity)
                    if (isFinished()) {
                        callback.invoke(null, true)
                    } else {
                        val adResultData =
                            TorreRixPacketAdResultData(
                                getAdPlatform(),
                                getSameResource(),
                                getAdType(),
                                getEcpm()
                            )
                        callback.invoke(adResultData, true)
                    }

                }

                // On ad error the callback is not invoked; the dialog is closed and a status
                // report is sent.
                override fun onAdError(ecpm: Int?) {
                    super.onAdError(ecpm)
                    dismissLoadingDialog()
                    LuckDrawReporter.reportStatus(CipherUtil2.decrypt(""))
                }
            })
        }
    }

    /**
     * 加载广告到容器
     */
    fun loadAdIntoContainer(activity: Activity, adContainer: ViewGroup) {
        // The native ad is placed straight into the given container, and no result is reported
        // back.
        BusinessAdLoader
            .loadNativeAd(activity, adContainer, CipherUtil2.decrypt(""))
    }

    /**
     * 加载并播放插页广告
     */
    fun loadInteractionAd(activity: Activity) {
        // The interstitial uses a fixed position and an empty AdLoadState, so its outcome is not
        // observed.
        BusinessAdLoader.loadAd(
            activity,
            BusinessAdData(
                TorreRixAdType.INTERACTION.type,
                CipherUtil2.decrypt(""),
                1
            ),
            object : AdLoadState() {}
        )
    }

    /**
     * 获取抽奖的奖品列表
     */
    fun requestLuckList(callback: (data: TorreRixPacketLuckListData?) -> Unit) {
        val requestData = JSONObject()
        requestData.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        RequestNetData.request(requestData, object : JsonCallback() {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(CipherUtil2.decrypt(""))
                // Any code from 200 to 299 counts as success. For other codes, or for a blank
                // message, the callback is never invoked.
                if (code in 200..299) {
                    val msg: String? = jsonObject.optString(CipherUtil2.decrypt(""), "")
                    if (!msg.isNullOrBlank()) {
                        val json =
                            JSON.parseObject(msg)?.getString(CipherUtil2.decrypt("")) ?: ""
                        val res = Gson().fromJson(json, TorreRixPacketLuckListData::class.java)
                        callback.invoke(res)
                    }
                }
            }
        })
    }

    /**
     * 抽奖
     */
    fun lottery(
        adResultData: TorreRixPacketAdResultData?,
        callback: (data: TorreRixPacketLuckResultData?) -> Unit
    ) {
        // requestLuckData runs first with type 2 and the ad fields; the draw request is only built
        // inside its completion block.
        requestLuckData(
            2,
            adResultData?.adPlaform,
            adResultData?.adType,
            adResultData?.sameResource,
            adResultData?.ecpm
        ) {
            val requestData = JSONObject()
            requestData.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            val reportData = JSONObject()
            // Platform and type are added only when present, while ecpm defaults to 0. For
            // example, a null adResultData sends ecpm 0 plus the fixed 1 below.
            if (!adResultData?.adPlaform.isNullOrEmpty()) {
                reportData.put(CipherUtil2.decrypt(""), adResultData?.adPlaform)
            }
            if (adResultData?.adType != null) {
                reportData.put(CipherUtil2.decrypt(""), adResultData.adType)
            }
            reportData.put(
                CipherUtil2.decrypt(""),
                adResultData?.ecpm ?: 0
            )
            reportData.put(CipherUtil2.decrypt(""), 1)
            requestData.put(CipherUtil2.decrypt(""), reportData)
            RequestNetData.request(requestData, object : JsonCallback() {
                override fun callback(jsonObject: JSONObject) {
                    // Once the reply arrives, requestLuckData is called again with the same
                    // arguments and an empty block, before the code is checked.
                    requestLuckData(
                        2,
                        adResultData?.adPlaform,
                        adResultData?.adType,
                        adResultData?.sameResource,
                        adResultData?.ecpm
                    ) {}
                    val code = jsonObject.optInt(CipherUtil2.decrypt(""))
                    if (code in 200..299) {
                        val msg: String? = jsonObject.optString(CipherUtil2.decrypt(""), "")
                        if (!msg.isNullOrBlank()) {
                            val json =
                                JSON.parseObject(msg)?.getString(CipherUtil2.decrypt("")) ?: ""
                            val res = Gson().fromJson(json, TorreRixPacketLuckResultData::class.java)
                            // Records are updated only for a non-null result, but the callback
                            // still runs and receives null when parsing yields nothing.
                            if (res != null) {
                                updateLuckData(res.userLeLuckDrawRecord)
                            }
                            callback.invoke(res)
                        }
                    }
                }
            })
        }
    }

}
