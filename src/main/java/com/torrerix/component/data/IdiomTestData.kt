package com.torrerix.component.data

/** One idiom of the idiom test: its four characters, an explanation, and whether that explanation is the idiom's own. */
data class IdiomTestData(
    var name: String? = null,
    var explain: String? = null,
    var isCorrect: Boolean = false,
)
