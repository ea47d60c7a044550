/*
 * Every field is nullable and defaults to null, so readers must handle an absent title, list or
 * answer.
 */
package com.torrerix.education.data

/** A question bank: its title and questions. */
data class TiKuQuestion(val title: String? = null, val questionList: List<Question>? = null) {
    /**
     * One question together with its answer, its options and an explanation.
     */
    data class Question(
        val question: String? = null,
        val answer: String? = null,
        val options: List<String>? = null,
        val explanation: String? = null
    )
}
