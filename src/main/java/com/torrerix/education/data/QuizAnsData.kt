/*
 * A question with two items, item1 and item2, and the answer ans.
 */
package com.torrerix.education.data

data class QuizAnsData(val question: String, val item1: String, val item2: String, val ans: String)
