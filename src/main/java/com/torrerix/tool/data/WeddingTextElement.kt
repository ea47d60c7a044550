package com.torrerix.tool.data

import java.io.Serializable
import java.util.UUID

/** One text of a wedding card: what it says (or its hint [label]), where and how it shows. */
data class WeddingTextElement(
    val id: String = UUID.randomUUID().toString(),
    val label: String = "",
    val content: String = "",
    val position: TextPosition = TextPosition(),
    val style: TextStyle = TextStyle(),
    val alignment: TextAlignment = TextAlignment.LEFT,
    val type: TextType = TextType.TEXT
) : Serializable

/** The element with a new text and/or place, the rest kept. */
fun WeddingTextElement.updatedElement(
    content: String = this.content,
    x: Int = position.x,
    y: Int = position.y
): WeddingTextElement = copy(content = content, position = position.copy(x = x, y = y))
