package com.ju.lang.web.page.data

/** Cash-out options of the red-packet page. */
data class TorreRixPacketCashListData(val list: List<Item>? = null) {
    data class Item(val id: Long = 0, val withdrawAmount: String? = null, val rule: String? = null)
}
