// Stand-in for the maker's date helper (com.relax.game.utils.util.DateTimeUtil), which no registry serves.
package com.relax.game.utils.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {
    enum class FormatTimeType(val pattern: String) {
        yyyyMMdd("yyyy-MM-dd"),
        yyyyMMdd_zh("yyyy年MM月dd日"),
    }

    @JvmStatic
    fun formatTime(time: Long, type: FormatTimeType): String = SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(time))

    @JvmStatic
    fun isToday(time: Long): Boolean =
        formatTime(time, FormatTimeType.yyyyMMdd) == formatTime(System.currentTimeMillis(), FormatTimeType.yyyyMMdd)
}
