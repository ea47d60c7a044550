package com.torrerix.tool.data

import java.io.Serializable

/** The photos of one day ([date] in ms). */
data class HappyPhotoDateData(val date: Long = 0L, val photoList: MutableList<String> = mutableListOf()) : Serializable
