package com.ju.lang.web.page.data

/** The user's lucky-draw record: videos watched, videos needed for the next draw, draws left. */
data class TorreRixPacketLuckData(
    val currentTimes: Int = 0,
    val nextTargetTimes: Int = 0,
    val luckDrawTimes: Int = 0,
)
