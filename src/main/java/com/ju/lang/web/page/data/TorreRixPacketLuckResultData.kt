package com.ju.lang.web.page.data

/** Result of a lucky draw: type 2 is a point reward, else cash to withdraw; position is the prize's index. */
data class TorreRixPacketLuckResultData(
    val type: Int = 0,
    val point: Int = 0,
    val position: Int = 0,
    val cashOutId: Long? = null,
    val userLeLuckDrawRecord: TorreRixPacketLuckData? = null,
)
