package com.torrerix.education.data

data class CommonTabStyle2Data(
    var selectBackgroundColor: String = "#FFFFFF",
    val selectTextColor: String = "#333333",
    val unSelectBackgroundColor: String = "#00000000",
    val unSelectTextColor: String = "#999999"
)
