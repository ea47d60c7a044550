// Stand-in for the travel module's (not served) luggage group bean.
package com.page.travel.bean

data class LuggageItemGroupBean(
    var typeName: String? = null,
    var allNum: Int = 0,
    var childList: MutableList<LuggageItemBean>? = null
)
