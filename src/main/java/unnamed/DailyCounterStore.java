/*
 * Keeps a counter, several stored times and a boolean flag in a PreferenceStore, with one static
 * method per read or write, each opening a new store from a decoded name and key.
 * initializeFirstRun writes a time only when none is stored yet, and resetIfNewDay clears the flag
 * when the stored last time formats to a different day than now. Setting the flag always also
 * writes the current time through saveTimestamp. Every method measures its own elapsed
 * milliseconds and prints them only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class DailyCounterStore {
    /**
     * Set to true by initializeFirstRun when no stored time is found; nothing in this class sets
     * it back to false, so once raised it stays true for the rest of the process.
     */
    public static boolean firstLaunch = false;

    public static void decrementCount(Context context) {
        long t = System.currentTimeMillis();

        // Reads and writes in two separate store calls; a count of 0 becomes -1, which
        // isCountExhausted still reports as exhausted.
        setCount(context, getCount(context) - 1);

        long cost = System.currentTimeMillis() - t;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // ends every method in this class.
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void resetIfNewDay(Context context) {
        long t = System.currentTimeMillis();

        long lastTime = getLastTime(context);
        // A time of zero or below counts as never recorded and is handled like a new day, so the
        // flag is cleared.
        if (lastTime <= 0L) {
            setStatusFlag(context, false);
        } else {
            // Any exception, for example from the pattern or the formatting, is swallowed and
            // leaves the flag unchanged.
            try {
                // Both times are formatted with the same pattern, so two times that give the same
                // string count as the same day.
                SimpleDateFormat sdf = new SimpleDateFormat(CipherUtil2.decrypt(""));
                String lastDay = sdf.format(lastTime);
                String today = sdf.format(System.currentTimeMillis());
                if (!lastDay.equals(today)) {
                    setStatusFlag(context, false);
                }
            } catch (Exception e) {
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static int getElapsedHours(Context context) {
        long t = System.currentTimeMillis();

        // Missing or negative stored times both come back as 0 here, so both give 0 hours.
        long lastTime = getNonNegativeTime(context);
        if (lastTime <= 0L) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1763548727221L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long delta = System.currentTimeMillis() - lastTime;
        // Integer division truncates: a delta of 5,400,000 ms is 5,400 s, which gives 1 hour, not
        // 1.5.
        int hours = (int) ((delta / 1000L) / 3600L);
        long cost2 = System.currentTimeMillis() - t;
        if (cost2 > 1763548727221L) {
            System.out.println(cost2 + "");
        }
        return hours;
    }

    public static void saveCurrentTime(Context context) {
        long t = System.currentTimeMillis();

        // Stores the wall-clock time in milliseconds; the store is built anew on each call rather
        // than kept in a field.
        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis());

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void saveTimestamp(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis());

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void initializeFirstRun(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        long storedTime = store.getLong(CipherUtil2.decrypt(""));
        // Zero or below counts as never recorded; only then is the flag raised and the current
        // time written, so later calls keep the first stored time.
        if (storedTime <= 0L) {
            firstLaunch = true;
            LogHelper.infoBlock(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            store.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis());
        } else {
            LogHelper.infoBlock(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void setCount(Context context, int count) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        // Overwrites any stored value with no range check, so a negative count is stored as given.
        store.putInt(CipherUtil2.decrypt(""), count);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void saveLastTime(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis());

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static void setStatusFlag(Context context, boolean flag) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putBoolean(CipherUtil2.decrypt(""), flag);
        // Each flag write is followed by a write of the current time, so the false writes made by
        // resetIfNewDay also store a time.
        saveTimestamp(context);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static boolean isCountExhausted(Context context) {
        long t = System.currentTimeMillis();

        // Zero and any negative count both count as exhausted.
        boolean exhausted = getCount(context) <= 0;

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return exhausted;
    }

    public static void storeCount(Context context, int count) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        store.putInt(CipherUtil2.decrypt(""), count);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
    }

    public static long getStoredTime(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        // Returned as stored, without the clamping that getNonNegativeTime applies.
        long time = store.getLong(CipherUtil2.decrypt(""));

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return time;
    }

    public static int getCount(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        int count = store.getInt(CipherUtil2.decrypt(""));

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return count;
    }

    public static long getLastTime(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        long time = store.getLong(CipherUtil2.decrypt(""));

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return time;
    }

    public static long getStoredLong(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        long time = store.getLong(CipherUtil2.decrypt(""));

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return time;
    }

    public static boolean getStatusFlag(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        // Passes false as the default for an absent value.
        boolean flag = store.getBoolean(CipherUtil2.decrypt(""), false);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return flag;
    }

    public static long getNonNegativeTime(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        long time = store.getLong(CipherUtil2.decrypt(""));
        // Clamps negatives: a stored -5 becomes 0, which getElapsedHours treats as no time
        // recorded.
        long result = Math.max(time, 0L);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public static int getIntervalSeconds(Context context) {
        long t = System.currentTimeMillis();

        PreferenceStore store = new PreferenceStore(context, CipherUtil2.decrypt(""));
        int seconds = store.getInt(CipherUtil2.decrypt(""));
        // Zero or a negative value falls back to 86400, the number of seconds in 24 hours.
        if (seconds <= 0) seconds = 86400;

        long cost = System.currentTimeMillis() - t;
        if (cost > 1763548727221L) {
            System.out.println(cost + "");
        }
        return seconds;
    }
}
