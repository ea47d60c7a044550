package com.torrerix.component.data

/** One step of the gomoku guide list. */
data class StepFiveGuideAdapterData(val title: String, val content: String)
