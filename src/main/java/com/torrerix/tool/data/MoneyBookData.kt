/*
 * Types for the money book: a look class over BaseJsonViewData, an entry, an entry with its day, a
 * day's entries and an entry kind. Amounts are BigDecimal, so data-class equality counts scale:
 * 1.0 and 1.00 differ, and amounts should be compared with compareTo.
 */
package com.torrerix.tool.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable
import java.math.BigDecimal

/** Look of the money-book screens. */
class MoneyBookViewData : BaseJsonViewData() {
    /**
     * Mutable, unlike most fields here, and empty until set.
     */
    var addImgUrl: String = ""
}

/** One money entry: icon, note, kind and amount. */
data class MoneyBookItemData(
    var icon: MoneyBookIconData = MoneyBookIconData(),
    var extras: String = "",
    var flag: String = "",
    val money: BigDecimal = BigDecimal.ZERO
) : Serializable

/** A money entry with the day it belongs to, as the month list shows it. */
data class MoneyBookItemData2(
    val icon: MoneyBookIconData = MoneyBookIconData(),
    val extras: String = "",
    val money: BigDecimal = BigDecimal.ZERO,
    val date: String = "",
    val flag: String = ""
) : Serializable

/** The entries of one day. */
data class MoneyBookData(val date: String = "", val taskList: MutableList<MoneyBookItemData> = mutableListOf()) : Serializable

/** An entry kind: its name ([type]), small icon and large icon. */
data class MoneyBookIconData(val type: String = "", val little: String = "", val url: String = "") : Serializable
