/*
 * Keeps a point balance and exchange rate for a payment flow, refreshes them from a network
 * request, formats them as decimal amounts and runs a reward-ad sequence that ends by opening a
 * payment screen. fetchPointInfo writes points, addPoint and exchangeRate, which formatPoints and
 * accumulateRate then read. showRewardAd shows a loading dialog, closes it once the ad loads or
 * shows, starts an interaction ad three seconds after the ad is shown, and on ready calls
 * onComplete before openPaymentPage. The loadingDialog field is shared by the show and dismiss
 * helpers, so at most one dialog is referenced at a time.
 */
package com.ju.lang.page.payment.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentPointInfo
import com.ju.lang.page.payment.dialog.TorreRixPaymentLoadingDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadState
import unnamed.AdManager2
import unnamed.CipherUtil2
import unnamed.JsonCallback

/**
 * groupType picks which activity openPaymentPage starts, and it is sent with the point request
 * when it is non-empty.
 */
class TorreRixPaymentViewModel(val groupType: String?) : ViewModel() {

    var points: Int = 0
    var addPoint: Int = 0
    /**
     * Divisor for formatPoints and step for accumulateRate; it stays 1 until a successful
     * fetchPointInfo replaces it with the server value.
     */
    private var exchangeRate = 1

    /**
     * Divides point by exchangeRate to 4 decimals with HALF_EVEN, then trims the text with a regex
     * and a suffix rule; for example, 150 with a rate of 100 gives 1.5000 before trimming, while 0
     * returns a fixed string without dividing.
     */
    fun formatPoints(point: Int): String {
        if (point == 0) {
            return CipherUtil2.decrypt("")
        }
        return BigDecimal(point)
            .divide(BigDecimal(exchangeRate), 4, RoundingMode.HALF_EVEN)
            .toPlainString()
            .replace(Regex(CipherUtil2.decrypt("")), "")
            .let {
                if (it.endsWith(CipherUtil2.decrypt(""))) {
                    it.replace(CipherUtil2.decrypt(""), "")
                } else {
                    it
                }
            }
    }

    fun openPaymentPage(activity: Activity) {
        // A null or empty groupType opens TorreRixPaymentActivity, and a non-empty one chooses
        // between the other two screens by matching a single decrypted value.
        val clazz = when (groupType?.isNotEmpty() == true) {
            true -> {
                if (groupType == CipherUtil2.decrypt("")) {
                    TorreRixSpendActivity::class.java
                } else {
                    TorreRixWxPacketActivity::class.java
                }
            }

            else -> {
                TorreRixPaymentActivity::class.java
            }
        }

        activity.startActivity(Intent(activity, clazz)
            .putExtra(CipherUtil2.decrypt(""), TorreRixPaymentDataManager.COUNT_DOWN_TIME)
            .putExtra(CipherUtil2.decrypt(""), TorreRixPaymentDataManager.FROM_TYPE))
    }

