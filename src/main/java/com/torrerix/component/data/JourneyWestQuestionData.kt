package com.torrerix.component.data

/** One quiz question: its text, the options offered and the right [answer]. */
data class JourneyWestQuestionData(
    var question: String = "",
    var options: List<String> = emptyList(),
    var answer: String = "",
)
