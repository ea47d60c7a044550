package com.torrerix.component.data

/** Data of the payouts tab (from its JSON). */
data class TabPayoutsData(var redPackUrl: String = "", var consumerUrl: String = "", var bgUrl: String = "") :
    BaseJsonViewData()
