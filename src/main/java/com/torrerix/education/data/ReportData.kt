package com.torrerix.education.data

/** One answered exam question of the learning report: the question, when it was answered and the exam's title. */
data class ReportData(val question: String, val date: Long, val label: String?)
