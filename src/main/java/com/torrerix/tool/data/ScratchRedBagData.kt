package com.torrerix.tool.data

import java.io.Serializable

data class ScratchRedBagData(val imgUrl: String = "", var state: Int = 0) : Serializable
