/*
 * A serializable task name and end time with reassignable level and state numbers.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class SaveMoneyTaskData(val taskName: String = "", val endTime: String = "", var level: Int = 0, var state: Int = 0) : Serializable
