package com.torrerix.tool.data

import java.io.Serializable

/** One count-down: its title, the target date as shown, and a remark. */
data class CountDownData(val title: String = "", val tipDate: String = "", val remark: String = "") : Serializable
