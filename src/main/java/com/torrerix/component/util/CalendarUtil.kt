package com.torrerix.component.util

import java.util.Calendar

/** Day arithmetic in the device's time zone: the start of a day, and a day as a key or a yyyyMMdd number. */
object CalendarUtil {
    @JvmStatic
    fun getDayStart(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @JvmStatic fun getDayStartTime(time: Long): Long = getDayStart(time)
    @JvmStatic fun getDayTimestamp(time: Long): Long = getDayStart(time)
    @JvmStatic fun getStartOfDay(time: Long): Long = getDayStart(time)
    @JvmStatic fun startOfDay(time: Long): Long = getDayStart(time)
    @JvmStatic fun formatTimestampShort(time: Long): Long = getDayStart(time)

    @JvmStatic
    fun getDateAsInt(time: Long): Int {
        val c = Calendar.getInstance().apply { timeInMillis = time }
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic fun getDateKey(time: Long): String = getDateAsInt(time).toString()
}
