package com.torrerix.component.data

/** One idiom card: the four characters, their comma-separated pinyin, meaning and example. */
data class PhraseData(val phrase: String, val pinyin: String, val definition: String, val example: String)
