/*
 * Idiom quiz data whose look can be passed to the constructor; the parameter defaults equal the
 * base class's, so IdiomData() keeps the common defaults.
 */
package com.torrerix.component.data

/** Data of an idiom quiz view (from its JSON): the common look plus the quiz [type]. */
class IdiomData(
    bgImgUrl: String = "",
    bgColorStart: String = "",
    bgColorEnd: String = "",
    themeColor: String = "#333333",
    var type: String = ""
) : BaseJsonViewData() {
    // The look is the base class's own fields (one JSON field each), set from the constructor.
    init {
        this.bgImgUrl = bgImgUrl
        this.bgColorStart = bgColorStart
        this.bgColorEnd = bgColorEnd
        this.themeColor = themeColor
    }
}
