package com.torrerix.education.data

/** One idiom of the idiom-matching game. */
data class IdiomLineHttpData(val idiom: String = "")
