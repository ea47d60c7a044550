package com.torrerix.tool.data

/** One white-noise entry of the view's data-list JSON: its card (icon, title, text) and its sound URLs, joined by a separator. */
data class WhiteNoiseInfo(val iconUrl: String = "", val title: String = "", val content: String = "", val sounds: String = "")
