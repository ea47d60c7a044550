package com.torrerix.component.data

/** Data of the score keeper (from its JSON); [keepingType] picks the sport it keeps score for. */
data class WinScoreKeepingViewData(var keepingType: Int = 0) : BaseJsonViewData()
