// Stand-in for the travel module's (not served) journey item bean.
package com.page.travel.bean

data class JourneyItemBean(
    var journeyProjectId: String? = null
)
