package com.torrerix.component.data

/** Data of the Journey-to-the-West quiz (from its JSON). */
data class JourneyWestQueViewData(
    var docColor: String = "",
    var docImgUrl: String = "",
    var titleImgUrl: String = "",
    var dialogImgUrl: String = "",
) : BaseJsonViewData()
