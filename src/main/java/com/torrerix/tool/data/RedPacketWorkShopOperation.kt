package com.torrerix.tool.data

import android.view.View

/** What an edit on the red-packet workshop did, for undo and redo. */
enum class OperationType { ADD_TEXT, ADD_STICKER, ADD_EFFECT, DRAW, DELETE_VIEW, MODIFY_VIEW }

/** One recorded edit: its kind, the view it touched, its extra data, when, and the drawing before it. */
class OperationRecord(
    val type: OperationType,
    val view: View?,
    val data: Any?,
    val time: Long,
    val drawData: ByteArray?
)

/** A workshop action button: its title and icon address. */
data class WorkShopActionData(val title: String, val url: String)
