package com.torrerix.component.data

/** Data of the idiom-guess game (from its JSON). */
data class IdiomGuessViewData(var tipsUrl: String = "") : BaseJsonViewData()
