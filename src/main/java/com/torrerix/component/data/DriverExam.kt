package com.torrerix.component.data

/** A finished simulated exam as listed in the grades: questions left undone, wrong answers, score and date. */
data class DriverExam(val noneDo: String = "", val wrong: String = "", val score: String = "", val date: String = "")
