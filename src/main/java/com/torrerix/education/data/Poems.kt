package com.torrerix.education.data

import java.io.Serializable

/** One poem of the poem lists (assets JSON); [isLearn] marks it as learned. */
data class PoemsDataItem(
    val title: String = "",
    val author: String = "",
    val content: String = "",
    val analysis: String = "",
    var isLearn: Boolean = false,
) : Serializable

/** A poem list as read from one assets JSON array. */
class PoemsData : ArrayList<PoemsDataItem>()
