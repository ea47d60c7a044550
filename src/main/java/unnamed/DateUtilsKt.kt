/*
 * Calendar helpers in the device's default time zone. dayRange returns the first and last
 * millisecond of the day that contains a timestamp. The other two functions compare year and day
 * of year to tell whether two timestamps fall on the same calendar day.
 */
package unnamed

import java.util.Calendar

fun dayRange(timestamp: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    val startTime = calendar.timeInMillis
    // Adding one day and then subtracting 1 ms lands on 23:59:59.999 of the same day, so on a
    // 24-hour day the end is start + 86,399,999.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    calendar.add(Calendar.MILLISECOND, -1)
    val endTime = calendar.timeInMillis
    return startTime to endTime
}


fun Long.isSameDay(ts: Long): Boolean =
    Calendar.getInstance().apply { timeInMillis = this@isSameDay }
        .let { cal1 ->
            val cal2 = Calendar.getInstance().apply { timeInMillis = ts }
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

// Ou version avec 2 paramètres
fun isSameCalendarDay(ts1: Long, ts2: Long): Boolean {
    val cal1 = Calendar.getInstance().apply { timeInMillis = ts1 }
    val cal2 = Calendar.getInstance().apply { timeInMillis = ts2 }

    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}
