/*
 * Does all its arithmetic with java.util.Calendar and SimpleDateFormat in the default time zone;
 * the one-line functions are aliases of startOfDay, getDateAsInt and getMonthDates.
 * getNextDateForYear adds a year to the day start, where Calendar turns 29 February into 28
 * February. getDateAsInt formats with Locale.US so the digits are ASCII and toInt can parse them.
 */
package com.torrerix.component.util

import com.torrerix.component.data.CalenderData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day arithmetic for the calendar screens: a timestamp's day start, its yyyyMMdd number, and month grids.
 * Months are 1-12. The callers name these in many ways.
 */
object CalendarUtil {
    /** Start (00:00:00.000, local time) of the day holding [time]. */
    @JvmStatic
    fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        // The time fields are then cleared while the date stays, so any moment of a day maps to
        // the same value.
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Every alias below returns the start-of-day millis, even those named format, formatDate or
     * getDay; none of them returns text or a day of the month.
     */
    @JvmStatic fun getStartOfDay(time: Long) = startOfDay(time)
    @JvmStatic fun getDayStart(time: Long) = startOfDay(time)
    @JvmStatic fun getDayStartTime(time: Long) = startOfDay(time)
    @JvmStatic fun getDayStartMillis(time: Long) = startOfDay(time)
    @JvmStatic fun getDayTimestamp(time: Long) = startOfDay(time)
    @JvmStatic fun getDayMillis(time: Long) = startOfDay(time)
    @JvmStatic fun getDateStartTime(time: Long) = startOfDay(time)
    @JvmStatic fun getStartTimestamp(time: Long) = startOfDay(time)
    @JvmStatic fun getTimeByToday(time: Long) = startOfDay(time)
    @JvmStatic fun normalizeDate(time: Long) = startOfDay(time)
    @JvmStatic fun dayStartMillis(time: Long) = startOfDay(time)
    @JvmStatic fun toDayMillis(time: Long) = startOfDay(time)
    @JvmStatic fun toDateMillis(time: Long) = startOfDay(time)
    @JvmStatic fun toDayStart(time: Long) = startOfDay(time)
    @JvmStatic fun dayOf(time: Long) = startOfDay(time)
    @JvmStatic fun getDay(time: Long) = startOfDay(time)
    @JvmStatic fun getDate(time: Long) = startOfDay(time)
    @JvmStatic fun whatDay(time: Long) = startOfDay(time)
    @JvmStatic fun format(time: Long) = startOfDay(time)
    @JvmStatic fun formatDate(time: Long) = startOfDay(time)
    @JvmStatic fun formatTimestampDate(time: Long) = startOfDay(time)
    @JvmStatic fun formatTimestampShort(time: Long) = startOfDay(time)

    /** Start of the same day one year later. */
    @JvmStatic
    fun getNextDateForYear(time: Long): Long =
        Calendar.getInstance().apply { timeInMillis = startOfDay(time); add(Calendar.YEAR, 1) }.timeInMillis

    /** The day as the number yyyyMMdd. */
    @JvmStatic
    fun getDateAsInt(time: Long): Int = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time)).toInt()

    @JvmStatic fun getDateKey(time: Long): String = getDateAsInt(time).toString()
    @JvmStatic fun getDayKey(time: Long) = getDateAsInt(time)
    @JvmStatic fun dayKey(time: Long) = getDateAsInt(time)
    @JvmStatic fun getDayCode(time: Long) = getDateAsInt(time)
    @JvmStatic fun getDayValue(time: Long) = getDateAsInt(time)
    @JvmStatic fun toDayNumber(time: Long) = getDateAsInt(time)

    /** The day as text, yyyyMMdd. */
    @JvmStatic fun formatDay(time: Long): String = getDateAsInt(time).toString()

    /**
     * The weeks (Sunday first) covering [month] of [year]: the month's days, and greyed days of the months around
     * it that fill the first and last week.
     */
    @JvmStatic
    fun getMonthDates(year: Int, month: Int): MutableList<CalenderData.Date> {
        // clear() drops the current time of day, so the first cell and every later one fall on
        // local midnight; Calendar months are 0-based, hence month - 1.
        val day = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Sunday is 1 in Calendar, so this counts the previous month's days shown before the 1st:
        // 0 for a Sunday start, 6 for a Saturday start.
        val leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        // Rounds up to whole weeks: 31 days starting on a Wednesday give (3 + 31 + 6) / 7 * 7 = 35
        // cells, and a 28-day month starting on Sunday gives 28.
        val cells = (leading + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7
        day.add(Calendar.DAY_OF_MONTH, -leading)
        return MutableList(cells) {
            // The flag compares the month only, so cells of the months before and after, even
            // across a year change, are both marked as outside.
            val cell = CalenderData.Date(day.timeInMillis, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) != month - 1)
            day.add(Calendar.DAY_OF_MONTH, 1)
            cell
        }
    }

    @JvmStatic fun buildDays(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun buildMonthDates(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun getCalendarDates(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun getCalendarDays(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun getMonthDays(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun getMonthDateList(year: Int, month: Int) = getMonthDates(year, month)
    @JvmStatic fun getCalendarsInGivenMonth(year: Int, month: Int) = getMonthDates(year, month)
}
