/*
 * A dated note; isOnTop and imgUrl can change, while isFuture is fixed at creation.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class GoodDayNoteData(
    val name: String = "",
    val date: String = "",
    var isOnTop: Boolean = false,
    val isFuture: Boolean = false,
    var imgUrl: String = ""
) : Serializable
