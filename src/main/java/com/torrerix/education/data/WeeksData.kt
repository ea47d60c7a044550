package com.torrerix.education.data

/** One day of the current month's planning strip: day of month, its time in millis, its weekday name and its state. */
data class WeeksData(val day: Int, val date: Long, val week: String, val state: Int)
