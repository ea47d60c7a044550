/*
 * Millisecond durations and negative integer codes as constants; several durations repeat under
 * suffixed names with equal values, so changing one leaves its twins unchanged.
 */
package unnamed;

public class TimeConstants {
    public static final int DEFAULT_FLAG = 0;
    /**
     * 300000 ms is 5 × 60 × 1000.
     */
    public static final long FIVE_MINUTES_MS = 300000;
    /**
     * 86400000 ms is 24 × 3600000.
     */
    public static final long ONE_DAY_MS = 86400000;
    public static final long TWO_HOURS_MS = 7200000;
    public static final long THIRTY_MINUTES_MS = 1800000;
    public static final long FIVE_MINUTES_MS_B = 300000;
    public static final long TEN_SECONDS_MS = 10000;
    public static final long THIRTY_MINUTES_MS_B = 1800000;
    public static final long TEN_MINUTES_MS = 600000;
    public static final long FOUR_MINUTES_MS = 240000;
    public static final long FIVE_SECONDS_MS = 5000;
    /**
     * The only sub-second duration here.
     */
    public static final long THREE_HUNDRED_MS = 300;
    public static final long ONE_SECOND_MS = 1000;
    public static final long TWELVE_HOURS_MS = 43200000;
    public static final long ONE_MINUTE_MS = 60000;
    public static final long TEN_MINUTES_MS_B = 600000;
    public static final long ONE_HOUR_MS = 3600000;
    public static final long FIFTEEN_MINUTES_MS = 900000;
    public static final long THIRTY_MINUTES_MS_C = 1800000;
    /**
     * Boxed zero for places that need a Long object; autoboxing 0L goes through Long.valueOf,
     * which caches small values, so this is the shared instance.
     */
    public static final Long ZERO_LONG = 0L;

    /**
     * The codes cover -1 to -17 without gaps, declared out of order, and each name carries its
     * value.
     */
    public interface ErrorCodes {
        public static final int ERROR_MINUS_1 = -1;
        public static final int ERROR_MINUS_11 = -11;
        public static final int ERROR_MINUS_6 = -6;
        public static final int ERROR_MINUS_14 = -14;
        public static final int ERROR_MINUS_13 = -13;
        public static final int ERROR_MINUS_16 = -16;
        public static final int ERROR_MINUS_17 = -17;
        public static final int ERROR_MINUS_15 = -15;
        public static final int ERROR_MINUS_12 = -12;
        public static final int ERROR_MINUS_10 = -10;
        public static final int ERROR_MINUS_3 = -3;
        public static final int ERROR_MINUS_7 = -7;
        public static final int ERROR_MINUS_2 = -2;
        public static final int ERROR_MINUS_4 = -4;
        public static final int ERROR_MINUS_5 = -5;
        public static final int ERROR_MINUS_8 = -8;
        public static final int ERROR_MINUS_9 = -9;
    }
}
