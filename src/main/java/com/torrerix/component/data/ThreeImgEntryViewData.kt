package com.torrerix.component.data

/** Data of the three-picture entry (from its JSON): each picture and the link it opens. */
data class ThreeImgEntryViewData(
    var img1Url: String = "",
    var img2Url: String = "",
    var img3Url: String = "",
    var jumpLink1: String = "",
    var jumpLink2: String = "",
    var jumpLink3: String = "",
) : BaseJsonViewData()
