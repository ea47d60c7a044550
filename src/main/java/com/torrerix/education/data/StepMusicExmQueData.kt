package com.torrerix.education.data

/** One music exam question: text, right answer, options and an optional picture. */
data class StepMusicExmQueData(
    val question: String = "",
    val answer: String = "",
    val options: List<String> = emptyList(),
    val imgUrl: String? = null
)