    /**
     * Sends groupType (only when non-empty) and the current points nested in the request, and in
     * the callback updates the state before calling onComplete on both the fallback and success
     * paths.
     */
    fun fetchPointInfo(onComplete: () -> Unit) {
        val root = JSONObject()
        val jsonPara = JSONObject()
        if (groupType?.isEmpty() == false) {
            jsonPara.put(CipherUtil2.decrypt(""), groupType)
        }
        jsonPara.put(CipherUtil2.decrypt(""), points)
        root.put(CipherUtil2.decrypt(""), jsonPara)
        root.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))

        RequestNetData.Companion.request(root, object : JsonCallback() {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(CipherUtil2.decrypt(""))
                // Any HTTP-style code from 200 to 299 counts as success; an empty result string is
                // treated like a failure.
                val isSuccess = if (code in 200..299) true else false
                val resultStr = jsonObject.optString(CipherUtil2.decrypt(""), "")
                if (!isSuccess || resultStr.isBlank()) {
                    // Fall back to a fixed reward when the request fails
                    points = if (points == 0) 88 else points + 2
                    addPoint = 2
                    onComplete()
                    return
                }

                // This shadows the callback parameter: fastjson parses the result string, and one
                // field of it is decoded again with Gson.
                val jsonObject = JSON.parseObject(resultStr)
                var result = jsonObject?.getString(CipherUtil2.decrypt(""))
                if (result == null) result = ""
                if (result.isNotEmpty()) {
                    val data = Gson().fromJson(result, TorreRixPaymentPointInfo::class.java)
                    if (data != null) {
                        // For example, 40 points with a server addPoint of 5 becomes 45; an empty
                        // field or a null decode leaves all three values unchanged.
                        points += data.addPoint
                        addPoint = data.addPoint
                        exchangeRate = data.exchangeRate
                    }
                }
                onComplete()
            }
        })
    }

    /**
     * Remainder of 100 after subtracting [money], or a fixed value when it is not positive.
     */
    fun calculateChange(money: String): String {
        // Computes 100 minus money at scale 4 with HALF_UP, so "30.5" gives 69.5000 before
        // trimming; a money string that is not a number makes BigDecimal throw.
        var change = BigDecimal(100).subtract(BigDecimal(money))
            .setScale(4, RoundingMode.HALF_UP)
            .toPlainString()
            .replace(Regex(CipherUtil2.decrypt("")), "")

        if (change.endsWith(CipherUtil2.decrypt(""))) {
            change = change.replace(CipherUtil2.decrypt(""), "")
        }
        // Zero or negative change returns a fixed string instead of the computed one.
        return if (change.toDouble() > 0) {
            change
        } else {
            CipherUtil2.decrypt("")
        }
    }

    /**
     * Adds one exchangeRate unit, so with a rate of 100, 150 points (1.5) become 250 (2.5).
     */
    fun accumulateRate() {
        points += exchangeRate
    }

    private var loadingDialog: TorreRixPaymentLoadingDialog? = null
    /**
     * Safe to call repeatedly, because it clears the reference after dismissing.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * onComplete runs only from onReady, and it runs before the payment page opens, so the caller
     * sees the finished state first.
     */
    fun showRewardAd(activity: Activity, ad: BusinessAdData, adId: String, onComplete: () -> Unit) {
        showLoadingDialog(activity)
        BusinessAdLoader.Companion.showAd(activity, ad, object : AdLoadState() {
            override fun onLoaded() {
                super.onLoaded()
                dismissLoading()
            }

            override fun onShown(ecpm: Int?) {
                dismissLoading()
                // The interaction ad is queued after the reward ad is shown, not after it
                // completes.
                playInteractionAd(activity, adId)
            }

            override fun onReady() {
                onComplete()
                openPaymentPage(activity)
            }
        })
    }

    /**
     * Closes any previous dialog first so that the field never loses track of one that is still
     * showing.
     */
    private fun showLoadingDialog(activity: Activity) {
        if (loadingDialog != null) {
            dismissLoading()
        }

        loadingDialog = TorreRixPaymentLoadingDialog(activity)
        loadingDialog?.show()
    }

    private fun playInteractionAd(activity: Activity, interactionAd: String) {
        // Runs in GlobalScope on the main thread, so the 3-second delay and the ad call are not
        // tied to this ViewModel's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            // The listener callbacks are empty, so the result of this ad does not affect any state
            // here.
            BusinessAdLoader.Companion.showAd(activity, BusinessAdData(TorreRixAdType.INTERACTION.type, interactionAd, 0), object :
                BusinessAdLoader.AdListener {
                override fun onAdInfo(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                }

                override fun onLoaded() {
                }

                override fun onShown(ecpm: Int?) {
                }
            })
        }
    }

    fun showInteractionAd(activity: Activity, interactionAd: String) {
        AdManager2.loadAd(interactionAd, activity)
    }
}
