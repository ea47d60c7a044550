package com.torrerix.component.data

/** Data of the smart-saying view (from its JSON). */
data class CleverSmartSayingViewData(var docColor: String = "", var docImgUrl: String = "", var titleImgUrl: String = "") :
    BaseJsonViewData()
