package com.torrerix.component.util

import java.util.Calendar

/** Calendar day helpers. */
object CalendarUtil {
    /** The start (00:00 local time) of the day holding [timestamp], in ms. */
    @JvmStatic
    fun formatTimestampShort(timestamp: Long): Long = Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
