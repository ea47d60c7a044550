/*
 * One tick Runnable on the main-thread Handler drives the cycle: it resets remaining to timeout,
 * calls run, then checkDuration posts the next tick unless finished. Every path removes the
 * pending tick before posting, so at most one is ever queued. finished starts true, so onResume
 * does nothing before the first onStop.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that runs and follows the app's pause, resume and stop: started by onStop, it runs at once and then every
 * timeout (10 s unless set) on the main thread until finished; pause holds it, resume goes on.
 */
public abstract class BaseTask implements Runnable, LifecycleCallbacks {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable object is kept so that removeCallbacks finds the same instance that was posted.
     */
    private final Runnable tick = this::tick;
    private long timeout = 10000;
    private long remaining;
    private boolean finished = true;

    private void tick() {
        updateRemaining(timeout);
        run();
        checkDuration();
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** Takes the next run off the queue. */
    public void cancelCountdown() {
        handler.removeCallbacks(tick);
    }

    /** The time until the next run. */
    public void updateRemaining(long millis) {
        remaining = millis;
    }

    /** Queues the next run after the remaining time, unless the task finished. */
    public void checkDuration() {
        cancelCountdown();
        if (!finished) {
            handler.postDelayed(tick, remaining);
        }
    }

    public void finishTask() {
        finished = true;
        cancelCountdown();
    }

    @Override
    public void onStop() {
        finished = false;
        cancelCountdown();
        handler.post(tick);
    }

    @Override
    public void onPause() {
        cancelCountdown();
    }

    @Override
    public void onResume() {
        // remaining is set only in tick, so resume waits a whole timeout again. With the default
        // 10 s, pausing 3 s after a run means the next run comes 10 s after resume.
        checkDuration();
    }

    @Override
    public void onDestroy() {
        finishTask();
    }
}
