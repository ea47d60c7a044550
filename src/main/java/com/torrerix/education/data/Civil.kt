package com.torrerix.education.data

import java.io.Serializable

/** One civil-service test question (JSON) with the user's pick: [selectPosition] is -1 until answered. */
data class CivilQuestionData(
    val question: String = "",
    val options: List<String> = emptyList(),
    val correctIndex: Int = -1,
    val analysis: String = "",
    var isCorrect: Boolean? = false,
    var selectPosition: Int? = -1
) : Serializable

/** Look of the civil-service test pages (JSON). */
data class CivilTestData(
    val themeColor: String? = null,
    val bgImgUrl: String? = null,
    val secondBgUrl: String? = null,
    val bgColorStart: String? = null,
    val bgColorEnd: String? = null,
    val card1Url: String? = null,
    val card2Url: String? = null,
    val card3Url: String? = null
) : Serializable
