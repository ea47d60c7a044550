package com.torrerix.component.data

/** Data of the puzzle game (from its JSON). */
data class PuzzleViewData(var redPacketUrl: String = "", var titleUrl: String = "") : BaseJsonViewData()
