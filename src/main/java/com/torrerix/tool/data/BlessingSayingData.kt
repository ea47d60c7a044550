/*
 * Holds picture, name, date and saying; only state can change after creation.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class BlessingSayingData(
    val img: String = "",
    val name: String = "",
    val date: String = "",
    val saying: String = "",
    var state: Int = 0
) : Serializable
