package com.torrerix.education.data

import java.io.Serializable

data class ErrorNoteBooksData(
    val recordDate: Long,
    val recordWay: ErrorNoteBooksEnum,
    val recordRemark: String = "",
    val gameLevel: Int = 0,
    val imgUrls: MutableList<NotesUrls> = mutableListOf()
) : Serializable {
    data class NotesUrls(val imgUrl: String) : Serializable
}
