package com.torrerix.component.data

/** Data of the everyday-work entry (from its JSON); [type] picks the task shown. */
data class EveryWorkViewData(
    var type: Int = 0,
    var titleUrl: String = "",
    var signInUrl: String = "",
    var videoUrl: String = "",
    var tabUrl: String = "",
    var tab2Url: String = "",
) : BaseJsonViewData()
