/*
 * Holds card fields male, female, date, location, tip and type; only url can change later.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class CardData(
    val male: String = "",
    val female: String = "",
    val date: String = "",
    val location: String = "",
    val tip: String = "",
    var url: String = "",
    val type: Int = 0
) : Serializable
