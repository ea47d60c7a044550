package com.torrerix.education.data

/** One exam question: text, right answer, options and an optional picture. */
data class GoldTopExmData(
    val question: String = "",
    val answer: String = "",
    val options: List<String> = emptyList(),
    val imgUrl: String? = null
)
