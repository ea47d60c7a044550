/*
 * A dated, timed drug reminder; only state can change after creation.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuKangDrugTipData(
    val date: String = "",
    val time: String = "",
    val name: String = "",
    val much: String = "",
    var state: Int = 0
) : Serializable
