/*
 * Idiom study models. IdiomStudy travels as a Gson string through toJson and fromJson, so one
 * idiom is stored as one JSON object. IdiomStudyData holds only nullable look fields.
 */
package com.torrerix.education.data

import com.google.gson.Gson
import java.io.Serializable

/** One idiom of the idiom study plan; kept as JSON strings in the study store. */
data class IdiomStudy(
    val id: Int,
    val phrase: String,
    val pinyin: String,
    val definition: String,
    val example: String,
    val origin: String,
    val syntax: String
) : Serializable {
    /** Set once the idiom was not known, so it comes back for review. */
    var gonggu: Boolean = false

    /**
     * Gson writes fields, so gonggu is included in the string even though it lies outside the
     * constructor.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object {
        // Uses a fresh Gson on each call and reads back the string that toJson writes.
        fun fromJson(json: String): IdiomStudy = Gson().fromJson(json, IdiomStudy::class.java)
    }
}

/** Look of the idiom study pages (page JSON). */
data class IdiomStudyData(
    val imageIcon: String? = null,
    val textColor: String? = null,
    val textString: String? = null,
    val buttonColor: String? = null,
    val bgImgUrl: String? = null,
    val bgColorStart: String? = null,
    val bgColorEnd: String? = null
) : Serializable
