package com.torrerix.component.data

/** Data of the spot-the-differences game (from its JSON). */
data class SpotDifferencesViewData(var tipImgUrl: String = "") : BaseJsonViewData()
