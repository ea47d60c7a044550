package com.ju.lang.web.page.data

/** Prizes of the lucky draw, and whether a video must be watched before drawing. */
data class TorreRixPacketLuckListData(
    val needWatchVideo: Boolean = false,
    val list: List<Prize>? = null,
) {
    data class Prize(val withdrawAmount: String? = null, val type: Int = 0)
}
