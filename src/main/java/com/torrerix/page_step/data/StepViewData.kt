package com.torrerix.page_step.data

/** Look of the step tab and its dialogs, read from the tab's JSON argument. */
data class StepViewData(
    var themeColor: String = "#FF4A3D",
    var redPacketUrl: String? = null,
    var isMan: Int = 0,
    var isNewUser: Int = 0,
    var chargeUrl: String? = null,
    var unChargeUrl: String? = null,
    var floatingGoldUrl: String? = null,
    var middleManUrl: String? = null,
    var bgImgUrl: String = "",
    var bgColorStart: String = "",
    var bgColorEnd: String = "",
    var crashUrl: String? = null,
    var crashStartColor: String? = null,
    var crashEndColor: String? = null,
)
