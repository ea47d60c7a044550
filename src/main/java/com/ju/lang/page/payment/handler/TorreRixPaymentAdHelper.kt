/*
 * Supplies TorreRixPaymentAd records for the payment pages and fills the splash-ad cache. Each
 * builder returns a new eleven-slot record from StringDecoder output: the full variants decode all
 * slots, and the blank and alternate variants pass literal empty strings in some slots.
 * getAdForFromType and getSplashAdForFromType read TorreRixPaymentDataManager.FROM_TYPE on every
 * call to pick a builder. preloadFirstSplashAd runs in a background coroutine and starts a load
 * through AdPositionManager2 only when the SDK reports no cached splash ads for the position.
 */
package com.ju.lang.page.payment.handler

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AdPositionManager2
import unnamed.EcpmCallback
import unnamed.StringDecoder

/**
 * 支付域广告工具类
 * 负责处理支付域相关的广告逻辑
 */
object TorreRixPaymentAdHelper {

    /**
     * 创建默认支付广告
     */
    private fun createDefaultAd(): TorreRixPaymentAd {
        // All eleven slots are decoded; getAdForFromType falls back to this record for any
        // FROM_TYPE other than 2, 3 or 4, including 0 and negative values.
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
    }

    /**
     * 获取Blank广告数据
     */
    private fun createBlankAd(): TorreRixPaymentAd {
        // Only slots 1, 2, 4 and 10 are decoded; slots 3, 5 through 9 and 11 are literal empty
        // strings.
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            StringDecoder.decrypt(""),
            "",
            "",
            "",
            "",
            "",
            StringDecoder.decrypt(""),
            ""
        )
    }

    /**
     * 获取来源类型为 2 的广告数据
     */
    private fun createType2Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
        )
    }

    /**
     * 来源类型非 3、4 时的备用广告数据
     */
    private fun createDefaultAltAd(): TorreRixPaymentAd {
        // Slots 1, 2, 4, 5 and 10 are decoded and the rest are empty, the same layout as the
        // type-3 and type-4 alternates; getSplashAdForFromType returns this record for FROM_TYPE 2
        // and every other unlisted value.
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            "",
            "",
            "",
            StringDecoder.decrypt(""),
            ""
        )
    }

    /**
     * 获取来源类型为 3 的广告数据
     */
    private fun createType3Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
        )
    }

    /**
     * 来源类型为 3 时的备用广告数据
     */
    private fun createType3AltAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            "",
            "",
            "",
            StringDecoder.decrypt(""),
            ""
        )
    }

    /**
     * Builds the full record returned when FROM_TYPE is 4, with all eleven slots decoded.
     */
    private fun createType4Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
        )
    }

    /**
     * 来源类型为 4 时的备用广告数据
     */
    private fun createType4AltAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            "",
            "",
            "",
            StringDecoder.decrypt(""),
            ""
        )
    }

    /**
     * Delegates to createBlankAd, so each call returns a new record; buildBlankAd builds one with
     * the same layout on its own.
     */
    fun getBlankAd(): TorreRixPaymentAd {
        return createBlankAd()
    }

    fun getAdForFromType(): TorreRixPaymentAd {
        // FROM_TYPE is not cached here, so a change in TorreRixPaymentDataManager affects the next
        // call: for example, 3 yields createType3Ad and 5 yields createDefaultAd.
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            2 -> createType2Ad()
            3 -> createType3Ad()
            4 -> createType4Ad()
            else -> createDefaultAd()
        }
    }

    fun getSplashAdForFromType(): TorreRixPaymentAd {
        // Type 2 has no case here, unlike getAdForFromType, so it gets createDefaultAltAd.
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            3 -> createType3AltAd()
            4 -> createType4AltAd()
            else -> createDefaultAltAd()
        }
    }

    /**
     * 预加载开屏广告，缓存中没有该广告位的广告时才加载
     */
    fun preloadFirstSplashAd(activity: Activity, position: String) {
        // The coroutine runs in GlobalScope on the IO dispatcher, so this call returns at once and
        // the SDK query runs off the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val ads = TorreRixAdSdk.instance.createAdBuilder().getAds(position, TorreRixAdType.SPLASH.type)
            // An empty list means nothing is cached for this position under the splash type, which
            // is the only case that starts a load.
            if (ads.isEmpty()) {
                Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position + StringDecoder.decrypt(""))
                // This FrameLayout is never added to the activity's views; it only fills the
                // container argument of loadAd.
                val value = FrameLayout(activity)
                AdPositionManager2.loadAd(position, activity, value, object : EcpmCallback {
                    override fun onAdEcpm(ecpm: Int?) {
                        // ecpm is nullable and is concatenated as it is, so a missing value is
                        // logged as the text null.
                        Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position + StringDecoder.decrypt("") + ecpm)
                    }
                })
            } else {
                // On a cache hit, only the position and the number of cached ads are logged, and
                // no load starts.
                Log.e(StringDecoder.decrypt(""), position + StringDecoder.decrypt("") + ads.size)
            }
        }
    }

    /**
     * 构建空白广告
     */
    fun buildBlankAd(): TorreRixPaymentAd {
        // Decodes slots 1, 2, 4 and 10 and leaves the rest empty, matching createBlankAd.
        return TorreRixPaymentAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            "",
            StringDecoder.decrypt(""),
            "",
            "",
            "",
            "",
            "",
            StringDecoder.decrypt(""),
            ""
        );
    }
}
