package com.torrerix.tool.data

import java.io.Serializable

/** An account book and the entries it holds. */
data class AccountBooks(
    val booksName: String = "",
    val booksType: String = "",
    val booksDate: String = "",
    val booksRemark: String = "",
    val booksYear: String = "",
    var booksItem: MutableList<BooksItemData> = mutableListOf(),
    val booksCount: Int = 0,
    val booksMoneyCount: String = ""
) : Serializable {
    /** One entry: who, their relation, when, how much. */
    data class BooksItemData(
        val name: String = "",
        val relation: String = "",
        val date: String = "",
        val money: String = "",
        val remark: String = ""
    ) : Serializable
}
