package com.ju.lang.page.payment.data

import com.ju.lang.payment.R

/** Products of the zero-purchase page: randomList holds those not yet drawn, currentList those drawn this round. */
object TorreRixZeroPurchaseData {
    val productList = listOf(
        TorreRixZeroPurchaseProductData(R.mipmap.jl_zero_purchase_product_more, R.mipmap.jl_zero_purchase_product_more, "", "0"),
        TorreRixZeroPurchaseProductData(R.mipmap.jl_zero_purchase_take_home, R.mipmap.jl_zero_purchase_take_home, "", "0"),
        TorreRixZeroPurchaseProductData(R.mipmap.jl_ic_wx_packet, R.mipmap.jl_ic_wx_packet, "", "0"),
    )

    val headHotIconList = listOf(
        R.mipmap.jl_payment_user_avatar_1, R.mipmap.jl_payment_user_avatar_2, R.mipmap.jl_payment_user_avatar_3,
        R.mipmap.jl_payment_user_avatar_4, R.mipmap.jl_payment_user_avatar_5, R.mipmap.jl_payment_user_avatar_6,
    )

    val currentList = mutableListOf<TorreRixZeroPurchaseProductData>()
    val randomList = mutableListOf<TorreRixZeroPurchaseProductData>()

    fun reInitRandomList() {
        randomList.clear()
        randomList.addAll(productList.map { it.copy() }.shuffled())
    }

    /** Draws a product not yet drawn this round and records it in currentList. */
    fun getRandomProduct(): TorreRixZeroPurchaseProductData {
        if (randomList.isEmpty()) reInitRandomList()
        val product = randomList.removeAt(0)
        currentList.add(product)
        return product
    }
}
