package com.ju.lang.web.page.data

/** One cell of the 3x3 draw grid; the centre cell (state 1) is the draw button. */
data class TorreRixPacketLuckItemData(
    val state: Int,
    var withdrawAmount: String? = null,
    var type: Int = 0,
)
