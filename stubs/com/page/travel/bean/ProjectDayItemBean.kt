// Stand-in for the travel module's (not served) bean of one trip day and its journey items.
package com.page.travel.bean

data class ProjectDayItemBean(
    var travelProjectId: String? = null,
    var day: Int = 0,
    var journeyItemList: MutableList<JourneyItemBean>? = null
)
