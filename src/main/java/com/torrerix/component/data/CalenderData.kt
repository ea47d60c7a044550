package com.torrerix.component.data

/** Calendar pieces the month grids show. */
class CalenderData {
    /** One cell of a month grid: its day's start [date] (ms), [day] of month, grey when outside the month shown. */
    data class Date(val date: Long, val day: Int, val isGrey: Boolean)
}
