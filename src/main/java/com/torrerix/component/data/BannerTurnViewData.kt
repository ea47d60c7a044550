package com.torrerix.component.data

/** One page of the turning banner. */
data class BannerTurnViewData(var topImgUrl: String = "", var middleUrl: String = "", var jumpUrl: String = "") :
    BaseJsonViewData()
