package unnamed

import java.util.Calendar

/** Reads a year-month-day date (any separators) as the start of that day. */
fun String.parseDate(): Calendar {
    val (year, month, day) = trim().split(Regex("\\D+")).filter { it.isNotEmpty() }
    return Calendar.getInstance().apply {
        clear()
        set(year.toInt(), month.toInt() - 1, day.toInt())
    }
}

/** Whole days from [other] to this day (negative when this day is earlier). */
fun Calendar.daysBetween(other: Calendar): Int =
    ((timeInMillis - other.timeInMillis) / (1000L * 60 * 60 * 24)).toInt()
