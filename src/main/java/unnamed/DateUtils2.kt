package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day strings (yyyy-MM-dd, yyyyMMdd) and durations as clock text. */
object DateUtils2 {
    @JvmStatic
    val instance: DateUtils2 get() = this

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getToday(): String = formatTimestampDate(System.currentTimeMillis())

    /** Today as yyyyMMdd. */
    @JvmStatic
    fun getTodayDigits(): String = DateUtils.getTodayDigits()

    @JvmStatic
    fun formatTimestampDate(timestamp: Long): String = Formatter.formatTimestampDate(timestamp)

    /** The day [days] days from today, as yyyy-MM-dd. */
    fun formatDateAfterDays(days: Int): String =
        formatTimestampDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis)

    /** Seconds as mm:ss. */
    @JvmStatic
    fun formatMinutesSeconds(seconds: Int): String = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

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
