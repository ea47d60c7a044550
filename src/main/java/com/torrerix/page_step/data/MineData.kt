package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** The mine tab's JSON argument. */
data class MineData(
    var icon: String? = null,
    var recordNumber: String? = null,
    var startColour: String? = null,
    var endColour: String? = null,
    var showSetting: Int = 0,
    var redPackUrl: String? = null,
) : BaseJsonViewData()
