package com.torrerix.tool.data

import java.io.Serializable

/** A wedding card being made: its background and its texts. */
data class WeddingCardTemplate(
    val backgroundImageUrl: String = "",
    val textElements: List<WeddingTextElement> = emptyList()
) : Serializable
