package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** Look of the WeChat animator page: its button, icon, two corner images and the red packet it leads to. */
data class WxImageAnimatorViewData(
    var btUrl: String? = null,
    var iconUrl: String? = null,
    var corn1Url: String? = null,
    var corn2Url: String? = null,
    var redPackUrl: String? = null,
) : BaseJsonViewData()
