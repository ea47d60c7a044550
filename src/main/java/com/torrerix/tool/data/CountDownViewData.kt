package com.torrerix.tool.data

import java.io.Serializable

/** Look of the count-down screens: background image or gradient, and theme colour. */
data class CountDownViewData(
    val bgImgUrl: String = "",
    val bgColorStart: String = "#FFFFFF",
    val bgColorEnd: String = "#FFFFFF",
    val themeColor: String = "#000000"
) : Serializable
