package com.torrerix.tool.data

/** A goods check list: title, time made, budget, notes and its goods. */
data class GoodsChecklistData(
    var title: String = "",
    var time: Long = 0L,
    var budget: Int = 0,
    var information: String = "",
    var items: MutableList<GoodsChecklistItemData> = arrayListOf()
)

/** One goods line: name, how many, unit price (-1 when not given) and whether it is ticked. */
data class GoodsChecklistItemData(var name: String = "", var number: Int = -1, var money: Int = -1, var isChecked: Boolean = false)
