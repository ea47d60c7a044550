package com.torrerix.tool.data

import java.io.Serializable

/** Where a text sits on the card, in px from its anchor. */
data class TextPosition(val x: Int = 0, val y: Int = 0) : Serializable
