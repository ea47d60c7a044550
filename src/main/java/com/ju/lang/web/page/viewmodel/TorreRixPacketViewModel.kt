/*
 * Drives a reward page by sending JSON requests through RequestNetData, parsing the replies and
 * writing the results into the shared TorreRixPacketDataManager singleton, which also supplies the
 * WeChat binding, video counts and ad configuration read here. A reply is used only when its code
 * is in 200..299 and its message is not blank; the message is parsed with fastjson, and one string
 * inside it is parsed again with Gson into a data class. A luck result either adds points locally
 * or passes a WeChat binding check and then opens a cash-out result dialog. Cashing out a list
 * item passes the same binding check before its request is sent. Ads are loaded and shown inside a
 * main-thread coroutine, with a loading dialog shown while the ad is fetched.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketAddRewardsData
import com.ju.lang.web.page.data.TorreRixPacketCashListData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketInitData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadState
import unnamed.CipherUtil2
import unnamed.JsonCallback
import unnamed.LuckDrawReporter

/**
 * 处理页面业务逻辑
 */
class TorreRixPacketViewModel : TorreRixPacketBaseViewModel() {

    /**
     * Uses the Main dispatcher, so code launched here starts on the UI thread, where the loading
     * dialog, the ad and the callbacks can touch views.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * 检查微信绑定状态并显示提现结果
     */
    private fun checkWechatBindingAndCashOut(activity: Activity, point: Int, cashOutId: Long?) {
        val weChatData = TorreRixPacketDataManager.getInstance().weChatData
        // The user counts as bound when binding data exists and either the avatar URL or the
        // nickname is non-empty. If so, the binding dialog is skipped and the result dialog opens
        // at once.
        if (weChatData != null && (weChatData.avatarUrl.isNullOrEmpty() == false || weChatData.nickname.isNullOrEmpty() == false)) {
            showTxResultDialog(activity, point, cashOutId)
            return
        }

        // 微信未绑定，需要绑定
        LuckDrawReporter.reportStatus(CipherUtil2.decrypt(""))
        // The dialog reports its outcome through the callback. Only a successful bind goes on to
        // the result dialog with the same point and cashOutId. A failed bind just shows a toast.
        val bindDialog = TorreRixPacketBindWechatDialog(
            activity = activity,
            callback = { result ->
                if (result) {
                    LuckDrawReporter.reportStatus(CipherUtil2.decrypt(""))
                    showTxResultDialog(activity, point, cashOutId)
                } else {
                    Toast.makeText(activity, CipherUtil2.decrypt(""), Toast.LENGTH_LONG).show()
                }
            }
        )
        // Channels numbered 200 or higher start the WeChat login directly without showing the
        // dialog. For example, channel 215 calls loginWithWechat and channel 120 shows the dialog.
        if (CommonConfig.getActivityChannel().toInt() >= 200) {
            bindDialog.loginWithWechat()
        } else {
            bindDialog.show()
        }
    }

    /**
     * 显示提现结果弹窗
     */
    private fun showTxResultDialog(activity: Activity, point: Int, cashOutId: Long?) {
        LuckDrawReporter.reportPoint(CipherUtil2.decrypt(""), point, CipherUtil2.decrypt(""))
        // Videos still needed before the next target, for example a target of 10 with 7 watched
        // gives 3. This value is passed to the dialog as adTimes.
        val needVideoCount = TorreRixPacketDataManager.getInstance().nextTargetVideoCount - TorreRixPacketDataManager.getInstance().currentVideoCount
        val resultDialog = TorreRixPacketTxResultDialog(
            activity = activity,
            rewardPoint = point,
            adTimes = needVideoCount,
            cashOutId = cashOutId
        )
        resultDialog.show()
    }

    /**
     * 确保微信已绑定，结果通过回调返回
     */
    private fun ensureWechatBound(activity: Activity, onComplete: (Boolean) -> Unit) {
        val weChatData = TorreRixPacketDataManager.getInstance().weChatData
        // Uses the same bound test as checkWechatBindingAndCashOut. When it holds, onComplete runs
        // synchronously with true and no dialog is created.
        if (weChatData != null && (weChatData.avatarUrl.isNullOrEmpty() == false || weChatData.nickname.isNullOrEmpty() == false)) {
            onComplete(true)
            return
        }

        val bindDialog = TorreRixPacketBindWechatDialog(
            activity = activity,
            callback = { result ->
                if (!result) {
                    Toast.makeText(activity, CipherUtil2.decrypt(""), Toast.LENGTH_LONG).show()
                }
                onComplete(result)
            }
        )
        if (CommonConfig.getActivityChannel().toInt() >= 200) {
            bindDialog.loginWithWechat()
        } else {
            bindDialog.show()
        }
    }

