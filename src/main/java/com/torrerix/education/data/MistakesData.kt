/*
 * A missed question with its label, options and answer, plus a Long date and an Int level.
 */
package com.torrerix.education.data

import java.io.Serializable

data class MistakesData(
    val label: String,
    val question: String,
    val options: List<String>,
    val answer: String,
    val date: Long,
    val level: Int
) : Serializable
