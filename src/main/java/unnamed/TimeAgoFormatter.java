package unnamed;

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
        if (diff < 0) {
            return SettingsStore2.getInstance().futureTimeText;
        } else if (diff < addHalf(MILLIS_PER_MINUTE)) {
            return MessageFormat.format(SettingsStore2.getInstance().secondsAgoFormat, roundDiv(diff, MILLIS_PER_SECOND));
        } else if (diff < addHalf(MILLIS_PER_HOUR)) {
            return MessageFormat.format(SettingsStore2.getInstance().minutesAgoFormat, roundDiv(diff, MILLIS_PER_MINUTE));
        } else if (diff < addHalf(MILLIS_PER_DAY)) {
            return MessageFormat.format(SettingsStore2.getInstance().hoursAgoFormat, roundDiv(diff, MILLIS_PER_HOUR));
        } else if (diff < 2 * MILLIS_PER_WEEK) {
            return MessageFormat.format(SettingsStore2.getInstance().daysAgoFormat, roundDiv(diff, MILLIS_PER_DAY));
        } else if (diff < 10 * MILLIS_PER_WEEK) {
            return MessageFormat.format(SettingsStore2.getInstance().weeksAgoFormat, roundDiv(diff, MILLIS_PER_WEEK));
        } else if (diff < MILLIS_PER_365_DAYS) {
            return MessageFormat.format(SettingsStore2.getInstance().monthsAgoFormat, roundDiv(diff, MILLIS_PER_30_DAYS));
        } else if (diff < 5 * MILLIS_PER_365_DAYS) {
            long years = roundDiv(diff, MILLIS_PER_30_DAYS) / 12;
            String yearUnit = years > 1 ? SettingsStore2.getInstance().yearsUnit : SettingsStore2.getInstance().yearUnit;
            long months = roundDiv(diff- MILLIS_PER_365_DAYS *years, MILLIS_PER_30_DAYS);
            String monthUnit = months >1 ? SettingsStore2.getInstance().monthsUnit:(months == 1 ? SettingsStore2.getInstance().monthUnit:"");
            return MessageFormat.format(months==0?SettingsStore2.getInstance().yearsOnlyFormat: SettingsStore2.getInstance().yearsAndMonthsFormat, years, yearUnit,months,monthUnit);
        } else {
            return MessageFormat.format(SettingsStore2.getInstance().yearsAgoFormat, roundDiv(diff, MILLIS_PER_365_DAYS));
        }
    }

    private static long addHalf(long millis) {
        return millis + (millis / 2);
    }

    private static long roundDiv(long value, long div) {
        return (value + (div / 2)) / div;
    }

}
