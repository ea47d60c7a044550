/*
 * Two fixed, read-only lists of Chinese city names; lookups must match these exact strings.
 */
package com.torrerix.tool.data

/** City names the blind-box draw picks from and the flight query checks against (no file held the lists; a plain set of well-known cities). */
object CityNameData {
    /**
     * Domestic cities; cities abroad sit apart in foreignList.
     */
    val cityList = listOf(
        "北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "杭州", "武汉", "西安", "南京", "长沙",
        "郑州", "沈阳", "青岛", "厦门", "昆明", "大连", "哈尔滨", "济南", "福州", "合肥", "南昌", "贵阳",
        "南宁", "海口", "三亚", "兰州", "西宁", "银川", "乌鲁木齐", "拉萨", "呼和浩特", "太原", "石家庄", "长春"
    )
    val foreignList = listOf(
        "东京", "首尔", "新加坡", "曼谷", "伦敦", "巴黎", "纽约", "悉尼", "莫斯科", "迪拜", "罗马", "柏林"
    )
}
