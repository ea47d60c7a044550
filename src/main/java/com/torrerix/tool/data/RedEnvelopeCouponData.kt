package com.torrerix.tool.data

import java.io.Serializable

/** Pictures of the red-envelope coupon card and its draw dialog. */
data class RedEnvelopeCouponData(
    val fiveIv: String = "",
    val tenIv: String = "",
    val redPacketIv: String = "",
    val redPacketDialogUrl: String? = null,
    val urlTop: String = "",
    val urlBo: String = ""
) : Serializable
