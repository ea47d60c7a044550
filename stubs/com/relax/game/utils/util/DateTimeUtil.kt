// Stand-in for com.relax.game.utils.util.DateTimeUtil of the app maker's game SDK (served by no registry):
// the day checks and day formatting the app calls, in the device's time zone.
package com.relax.game.utils.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtil {
    enum class FormatTimeType(val pattern: String) { yyyyMMdd("yyyy-MM-dd"), yyyyMMdd_zh("yyyy年MM月dd日") }

    @JvmStatic
    fun formatTime(time: Long, type: FormatTimeType): String =
        SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(time))

    /** year, month (1-12), day of the time. */
    @JvmStatic
    fun toDateArray(time: Long): IntArray = Calendar.getInstance().run {
        timeInMillis = time
        intArrayOf(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    }

    @JvmStatic
    fun isToday(time: Long): Boolean = toDateArray(time).contentEquals(toDateArray(System.currentTimeMillis()))

    @JvmStatic
    fun isSameDay(time: Long): Boolean = isToday(time)

    /** Whether the time is still today (false once a new day has begun). */
    @JvmStatic
    fun checkDate(time: Long): Boolean = isToday(time)

    /** Whether the time lies on yesterday, so that today continues a run of days. */
    @JvmStatic
    fun isConsecutiveDay(time: Long): Boolean =
        toDateArray(time).contentEquals(toDateArray(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))
}
