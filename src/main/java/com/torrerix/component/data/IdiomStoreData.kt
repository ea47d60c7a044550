package com.torrerix.component.data

import java.io.Serializable

/** One idiom of the idiom store JSON: the idiom, its pinyin, meaning, an example and its source. */
data class IdiomStoreData(
    val name: String = "",
    val explain: String = "",
    val example: String = "",
    val from: String = "",
    val pinyin: String = "",
) : Serializable
