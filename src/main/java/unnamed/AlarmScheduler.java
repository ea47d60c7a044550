/*
 * Keeps one java.util.Timer per alarm type in a SparseArray; schedule replaces any earlier timer
 * of that type, and cancel stops and forgets it. Callbacks run on the Timer's own background
 * thread, not the main thread.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Timer;
import java.util.TimerTask;

/** Runs a callback after a delay (and then every period when repeating), one job per alarm type. */
public class AlarmScheduler {
    private final SparseArray<Timer> timers = new SparseArray<>();
    private String tag;

    public AlarmScheduler setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void schedule(final int type, long delay, long period, boolean repeating, final AlarmCallback callback) {
        // Cancelling first keeps a type from ever having two live timers; rescheduling restarts
        // the delay.
        cancel(type);
        // Each job gets its own Timer thread, named by the tag that setTag stored before this
        // call.
        Timer timer = new Timer(tag);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                callback.onAlarm(type);
            }
        };
        if (repeating) {
            // Fixed-delay repeats: each run is timed from when the previous run actually started,
            // so late runs push later ones back.
            timer.schedule(task, delay, period);
        } else {
            timer.schedule(task, delay);
        }
        timers.put(type, timer);
    }

    public void cancel(int type) {
        Timer timer = timers.get(type);
        if (timer != null) {
            // A one-shot timer whose task already ran stays in the array until cancel or the next
            // schedule of its type.
            timer.cancel();
            timers.remove(type);
        }
    }

    public interface AlarmCallback {
        void onAlarm(int alarmType);
    }
}
