package com.torrerix.tool.data

import java.io.Serializable

data class ImgSelectData(val url: String = "", val title: String = "") : Serializable
