/*
 * Returns a new AlarmScheduler on every call, so callers never share one instance.
 */
package unnamed;

import android.content.Context;

/** Makes the alarm scheduler TimedEventReporter runs its periodic report on. */
public final class SchedulerFactory {
    private SchedulerFactory() {
    }

    public static AlarmScheduler create(Context context) {
        return new AlarmScheduler();
    }
}
