package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The payouts tab's JSON argument. */
data class TabPayoutsData(
    var redPackUrl: String? = null,
    var consumerUrl: String? = null,
    var bgUrl: String? = null,
) : BaseJsonViewData()
