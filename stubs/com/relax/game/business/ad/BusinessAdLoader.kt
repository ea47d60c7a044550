// Stand-in for the maker's business SDK ad loader (com.relax.game.business.ad.BusinessAdLoader), which no registry
// serves. No ad network is there: a load finds no ad and nothing is paid out, so each call reports "loaded, no ad"
// (AdLoadCallback.onLoaded / AdListener.onAdClosed). Only a test may set rewardPaid, to follow the paid path.
package com.relax.game.business.ad

import android.app.Activity
import android.view.ViewGroup
import com.relax.game.business.data.BusinessAdData

class BusinessAdLoader {

    /** Result of showing one position's ad. */
    interface LoadCallback {
        fun onFailed() {}
        fun onEcpm(ecpm: Int?) {}
        fun onFinished() {}
    }

    /** Progress of one ad request; the ad counts as watched when it is loaded and ready. */
    interface AdLoadCallback : LoadCallback {
        fun onLoaded()
        fun onPrepared()
        override fun onEcpm(ecpm: Int?)
        fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?)
        fun onAdReady(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?)
        fun loaded() {}
        fun onShown(ecpm: Int?) {}
        fun onAdShow() {}
        fun onAdError(ecpm: Int?) {}
        fun onFinished(ecpm: Int?) {}
        fun finished(ecpm: Int?) {}
    }

    interface AdListener {
        fun onAdInfo(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
        fun onLoaded() {}
        fun onShown(ecpm: Int?) {}
        fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
        fun onAdClick(ecpm: Int?) {}
        fun onAdClosed() {}
    }

    companion object {
        /** Whether a shown ad is paid out; false unless a test sets it. */
        @JvmStatic
        var rewardPaid = false

        @JvmStatic
        fun showAd(activity: Activity, ad: BusinessAdData, callback: AdLoadCallback) {
            if (rewardPaid) {
                callback.onAdLoaded(0, false, ad.adType, "")
                callback.onAdReady(0, false, ad.adType, "")
            } else {
                callback.onLoaded()
            }
        }

        @JvmStatic
        fun showAd(activity: Activity, ad: BusinessAdData, listener: AdListener) {
            if (rewardPaid) listener.onAdComplete(0, false, ad.adType, "") else listener.onAdClosed()
        }

        @JvmStatic
        fun loadAd(activity: Activity, ad: BusinessAdData, callback: AdLoadCallback) = showAd(activity, ad, callback)

        @JvmStatic
        fun loadAd(activity: Activity, positionId: String, listener: AdListener) =
            showAd(activity, BusinessAdData(positionId = positionId), listener)

        /** A native ad would fill the container; with no ad network it stays empty. */
        @JvmStatic
        fun loadNativeAd(activity: Activity, container: ViewGroup, positionId: String) {}
    }
}
