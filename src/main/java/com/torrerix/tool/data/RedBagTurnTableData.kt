package com.torrerix.tool.data

/** One prize picture of the red-bag turn table, under its group title (read from the view's data-list JSON). */
data class RedBagTurnTableData(val title: String = "", val imgUrl: String = "")