    /**
     * 领取积分等激励
     */
    fun requestAddRewards(
        addType: Int,
        adSource: String? = null,
        adType: Int? = null,
        ecpm: Int? = null,
        type: Int? = null,
        callback: (TorreRixPacketAddRewardsData?) -> Unit
    ) {
        val jsonObject = JSONObject()
        val parms = JSONObject()

        // addType and type are always sent, with type falling back to 0. The three ad fields are
        // added only when they are non-null, so absent values are left out of the request instead
        // of being sent as null.
        parms.put(CipherUtil2.decrypt(""), addType)
        parms.put(CipherUtil2.decrypt(""), type ?: 0)
        if (adSource != null) {
            parms.put(CipherUtil2.decrypt(""), adSource)
        }
        if (adType != null) {
            parms.put(CipherUtil2.decrypt(""), adType)
        }
        if (ecpm != null) {
            parms.put(CipherUtil2.decrypt(""), ecpm)
        }
        // The outer object carries a request identifier plus the parameter object. The same
        // two-level shape is used by cashOutItem.
        jsonObject.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        jsonObject.put(CipherUtil2.decrypt(""), parms)
        RequestNetData.request(jsonObject, object : JsonCallback() {
            override fun callback(data: JSONObject) {
                val code = data.optInt(CipherUtil2.decrypt(""))
                val msg = data.optString(CipherUtil2.decrypt(""), "")
                var addRewardsData: TorreRixPacketAddRewardsData? = null
                // Any code outside 200..299, a blank message or a missing inner string leaves
                // addRewardsData null. The callback then gets null.
                if (code in 200..299) {
                    if (msg.isNotBlank()) {
                        val str = (JSON.parseObject(msg))?.getString(CipherUtil2.decrypt("")) ?: ""
                        if (str.isNotEmpty()) {
                            val item = Gson().fromJson(str, TorreRixPacketAddRewardsData::class.java)
                            addRewardsData = item
                            // Each cached value is overwritten only when the reply supplies it; a
                            // null integral or a null field keeps the previous point total and
                            // exchange rate.
                            TorreRixPacketDataManager.getInstance().userTotalPoint = item.integral?.point ?: TorreRixPacketDataManager.getInstance().userTotalPoint
                            TorreRixPacketDataManager.getInstance().exchangeRate = item.integral?.exchangeRate ?: TorreRixPacketDataManager.getInstance().exchangeRate
                        }
                    }
                }
                // Runs for every reply, so callers must handle a null result.
                callback.invoke(addRewardsData)
            }
        })
    }

    /**
     * 加载首页数据
     */
    fun loadHomeData(onComplete: () -> Unit) {
        // requestIndex guards against repeated calls: it is set before the request and reset only
        // on failure. After one success, later calls return at once without invoking onComplete.
        if (TorreRixPacketDataManager.getInstance().requestIndex) return
        TorreRixPacketDataManager.getInstance().requestIndex = true
        val jsonObject = JSONObject()
        jsonObject.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        RequestNetData.request(jsonObject, object : JsonCallback() {
            override fun callback(data: JSONObject) {
                val code = data.optInt(CipherUtil2.decrypt(""))
                val msg = data.optString(CipherUtil2.decrypt(""), "")
                // On success, onComplete runs even when the inner string is empty and nothing was
                // stored. On failure the flag is cleared so a later call can retry, but onComplete
                // is not invoked.
                if (code in 200..299 && msg.isNotBlank()) {
                    val str = (JSON.parseObject(msg))?.getString(CipherUtil2.decrypt("")) ?: ""
                    if (str.isNotEmpty()) {
                        val item = Gson().fromJson(str, TorreRixPacketInitData::class.java)
                        TorreRixPacketDataManager.getInstance().initData = item
                        // The WeChat data is taken from the home reply, so the bound tests
                        // elsewhere depend on this having run.
                        TorreRixPacketDataManager.getInstance().weChatData = item?.weChat
                        updateLuckData(item?.userLeLuckDrawRecord)
                    }
                    onComplete.invoke()
                } else {
                    TorreRixPacketDataManager.getInstance().requestIndex = false
                }
            }
        })
    }

    /**
     * 处理抽奖结果
     */
    fun handleLuckResult(activity: Activity, luckResultData: TorreRixPacketLuckResultData?) {
        if (luckResultData != null) {
            // Type 2 credits points straight to the cached total, for example 500 points on top of
            // 1200 gives 1700. Any other type goes through the binding and cash-out path. A null
            // result does nothing.
            if (luckResultData.type == 2) {//激励
                LuckDrawReporter.reportPoint(CipherUtil2.decrypt(""), luckResultData.point, CipherUtil2.decrypt(""))
                TorreRixPacketDataManager.getInstance().userTotalPoint += luckResultData.point
            } else {//普提
                checkWechatBindingAndCashOut(activity, luckResultData.point, luckResultData.cashOutId)
            }
        }
    }

