package com.torrerix.tool.data

/** One day of the perpetual-calendar service: the date, its lunar date and what suits or not. */
data class PerpetualCalendarData(
    val year: String = "",
    val month: String = "",
    val day: String = "",
    val lMonth: String = "",
    val lDate: String = "",
    val suit: String = "",
    val avoid: String = ""
)
