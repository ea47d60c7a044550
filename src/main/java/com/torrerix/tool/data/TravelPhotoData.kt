package com.torrerix.tool.data

import java.io.Serializable

/** A trip album: name, place, theme and its days of photos. */
data class TravelPhotoData(
    val name: String = "",
    val address: String = "",
    val theme: String = "",
    var itemList: MutableList<TravelPhotoItemData> = mutableListOf()
) : Serializable
