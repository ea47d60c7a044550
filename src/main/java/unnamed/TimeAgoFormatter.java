/*
 * Turns a Date into relative text such as seconds, minutes or years ago. The age is the
 * SystemReader's current time minus the date, and the messages come from JGitText. Each unit is
 * used up to 1.5 of itself (minute, hour, day), then days up to 2 weeks, weeks up to 10 weeks,
 * 30-day months up to 365 days, and years with months up to 5 years. Counts use roundDiv, which
 * rounds halves up. For example, 89,999 ms is "90 seconds", while 90,000 ms becomes
 * (90,000+30,000)/60,000 = 2 minutes.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.SystemReader;
import java.text.MessageFormat;
import java.util.Date;

/**
 * 友好时间
 *
 *
 */
public class TimeAgoFormatter {

    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long MILLIS_PER_MINUTE = 60000L;
    public static final long MILLIS_PER_HOUR = 3600000L;
    public static final long MILLIS_PER_DAY = 86400000L;
    public static final long MILLIS_PER_WEEK = 604800000L;
    public static final long MILLIS_PER_30_DAYS = 2592000000L;
    public static final long MILLIS_PER_365_DAYS = 31536000000L;

    /**
     * 将给出的日期转化为友好的化日期并返回
     *
     * @param date 日期
     * @return 友好性日期描述
     */
    public static String formatTimeAgo(Date date) {

        long diff = SystemReader.getInstance().getCurrentTime() - date.getTime();
        // A date later than the current time gives the in-the-future text.
        if (diff < 0) {
            return JGitText.get().inTheFuture;
        } else if (diff < addHalf(MILLIS_PER_MINUTE)) {
            return MessageFormat.format(JGitText.get().secondsAgo, roundDiv(diff, MILLIS_PER_SECOND));
        } else if (diff < addHalf(MILLIS_PER_HOUR)) {
            return MessageFormat.format(JGitText.get().minutesAgo, roundDiv(diff, MILLIS_PER_MINUTE));
        } else if (diff < addHalf(MILLIS_PER_DAY)) {
            return MessageFormat.format(JGitText.get().hoursAgo, roundDiv(diff, MILLIS_PER_HOUR));
        } else if (diff < 2 * MILLIS_PER_WEEK) {
            return MessageFormat.format(JGitText.get().daysAgo, roundDiv(diff, MILLIS_PER_DAY));
        } else if (diff < 10 * MILLIS_PER_WEEK) {
            return MessageFormat.format(JGitText.get().weeksAgo, roundDiv(diff, MILLIS_PER_WEEK));
        } else if (diff < MILLIS_PER_365_DAYS) {
            return MessageFormat.format(JGitText.get().monthsAgo, roundDiv(diff, MILLIS_PER_30_DAYS));
        } else if (diff < 5 * MILLIS_PER_365_DAYS) {
            // Example for 400 days (34,560,000,000 ms): roundDiv by 30 days gives 13, and 13/12 is
            // 1 year. The remainder of 3,024,000,000 ms rounds to 1 month.
            long years = roundDiv(diff, MILLIS_PER_30_DAYS) / 12;
            String yearUnit = years > 1 ? JGitText.get().years : JGitText.get().year;
            long months = roundDiv(diff- MILLIS_PER_365_DAYS *years, MILLIS_PER_30_DAYS);
            // With zero months, the unit is empty and the years-only message is chosen.
            String monthUnit = months >1 ? JGitText.get().months:(months == 1 ? JGitText.get().month:"");
            return MessageFormat.format(months==0?JGitText.get().years0MonthsAgo: JGitText.get().yearsMonthsAgo, years, yearUnit,months,monthUnit);
        } else {
            return MessageFormat.format(JGitText.get().yearsAgo, roundDiv(diff, MILLIS_PER_365_DAYS));
        }
    }

    /**
     * Returns 1.5 times the value, for example 60,000 gives 90,000.
     */
    private static long addHalf(long millis) {
        return millis + (millis / 2);
    }

    /**
     * Adds half the divisor before dividing, so non-negative values round half up; for example
     * roundDiv(1,500, 1,000) is 2.
     */
    private static long roundDiv(long value, long div) {
        return (value + (div / 2)) / div;
    }

}
