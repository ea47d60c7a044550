package com.ju.lang.page.payment.data

/** The server's answer to a point request: points added and points per unit of money. */
data class TorreRixPaymentPointInfo(
    val addPoint: Int = 0,
    val exchangeRate: Int = 1,
)
