/*
 * A single read-only list owned by this object and shared by every caller.
 */
package com.torrerix.tool.data

/**
 * The surprise-card pictures. The app's picture addresses are in no file, so the list ships one page of two empty
 * placeholders (the card view pairs adjacent pictures into pages and its check button reads the current page).
 */
object SurpriseCardProvider {
    val imgList: List<String> = listOf("", "")
}
