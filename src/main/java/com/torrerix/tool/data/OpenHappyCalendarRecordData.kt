package com.torrerix.tool.data

import java.io.Serializable

/** A red-packet record of a day: its name, amount and kind ([type] 0 or 1). */
data class OpenHappyCalendarRecordData(val redName: String = "", val amount: Int = 0, val type: Int = 0) : Serializable
