package com.torrerix.education.data

/** One idiom card: the idiom, its picture, meaning and source story. */
data class InkBindBoxBindQueData(
    val name: String = "",
    val img: String = "",
    val explain: String = "",
    val allusion: String = ""
)
