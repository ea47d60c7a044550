/*
 * Turns the current time, or a given timestamp, into day strings, and turns second counts into
 * clock text, using the default locale and time zone. Day strings in yyyy-MM-dd go through
 * Formatter.formatTimestampDate, so they all share one pattern. The yyyyMMdd form is handed on to
 * DateUtils. buildDateInfo, getWeekdayForMonth and getDaysInMonth each read a Calendar set to a
 * month's first day, and give weekdays as 0 for Sunday up to 6 for Saturday.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day strings (yyyy-MM-dd, yyyyMMdd) and durations as clock text. */
object DateUtils2 {
    /**
     * Returns the object itself, so Java code can reach it as DateUtils2.getInstance().
     */
    @JvmStatic
    val instance: DateUtils2 get() = this

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getToday(): String = formatTimestampDate(System.currentTimeMillis())

    /** Today as yyyyMMdd. */
    @JvmStatic
    fun getTodayDigits(): String = DateUtils.getTodayDigits()

    /**
     * Hands on to Formatter, so getToday and formatDateAfterDays share its pattern.
     */
    @JvmStatic
    fun formatTimestampDate(timestamp: Long): String = Formatter.formatTimestampDate(timestamp)

    /** The day [days] days from today, as yyyy-MM-dd. */
    fun formatDateAfterDays(days: Int): String =
        formatTimestampDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis)

    /** Seconds as mm:ss. */
    @JvmStatic
    fun formatMinutesSeconds(seconds: Int): String = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

    /** This month: the weekday of its first day (0 = Sunday) and the numbers of the five months ending with it. */
    class DateInfo(val dayOfWeek: Int, val previousMonths: List<Int>)

    fun buildDateInfo(): DateInfo {
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Calendar counts months from 0, so month here is 1..12.
        val month = first[Calendar.MONTH] + 1
        // Calendar's Sunday is 1, hence the minus one. The months run oldest first: in February,
        // it = 4 gives (2 - 1 - 4 + 12) % 12 + 1 = 10, so the list is 10, 11, 12, 1, 2. The + 12
        // keeps the remainder from going negative.
        return DateInfo(first[Calendar.DAY_OF_WEEK] - 1, (4 downTo 0).map { (month - 1 - it + 12) % 12 + 1 })
    }

    /** The weekday (0 = Sunday) of the first day of the month in text such as "2025" + "5月" (year, then month). */
    fun getWeekdayForMonth(yearMonth: String): Int {
        // Text "2025" + "5月" yields "20255": the first four digits are the year and the rest are
        // the month.
        val digits = yearMonth.filter { it.isDigit() }
        // Fewer than five digits returns 0, which reads the same as Sunday.
        if (digits.length < 5) return 0
        // clear() drops the current date and time fields, so only the year, the month (turned to
        // Calendar's 0-based form) and day 1 are set.
        val first = Calendar.getInstance().apply { clear(); set(digits.substring(0, 4).toInt(), digits.substring(4).toInt() - 1, 1) }
        return first[Calendar.DAY_OF_WEEK] - 1
    }

    /** The number of days of [month] (1..12) in the current year. */
    fun getDaysInMonth(month: Int): Int =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, month - 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    /**
     * Builds a new SimpleDateFormat per call, so no instance is shared between threads.
     * formatDuration does not wrap hours: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
     */
    object Formatter {
        /** The timestamp as yyyy-MM-dd. */
        @JvmStatic
        fun formatTimestampDate(timestamp: Long): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timestamp))

        /** Seconds as HH:mm:ss. */
        @JvmStatic
        fun formatDuration(seconds: Int): String =
            String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
