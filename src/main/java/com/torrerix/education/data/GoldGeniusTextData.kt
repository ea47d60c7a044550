/*
 * A text lesson of words, idioms and a story; isLearned starts false.
 */
package com.torrerix.education.data

data class GoldGeniusTextData(
    val name: String,
    val words: List<String>,
    val idioms: List<String>,
    val story: String,
    var isLearned: Boolean = false
)
