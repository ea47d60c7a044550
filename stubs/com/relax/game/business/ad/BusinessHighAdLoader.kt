// Stand-in for the maker's business SDK high-price ad loader (com.relax.game.business.ad.BusinessHighAdLoader),
// which no registry serves. It is ready at once; there is no high-price ad to show.
package com.relax.game.business.ad

import android.app.Activity
import android.view.ViewGroup

class BusinessHighAdLoader {
    companion object {
        /** Runs the block once the high-price ads are preloaded: here at once. */
        @JvmStatic
        fun load(block: () -> Unit) = block()

        /** Loads a high-price ad above [price] into the container: there is none, so the load fails. */
        @JvmStatic
        fun loadAd(activity: Activity, position: String, container: ViewGroup, price: Double?, callback: BusinessAdLoader.LoadCallback) {
            callback.onFailed()
        }

        @JvmStatic
        fun loadHighPriceAd(activity: Activity, position: String, container: ViewGroup, price: Double?, callback: BusinessAdLoader.LoadCallback) {
            callback.onFailed()
        }
    }
}
