package com.torrerix.component.data

/** Data of the practice-choice view: its background image and the kind of questions to practise. */
data class LessonAnsData(val bgImgUrl: String? = null, val type: String? = null)
