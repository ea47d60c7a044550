// Stand-in for the travel module's (not served) travel project bean, as TravelPlanView builds it.
package com.page.travel.bean

import java.io.Serializable

data class TravelProjectBean(
    var projectName: String? = null,
    var projectImg: Int = 0,
    var travelProjectId: String? = null,
    var startDate: String? = null,
    var endDate: String? = null
) : Serializable
