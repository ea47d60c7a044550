package com.torrerix.tool.data

/** The text style of one line of a greeting card, as its edit dialog last left it. */
data class CustomizeGreetingCardsData(
    val viewThemeColor: String,
    var tvColor: String,
    var tvBold: Boolean,
    var tvItalic: Boolean,
    var tvUnderLine: Boolean,
    var tvGravityValue: Int,
    val maxLength: Int
)
