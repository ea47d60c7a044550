package com.torrerix.tool.data

import java.io.Serializable

/** The spendings of one day ([date] in ms) and their sum. */
data class TravelAccountData(
    val date: Long = 0L,
    var money: Float = 0f,
    val accountList: MutableList<TravelAccountItemData> = mutableListOf()
) : Serializable
