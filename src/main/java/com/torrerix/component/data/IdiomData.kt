package com.torrerix.component.data

/** Data of an idiom quiz view (from its JSON): the common look plus the quiz [type]. */
class IdiomData(
    override var bgImgUrl: String = "",
    override var bgColorStart: String = "",
    override var bgColorEnd: String = "",
    override var themeColor: String = "#333333",
    var type: String = ""
) : BaseJsonViewData()
