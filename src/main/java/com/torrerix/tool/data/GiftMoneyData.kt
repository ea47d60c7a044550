/*
 * One gift entry; isSend tells sent from received, and amount stays text, so sums must parse it.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class GiftMoneyData(
    val isSend: Boolean = false,
    val tag: String = "",
    val name: String = "",
    val relation: String = "",
    val amount: String = "",
    val way: String = "",
    val date: String = "",
    val extra: String = ""
) : Serializable
