/*
 * Estimates server time by pairing a server timestamp with the device's elapsed-realtime clock at
 * the moment the timestamp was set, and groups timestamps into daily cycles. Until setServerTime
 * is called, getServerTimeMillis falls back to the device wall clock, and both methods share two
 * static fields.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeSync {

    /**
     * Integer.MIN_VALUE marks the base as unset.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    public static long getServerTimeMillis() {
        long id1 = System.currentTimeMillis();

        long result;
        if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
            result = System.currentTimeMillis();
        } else {
            // elapsedRealtime is monotonic and keeps counting during sleep, so changes to the wall
            // clock don't move the estimate. Example: a base of 1,000,000 set at elapsed 5,000
            // gives 1,003,000 at elapsed 8,000.
            long elapsedDelta = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
            result = serverTimeBase + elapsedDelta;
        }
        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723775L) {
            System.out.println(id + "ms)");
        }
        return result;
    }

    public static void setServerTime(long serverTimeMillis) {
        long id1 = System.currentTimeMillis();

        serverTimeBase = serverTimeMillis;
        elapsedRealtimeBase = SystemClock.elapsedRealtime();

        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723775L) {
            System.out.println(id + "ms)");
        }
    }

    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    // A cycle starts at 16:00 UTC, so times from then on count to the next day.
    public static boolean isSameCycle(long ts1, long ts2) {

        long id1 = System.currentTimeMillis();
        // Example: 17:00 on day D has hour 17, which is at least 16, so it maps to midnight of
        // D+1, and 10:00 on D+1 maps to the same midnight, giving true. The division truncates
        // toward zero, so this holds only for non-negative timestamps.
        long midnight1 = (ts1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long mid1;
        if ((ts1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            mid1 = midnight1 + ONE_DAY_MILLIS;
        } else {
            mid1 = midnight1;
        }
        long midnight2 = (ts2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long mid2;
        if ((ts2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            mid2 = midnight2 + ONE_DAY_MILLIS;
        } else {
            mid2 = midnight2;
        }
        boolean result = mid1 == mid2;
        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723775L) {
            System.out.println(id + "ms)");
        }
        return result;
    }
}
