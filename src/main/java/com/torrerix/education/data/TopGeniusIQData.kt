package com.torrerix.education.data

/** One question of the IQ quiz: the question, its options and the right option. */
data class TopGeniusIQData(val question: String = "", val options: List<String> = emptyList(), val answer: String = "")
