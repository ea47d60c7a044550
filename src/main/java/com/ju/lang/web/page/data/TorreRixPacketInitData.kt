package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

/** Home data of the red-packet page. */
data class TorreRixPacketInitData(
    val weChat: TorreRixPacketWeChatData? = null,
    val userLeLuckDrawRecord: TorreRixPacketLuckData? = null,
    val fastEarnMoneyCompAdConfigList: List<BusinessAdData>? = null,
    val turntableCompAdConfigList: List<BusinessAdData>? = null,
)
