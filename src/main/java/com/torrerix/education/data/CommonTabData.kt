package com.torrerix.education.data

data class CommonTabData(
    val unSelectColor: String = "#999999",
    val selectColor: String = "#333333",
    val selectTextSize: Float = 16f,
    val unSelectTextSize: Float = 14f,
    val isBold: Boolean = true,
    val isTopPenetration: Boolean = false
)
