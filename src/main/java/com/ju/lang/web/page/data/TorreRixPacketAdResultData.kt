package com.ju.lang.web.page.data

/** What a watched ad reported, sent with the draw request. */
data class TorreRixPacketAdResultData(
    val adPlaform: String?,
    val sameResource: Boolean?,
    val adType: Int?,
    val ecpm: Int?,
)
