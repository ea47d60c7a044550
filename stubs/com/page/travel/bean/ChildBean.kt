// Stand-in for the travel module's (not served) record item bean.
package com.page.travel.bean

data class ChildBean(
    var recordId: String? = null,
    var travelProjectId: String? = null,
    var name: String? = null,
    var recordRemark: String? = null,
    var money: String? = null,
    var iconId: Int = 0
)
