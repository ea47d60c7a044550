package com.torrerix.tool.data

import java.io.Serializable

/** A book's kind: its name and icon. */
data class AccountBooksAddData(val name: String = "", val iv: String = "") : Serializable

/** One entry of a book: who and how much. */
data class AccountBooksItemNewData(val name: String = "", val money: Double = 0.0) : Serializable

/** The entries of one day ([date] in ms). */
data class AccountBooksItemData(val date: Long = 0L, val itemData: MutableList<AccountBooksItemNewData> = mutableListOf()) : Serializable

/** A book: title, date made, kind, and its day groups. */
data class AccountBooksNewData(
    val title: String = "",
    val date: Long = 0L,
    val data: AccountBooksAddData = AccountBooksAddData(),
    val dataList: MutableList<AccountBooksItemData> = mutableListOf()
) : Serializable

/** Look of the account-book screens. */
data class AccountBooksRecordViewData(val themeColor: String = "#000000", val isOld: Int = 0) : Serializable
