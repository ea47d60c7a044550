package com.torrerix.education.data

import java.io.Serializable

/** A guest of an [Event]; [tableNumber] is the index of the table the guest sits at, -1 when unseated. */
data class People(
    var name: String = "",
    var gender: String? = "",
    var relation: String = "",
    var phNumber: String = "",
    var number: Int = 1,
    var extra: String = "",
    var state: Boolean = false,
    var tableNumber: Int = -1,
) : Serializable

/** One table of an event with the guests seated at it. */
data class TableInfo(val peopleList: MutableList<People> = mutableListOf()) : Serializable

/** An event to seat guests for, stored as JSON by GuestsSeatedViewModel. */
data class Event(
    var name: String = "",
    var theme: String = "",
    var date: String = "",
    var location: String = "",
    var invited: Int = 0,
    var extra: String = "",
    val workTime: MutableList<String> = mutableListOf(),
    val allEventQApairs: MutableList<String> = mutableListOf(),
    val peopleList: MutableList<People> = mutableListOf(),
    val tableList: MutableList<TableInfo> = mutableListOf(),
) : Serializable
