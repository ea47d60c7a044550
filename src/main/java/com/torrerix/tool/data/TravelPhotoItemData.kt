package com.torrerix.tool.data

import java.io.Serializable

/** The photos of a trip taken on one day ([date] in ms). */
data class TravelPhotoItemData(val date: Long = 0L, val imgList: MutableList<String> = mutableListOf()) : Serializable
