package com.torrerix.component.data

/** The progress of one common-sense quiz: right answers, answers given and the questions with the picks. */
data class CommonTest(var correctNumber: Int = 0, var ansNumber: Int = 0, var commonList: ArrayList<CommonSense> = ArrayList())
