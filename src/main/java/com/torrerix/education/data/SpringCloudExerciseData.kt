/*
 * An exercise with a list of answers, its options and an optional image.
 */
package com.torrerix.education.data

data class SpringCloudExerciseData(
    val question: String,
    val answers: List<String>,
    val options: List<String>,
    val imgUrl: String?
)
