/*
 * One red-bag record: date, type, picture, sender, moneny and memory, all text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class MemoryRedBagData(
    val date: String = "",
    val type: String = "",
    val imgUrl: String = "",
    val sender: String = "",
    val moneny: String = "",
    val memory: String = ""
) : Serializable
