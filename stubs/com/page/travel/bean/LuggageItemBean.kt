// Stand-in for the travel module's (not served) luggage item bean: the fields its callers read and Gson stores.
package com.page.travel.bean

data class LuggageItemBean(
    var luggageName: String? = null,
    var organized: Int = 0,
    var travelProjectId: String? = null
)
