/*
 * Fans events out to a fixed list of listeners, a RateLimiter and then an ExposureLimiter, reached
 * through a lazily created shared instance. notifyEvent and notifyMessage forward their arguments
 * to every listener in list order, query stops at the first listener that returns a positive
 * result, and notifyProgress passes limits to each listener according to its type. Every public
 * method measures its own elapsed milliseconds with System.currentTimeMillis and prints them only
 * when they exceed a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher2 {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile EventDispatcher2 INSTANCE;

    private ArrayList<StatReporter> listeners;

    public static EventDispatcher2 getInstance() {
        final long E = System.currentTimeMillis();
        if (INSTANCE == null) {
            try {
                synchronized (EventDispatcher2.class) {
                    // The second null check under the lock keeps two threads that both saw null
                    // from each creating an instance.
                    if (INSTANCE == null) INSTANCE = new EventDispatcher2();
                }
            } catch (Throwable e) {
                // If creation throws, the same elapsed-time check runs before the throwable is
                // rethrown unchanged.
                final long X = System.currentTimeMillis() - E;
                if (X > 1763548727050L) System.out.println(X + "");
                throw e;
            }
        }
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
        return INSTANCE;
    }

    // 构造器，注册RateLimiter和ExposureLimiter
    public EventDispatcher2() {
        listeners = new ArrayList<StatReporter>();
        listeners.add(new RateLimiter());
        listeners.add(new ExposureLimiter());
    }

    public void notifyEvent(String type, String event, String msg, int level, String param) {
        final long E = System.currentTimeMillis();
        for (StatReporter listener : listeners) {
            listener.onError(type, event, msg, level, param);
        }
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
    }

    public void notifyMessage(String type, String event, String msg) {
        final long E = System.currentTimeMillis();
        for (StatReporter listener : listeners) {
            listener.onEvent(type, event, msg);
        }
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
    }

    // Returns the first positive result of the listeners, or 0.
    public int query(String id, String log, String context, boolean bool1, boolean bool2) {
        final long E = System.currentTimeMillis();
        for (StatReporter listener : listeners) {
            int msg = listener.track(id, log, context, bool1, bool2);
            // With RateLimiter returning 0 and ExposureLimiter returning 3, the result is 3; if
            // both return 0 or negatives, the loop ends and 0 is returned.
            if (msg > 0) {
                final long X = System.currentTimeMillis() - E;
                if (X > 1763548727050L) System.out.println(X + "");
                return msg;
            }
        }
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
        return 0;
    }

    public void writeToFile(String tag, String msg) {
        final long E = System.currentTimeMillis();
        final String TAG = StringDecoder.decrypt("");
        // The caller's tag is appended to the decoded prefix before the message is logged at info
        // level.
        LogHelper.info(TAG + tag, msg);
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
    }

    public void notifyProgress(int current, int total, int percent, List<String> list) {
        final long E = System.currentTimeMillis();
        for (StatReporter listener : listeners) {
            // current and total go to RateLimiter, percent and list go to ExposureLimiter, and
            // listeners of any other type are skipped.
            if (listener instanceof RateLimiter) {
                ((RateLimiter)listener).setLimits(current, total);
            } else if (listener instanceof ExposureLimiter) {
                ((ExposureLimiter)listener).setLimit(percent, list);
            }
        }
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548727050L) System.out.println(X + "");
    }
}
