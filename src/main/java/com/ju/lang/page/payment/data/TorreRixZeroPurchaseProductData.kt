package com.ju.lang.page.payment.data

/** A product of the zero-purchase page. */
data class TorreRixZeroPurchaseProductData(
    val icon: Int,
    val bigIcon: Int,
    val desc: String,
    val price: String,
    var number: String = "",
)
