/*
 * A dated entry with a name and other text; only spend can change.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class HappinessCalendarData(val date: Long = 0L, val name: String = "", val other: String = "", var spend: Boolean = false) : Serializable
