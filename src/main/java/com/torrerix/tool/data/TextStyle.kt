package com.torrerix.tool.data

import java.io.Serializable

/** How a text of the card looks. */
data class TextStyle(
    val fontSize: Int = 16,
    val color: String = "#000000",
    val letterSpacing: Float = 0f,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val hasUnderline: Boolean = false,
    val fontFamily: String = ""
) : Serializable
