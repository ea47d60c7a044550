package com.torrerix.tool.data

import java.io.Serializable
import java.util.Stack

/** A saved DIY card: its element history (for redo/undo), background, border and the picture it was saved as. */
data class CreateHappyDIYData(
    val operationStack: Stack<ElementConfig> = Stack(),
    val undoStack: Stack<ElementConfig> = Stack(),
    val bgImgUrl: String = "",
    val currentBorderUrl: String = "",
    val bitUrl: String = ""
) : Serializable
