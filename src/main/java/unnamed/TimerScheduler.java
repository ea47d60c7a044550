/*
 * One callback slot; onTick receives the delay and period of each start.
 */
package unnamed;

/** Something that repeats work on a timer and reports each start to a callback. */
public interface TimerScheduler {
    void setCallback(TimerCallback callback);

    interface TimerCallback {
        void onTick(long delay, long period);
    }
}
