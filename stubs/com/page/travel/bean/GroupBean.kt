// Stand-in for the travel module's (not served) record group bean (a day and its total).
package com.page.travel.bean

data class GroupBean(
    var time: String? = null,
    var money: String? = null,
    var childList: MutableList<ChildBean>? = null
)
