package com.torrerix.tool.data

/** The surprise-card pictures; the app's picture addresses are in no file, so the list ships empty. */
object SurpriseCardProvider {
    val imgList: List<String> = emptyList()
}