    /**
     * 播放快速赚钱广告
     */
    fun playQuickCompAd(activity: Activity, luckDraw: Boolean, callback: (TorreRixPacketAdResultData?) -> Unit) {
        showLoadingDialog(activity)

        coroutineScope.launch {

            // Without an ad configuration list from the home data, the coroutine ends here.
            val order = TorreRixPacketDataManager.getInstance().initData?.fastEarnMoneyCompAdConfigList
                ?: return@launch

            val ad = BusinessBidAdLoader.loadBidAd(order, activity)

            // A positionId equal to the decrypted marker means no ad was obtained. In that case
            // the loading dialog is closed and the callback gets null.
            if (ad.positionId != CipherUtil2.decrypt("")) {

                BusinessAdLoader.showAd(
                    activity,
                    ad,
                    object : AdLoadState() {
                        override fun loaded() {
                            super.loaded()
                            dismissLoadingDialog()
                        }

                        // Starts the luck draw activity before reporting. If the ad is already
                        // finished at this point, the callback gets null; otherwise it gets the
                        // ad's ecpm, platform, type and same-resource flag.
                        override fun onReady() {

                            startLuckDrawActivity(activity)

                            if (isFinished()) {
                                callback.invoke(null)
                            } else {
                                callback.invoke(
                                    TorreRixPacketAdResultData(
                                        ecpm = getEcpm(),
                                        sameResource = getSameResource(),
                                        adType = getAdType(),
                                        adPlaform = getAdPlatform()
                                    )
                                )
                            }
                        }

                        // Closes the loading dialog again when the ad ends. The status is reported
                        // only when the call was made for a luck draw.
                        override fun finished(ecpm: Int?) {
                            super.finished(ecpm)
                            dismissLoadingDialog()

                            if (luckDraw) {
                                LuckDrawReporter.reportStatus(CipherUtil2.decrypt(""))
                            }
                        }
                    }
                )

            } else {
                dismissLoadingDialog()
                callback.invoke(null)
            }
        }

    }


    /**
     * Fetches the cash-out list and stores it in the data manager when the reply parses. The
     * callback runs after every reply, whether or not new data was stored.
     */
    fun loadCashList(callback: () -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        RequestNetData.request(jsonObject, object : JsonCallback() {
            override fun callback(data: JSONObject) {
                val code = data.optInt(CipherUtil2.decrypt(""))
                val msg = data.optString(CipherUtil2.decrypt(""), "")
                if (code in 200..299) {
                    if (msg.isNotBlank()) {
                        val str = (JSON.parseObject(msg))?.getString(CipherUtil2.decrypt("")) ?: ""
                        if (str.isNotEmpty()) {
                            val item = Gson().fromJson(str, TorreRixPacketCashListData::class.java)
                            TorreRixPacketDataManager.getInstance().cashListData = item
                        }
                    }
                }
                callback.invoke()
            }
        })
    }

    /**
     * A non-empty rule is shown to the user as a toast and stops the cash-out. Only an empty rule
     * leads to the binding check and the request for this id.
     */
    fun cashOutItem(activity: Activity, id: Long, rule: String) {
        if (rule.isNotEmpty()) {
            Toast.makeText(activity, rule, Toast.LENGTH_LONG).show()
            return
        }
        ensureWechatBound(activity) {
            if (it) {
                val jsonObject = JSONObject()
                val parms = JSONObject()
                parms.put(CipherUtil2.decrypt(""), id)
                jsonObject.put(CipherUtil2.decrypt(""), parms)
                jsonObject.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                RequestNetData.request(jsonObject, object : JsonCallback() {
                    override fun callback(data: JSONObject) {
                        val code = data.optInt(CipherUtil2.decrypt(""))
                        val msg = data.optString(CipherUtil2.decrypt(""), "")
                        if (code in 200..299) {
                            if (msg.isNotBlank()) {
                                // -1 is used when the message does not parse to an object, which
                                // sends that case to the server-message branch. A value of 0 shows
                                // a fixed toast; any other value shows the reply's tip text.
                                val item = JSON.parseObject(msg)?.getIntValue(CipherUtil2.decrypt("")) ?: -1
                                val tips_msg = JSON.parseObject(msg)?.getString(CipherUtil2.decrypt("")) ?: CipherUtil2.decrypt("")
                                if (item == 0) {
                                    Toast.makeText(activity, CipherUtil2.decrypt(""), Toast.LENGTH_LONG).show()
                                } else {
                                    Toast.makeText(activity, tips_msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}
