package com.torrerix.tool.data

/** A poster picture and the poster kind it belongs to. */
data class PostersData(val type: Int? = null, val imgUrl: String? = null)
