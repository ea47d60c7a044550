// Stand-in for the maker's business SDK bidding loader (com.relax.game.business.ad.BusinessBidAdLoader), which no
// registry serves. With no bids to collect it takes the first position of the configured order.
package com.relax.game.business.ad

import android.app.Activity
import com.relax.game.business.data.BusinessAdData

object BusinessBidAdLoader {
    @JvmStatic
    fun loadBidAd(order: List<BusinessAdData>, activity: Activity): BusinessAdData = order.firstOrNull() ?: BusinessAdData()
}
