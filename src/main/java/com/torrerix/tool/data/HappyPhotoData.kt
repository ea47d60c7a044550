package com.torrerix.tool.data

import java.io.Serializable

/** An album: its name and its days of photos. */
data class HappyPhotoData(val name: String = "", val photoList: MutableList<HappyPhotoDateData> = mutableListOf()) : Serializable
