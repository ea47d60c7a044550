package com.torrerix.component.data

/** One picture of the horizontal picture row. */
data class HorizontalImgStyle1Data(var url: String = "", var jumpUrl: String = "")
