/*
 * A learning record keyed by a Long date, with mutable learnTime and feel.
 */
package com.torrerix.education.data

data class LearnPlanData(val date: Long, var learnTime: Double, var feel: String)
