package com.torrerix.tool.data

/** One element placed on the DIY card: its kind, where it sits and its content (url, text or picture data). */
data class ElementConfig(val type: String, val leftMargin: Int, val topMargin: Int, val data: String)
