package com.ju.lang.page.payment.data

/** One scrolling subtitle: an avatar picture and its message. */
data class TorreRixPaymentSubtitleInfo(
    val img: Int,
    val message: String,
)
