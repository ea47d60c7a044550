package com.torrerix.component.data

/** Calendar pieces the month grids and the plan page show. */
class CalenderData {
    /** One cell of a month grid: its day's start [date] (ms), [day] of month, grey when outside the month shown. */
    data class Date(val date: Long, val day: Int, val isGrey: Boolean)

    /** A day of a plan's week: [isClock] 0 not yet, 1 clocked in, 2 today, 3 missed. */
    data class State(var isClock: Int)

    /** What a plan is and its counts: days clocked in, current run, best run, days missed. */
    data class Detail(
        var title: String, var content: String, var clockDay: Int, var lastDay: Int, var maxDay: Int, var failDay: Int,
        var image: Int, var stateList: ArrayList<State>
    )

    /** A plan, the day (month 1-12, week of month) it was last brought up to date, and the days (ms) clocked in or missed. */
    data class Plan(
        val detail: Detail, var currentDay: Int, var currentWeek: Int, var currentMonth: Int, var currentYear: Int,
        val clockTrueList: ArrayList<Long>, val clockFalseList: ArrayList<Long>
    )
}
