package com.torrerix.component.data

/** Size (sp), colour (#RRGGBB) and type face of a text item. */
data class TextParams(
    val size: Float = 14f,
    val color: String = "#000000",
    val type: TextType = TextType.NORMAL
)
