/*
 * Turns epoch-millisecond timestamps, second counts and time or date strings into formatted text,
 * day and minute differences and calendar fields, plus weekday and digit names looked up from
 * fixed tables. Most patterns and label text come from CipherUtil2.decrypt calls. Many methods
 * write the single shared calendar field before reading it, while the getCurrent methods only read
 * it, so what they return depends on whichever call last set it. Methods that build their own
 * Calendar or SimpleDateFormat per call keep no state between calls.
 */
package unnamed

import android.annotation.SuppressLint

import com.torrerix.component.data.TimeInfo
import com.torrerix.component.data.TimeInfoDouble

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils2 {
    // 日期格式化模板
    private val datePatterns = listOf(
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),  CipherUtil2.decrypt("")
    )

    // 数字到显示文字的映射
    private val digitNames = mapOf(
        0 to CipherUtil2.decrypt(""), 1 to CipherUtil2.decrypt(""), 2 to CipherUtil2.decrypt(""), 3 to CipherUtil2.decrypt(""),
        4 to CipherUtil2.decrypt(""), 5 to CipherUtil2.decrypt(""), 6 to CipherUtil2.decrypt(""),
        7 to CipherUtil2.decrypt(""), 8 to CipherUtil2.decrypt(""), 9 to CipherUtil2.decrypt("")
    )

    // 星期映射
    private val weekdayNames = mapOf(
        1 to CipherUtil2.decrypt(""), 2 to CipherUtil2.decrypt(""), 3 to CipherUtil2.decrypt(""),
        4 to CipherUtil2.decrypt(""), 5 to CipherUtil2.decrypt(""), 6 to CipherUtil2.decrypt(""),
        7 to CipherUtil2.decrypt("")
    )

    /**
     * Holds the time at which the object was created until a method overwrites it.
     * formatHourMinute, formatClockTime, daysBetweenDates, getDaysInMonth, setCalendarTime,
     * getYearMonthDayOf and daysBetweenMonthDays all move it, and the getCurrent methods read it
     * without refreshing it.
     */
    private val calendar = Calendar.getInstance()

    /**
     * 格式化时间戳
     */
    fun formatTimestampLong(timestamp: Long): String {
        val date = Date(timestamp)
        // A new formatter is built on each call, using the default locale and default time zone
        // since none is given; the other single-pattern formatters below work the same way and
        // differ only in the pattern passed.
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampLocalized(times: Long): String {
        val date = Date(times)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
        return format.format(date)
    }

    fun formatTimestampAlt(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampShort(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampDefault(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampCompact(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampPlain(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    fun formatTimestampWithPattern(timestamp: Long, pattern: String): String {
        val date = Date(timestamp)
        // The pattern is used as given; an invalid pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    /**
     * 格式化24小时制时间（时、分）
     */
    @SuppressLint("DefaultLocale")
    fun formatHourMinute(timestamp: Long): String {
        // Overwrites the shared calendar, so the hour (0 to 23) and minute come from this
        // timestamp, and later getCurrent calls will see this time too.
        calendar.timeInMillis = timestamp
        return String.format(
            CipherUtil2.decrypt(""),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    /**
     * 格式化时分秒
     */
    @SuppressLint("DefaultLocale")
    fun formatClockTime(timestamp: Long): String {
        calendar.timeInMillis = timestamp
        return String.format(
            CipherUtil2.decrypt(""),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    /**
     * 格式化经过的时间（分、秒）
     */
    @SuppressLint("DefaultLocale")
    fun formatElapsedMinSec(missTime: Long): String {
        // Integer division truncates, so 125_999 ms becomes 125 s, shown as 2 minutes and 5
        // seconds; minutes are not capped at 59.
        val totalSeconds = missTime / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(CipherUtil2.decrypt(""), minutes, seconds)
    }

    /**
     * 将秒转换为分钟数
     */
    fun secondsToMinutes(totalSeconds: Int): Int {
        // Truncates toward zero: 119 gives 1, and -119 gives -1.
        return totalSeconds / 60
    }

    /**
     * 计算两个时间戳之间的天数差
     */
    fun daysBetweenTimestamps(startStamp: Long, endStamp: Long): Int {
        val preCal = Calendar.getInstance()
        val nextCal = Calendar.getInstance()
        preCal.timeInMillis = startStamp
        nextCal.timeInMillis = endStamp

        // 清除时间部分，只比较日期
        preCal.set(Calendar.HOUR_OF_DAY, 0)
        preCal.set(Calendar.MINUTE, 0)
        preCal.set(Calendar.SECOND, 0)
        preCal.set(Calendar.MILLISECOND, 0)
        nextCal.set(Calendar.HOUR_OF_DAY, 0)
        nextCal.set(Calendar.MINUTE, 0)
        nextCal.set(Calendar.SECOND, 0)
        nextCal.set(Calendar.MILLISECOND, 0)

        // Both calendars now sit at local midnight, so only calendar dates count: 23:00 on one day
        // to 01:00 the next gives 1, and an earlier end gives a negative count.
        val startDay = preCal.timeInMillis
        val endDay = nextCal.timeInMillis
        return ((endDay - startDay) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * 计算两个日期之间的天数差
     */
    fun daysBetweenDates(
        startYear: Int, startMonth: Int, startDay: Int,
        endYear: Int, endMonth: Int, endDay: Int
    ): Int {
        // Months are zero-based as in Calendar (Calendar.JANUARY is 0). This six-argument set
        // leaves the millisecond field as it was and overwrites the shared calendar.
        calendar.set(startYear, startMonth, startDay, 0, 0, 0)
        val startTime = calendar.timeInMillis

        calendar.set(endYear, endMonth, endDay, 0, 0, 0)
        val endTime = calendar.timeInMillis

        // Divides by the milliseconds in a day, 86_400_000, a product that fits in Int; the Long
        // quotient is then narrowed to Int.
        return ((endTime - startTime) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * 计算两个时间点之间的分钟差
     */
    fun minutesBetweenTimes(startTime: String, endTime: String): Int {
        val startInfo = parseTimeInfo(startTime)
        val endInfo = parseTimeInfo(endTime)
        // Compares only hour and minute, ignoring seconds and day: hour 9 minute 50 to hour 11
        // minute 10 gives 2*60 + (10 - 50) = 80. An end before the start gives a negative result
        // rather than wrapping past midnight.
        return (endInfo.hour - startInfo.hour) * 60 + (endInfo.minute - startInfo.minute)
    }

    /**
     * 解析时间字符串为时、分、秒
     */
    fun parseTimeInfo(time: String): TimeInfo {
        // parts needs at least two entries, or parts[1] throws IndexOutOfBoundsException; a third
        // entry fills the seconds, otherwise seconds stay 0.
        val parts = time.split(CipherUtil2.decrypt(""))
        return TimeInfo(0, 0, 0).let {
            // Leading zeros are stripped, so "08" becomes "8". A part made only of zeros becomes
            // blank and is replaced by the ifBlank fallback before toInt, and non-digit text makes
            // toInt throw NumberFormatException.
            val hour = parts[0].trimStart('0').ifBlank { CipherUtil2.decrypt("") }
            val minute = parts[1].trimStart('0').ifBlank { CipherUtil2.decrypt("") }
            if (parts.size >= 3) {
                // 补充秒数解析（若存在）
                val second = parts[2].trimStart('0').ifBlank { CipherUtil2.decrypt("") }.toInt()
                it.second = second
            }
            it.hour = hour.toInt()
            it.minute = minute.toInt()
            it
        }
    }

    /**
     * 计算从当前到目标时间的剩余时间（时分秒）
     */
    fun remainingHmsUntil(targetTimeStr: String): List<Long> {
        val sdf = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
        // parse throws ParseException when the text does not match the pattern.
        val targetTime = sdf.parse(targetTimeStr)!!
        val nowTime = Date()

        // For example, 3725 seconds ahead gives hours 1, minutes 2 and seconds 5. A past target
        // gives zero or negative parts, since Long division and remainder keep the sign of the
        // difference.
        val differenceInSeconds = (targetTime.time - nowTime.time) / 1000
        val hours = differenceInSeconds / 3600
        val minutes = (differenceInSeconds % 3600) / 60
        val seconds = differenceInSeconds % 60

        return mutableListOf(hours, minutes, seconds)
    }

    /**
     * 将秒数转换为时分秒字符串
     */
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsHms(totalSeconds: Int): String {
        // 3725 gives 1, 2 and 5; hours are not capped, so 90000 gives 25, 0 and 0.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(CipherUtil2.decrypt(""), hours, minutes, seconds)
    }

    /**
     * 将秒数转换为时分字符串
     */
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsHourMin(totalSeconds: Int): String {
        // Seconds are dropped: 3725 gives 1 hour and 2 minutes.
        val hour = totalSeconds / 3600
        val min = (totalSeconds % 3600) / 60
        return String.format(CipherUtil2.decrypt(""), hour, min)
    }

    /**
     * 将秒数转换为分秒字符串
     */
    @SuppressLint("DefaultLocale")
    fun formatSecondsAsMinSec(totalSeconds: Int): String {
        // Minutes absorb whole hours: 3725 gives 62 minutes and 5 seconds.
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(CipherUtil2.decrypt(""), minutes, seconds)
    }

    /**
     * 获取当前时分
     */
    fun getCurrentHourMinute(): Pair<Int, Int> {
        // Reads the shared calendar as last set, not the clock. It shows the real current time
        // only when no method has moved the calendar since the object was created, or when
        // setCalendarTime was given the current time.
        return Pair(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    /**
     * 获取当前月日
     */
    fun getCurrentMonthDay(): Pair<Int, Int> {
        // Calendar.MONTH is zero-based, so 1 is added to report January as 1.
        return Pair(
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * 获取当前年月日
     */
    fun getCurrentYearMonthDay(): Triple<Int, Int, Int> {
        return Triple(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * 获取当前星期名称
     */
    fun getCurrentWeekdayName(): String? {
        // Keys 1 to 7 match Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7; the value
        // reflects the shared calendar's date.
        return weekdayNames[calendar.get(Calendar.DAY_OF_WEEK)]
    }

    fun getWeekdayName(timestamp: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = timestamp }
        // Uses its own calendar, so unlike getCurrentWeekdayName it leaves the shared calendar
        // untouched.
        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> CipherUtil2.decrypt("")
            Calendar.MONDAY -> CipherUtil2.decrypt("")
            Calendar.TUESDAY -> CipherUtil2.decrypt("")
            Calendar.WEDNESDAY -> CipherUtil2.decrypt("")
            Calendar.THURSDAY -> CipherUtil2.decrypt("")
            Calendar.FRIDAY -> CipherUtil2.decrypt("")
            Calendar.SATURDAY -> CipherUtil2.decrypt("")
            else -> ""
        }
    }

    /**
     * 获取某月的天数
     */
    fun isToday(timestamp: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = timestamp }
        val now = Calendar.getInstance()
        // Matching year and day of year in the default time zone means the same calendar date as
        // now.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    fun getDaysInMonth(stampsTime: Long): Int {
        calendar.timeInMillis = stampsTime
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // roll changes only the day field and wraps within the month, so stepping back from day 1
        // lands on the last day without touching the month: February 2024 gives 29. The shared
        // calendar is left on that last day.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 解析日期字符串为时间戳
     */
    fun parseDateToMillis(ymd: String): Long {
        // Patterns are tried in list order and the first that parses wins. DateFormat.parse reads
        // from the start and may leave trailing text unread, so an earlier, shorter pattern can
        // match a longer input.
        for (pattern in datePatterns) {
            try {
                // Strict, non-lenient parsing rejects out-of-range fields such as month 13 instead
                // of rolling them over, and that failure moves on to the next pattern.
                val dateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply {
                    isLenient = false
                }
                val date: Date = dateFormat.parse(ymd)
                return date.time
            } catch (_: Exception) {
            }
        }
        // 0 is returned when no pattern matches, the same value as a timestamp at the epoch.
        return 0
    }

    /**
     * 设置共享日历的时间
     */
    fun setCalendarTime(timeMillis: Long) {
        // Sets the moment the getCurrent methods report, until another method moves the calendar
        // again.
        calendar.timeInMillis = timeMillis
    }

    fun getCalendar(): Calendar {
        // Returns the shared instance itself, so a caller's changes to it are seen by every method
        // here that reads it.
        return calendar
    }

    fun getYearMonthDayOf(timestamp: Long): Triple<Int, Int, Int> {
        calendar.timeInMillis = timestamp
        return Triple(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * 将数字逐位转换为对应的显示文字
     */
    fun convertNumberToDigitNames(number: Int): String {
        // Each character of the decimal text is mapped on its own, so 205 joins the names for 2, 0
        // and 5; a negative number fails because "-" does not convert with toInt.
        return number.toString().map { digit ->
            digitNames[digit.toString().toInt()] ?: ""
        }.joinToString("")
    }

    fun computeDurationInfo(startTime: Long, endTime: Long): TimeInfoDouble {
        // Each field is the whole duration in its unit, not a component: 90_000 ms gives 90.0
        // seconds, 1.5 minutes and 0.025 hours.
        val durationInSeconds = (endTime - startTime).toDouble() / 1000
        val durationInMinutes = durationInSeconds / 60
        val durationInHours = durationInMinutes / 60
        return TimeInfoDouble(durationInHours, durationInMinutes, durationInSeconds)
    }

    fun daysBetweenMonthDays(startMonth: Int, startDay: Int, endMonth: Int, endDay: Int): Int {
        // The year comes from the shared calendar as it stands, and months are zero-based. This
        // three-argument set keeps the calendar's hour, minute, second and millisecond, so both
        // points share a time of day and the difference counts whole days.
        calendar.set(calendar.get(Calendar.YEAR), startMonth, startDay)
        val startMillis = calendar.timeInMillis

        calendar.set(calendar.get(Calendar.YEAR), endMonth, endDay)
        val endMillis = calendar.timeInMillis

        return ((endMillis - startMillis) / (1000 * 60 * 60 * 24)).toInt()
    }
}
