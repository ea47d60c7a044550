package com.torrerix.education.data

/** One practice sentence (assets JSON): the sentence, its translation and its words in order. */
data class EnglishSentence(
    val sentence: String = "",
    val translation: String = "",
    val words: List<String> = emptyList()
)

/** The English practice sentences as read from their assets JSON. */
data class EnglishQuestionsModel(val englishSentences: List<EnglishSentence> = emptyList())

/** Distractor words offered beside a sentence's own words (assets JSON). */
data class DisruptiveModel(val disruptive_words: List<String> = emptyList())
