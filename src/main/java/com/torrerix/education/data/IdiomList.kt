package com.torrerix.education.data

/** One idiom of the idiom-chain word list (assets JSON): the idiom and its first and last character. */
data class IdiomListData(
    val idiom: String = "",
    val first: String = "",
    val last: String = ""
)

/** The idiom-chain word list as read from its assets JSON array. */
class IdiomList : ArrayList<IdiomListData>()
