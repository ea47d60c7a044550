package com.torrerix.tool.data

import java.io.Serializable

/** A scratch red bag: its picture, whether it is collected and whether it was seen. */
data class ScratchRedBagData(val imgUrl: String = "", var isCollect: Boolean = false, var isViewed: Boolean = false) : Serializable
