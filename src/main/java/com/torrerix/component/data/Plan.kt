/*
 * Planner types: PlanDate yields its day as a Date, and Plan places an item on a PlanDate with
 * start and end times.
 */
package com.torrerix.component.data

import java.util.Calendar
import java.util.Date

/** A day of the planner: calendar date (month 1-12), day of week (Calendar.SUNDAY..SATURDAY) and week of month. */
data class PlanDate(val year: Int, val month: Int, val day: Int, val dayOfWeek: Int, val weekOfMonth: Int = 0) {
    /** Midnight of this day. */
    val date: Date
        get() = Calendar.getInstance().apply {
            // clear() drops the time of day, giving local midnight; Calendar months count from 0,
            // so month 3 is set as 2 (March).
            clear()
            set(year, month - 1, day)
        }.time
}

/** One planned item: its day and its start and end time on that day. */
data class Plan(
    val title: String = "",
    val content: String = "",
    val planDate: PlanDate = PlanDate(2024, 1, 1, 1),
    val startTime: Long = 0,
    val endTime: Long = 0
)
