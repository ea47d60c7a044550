package com.torrerix.tool.data

import java.io.Serializable

/** A wedding card being made: its background, its texts and the photo put on it. */
data class WeddingCardTemplate(
    val backgroundImageUrl: String = "",
    val textElements: List<WeddingTextElement> = emptyList(),
    val photoPath: String = ""
) : Serializable
