/*
 * Subclasses put their work in run(). Nothing here posts the task again, so it repeats only if
 * run() calls scheduleDelayed itself. Each call adds one more run on the handler's thread.
 */
package unnamed;

import android.os.Handler;

/**
 * A task run on a handler: schedule() posts it after its initial delay; run() may post it again after
 * scheduleDelayed(getPeriodMillis()) to repeat.
 */
public abstract class RepeatingHandlerTask implements Runnable {
    private final Handler handler;
    private final long initialDelayMillis;
    private final long periodMillis;

    public RepeatingHandlerTask(Handler handler, long initialDelayMillis, long periodMillis) {
        this.handler = handler;
        this.initialDelayMillis = initialDelayMillis;
        this.periodMillis = periodMillis;
    }

    public void schedule() {
        scheduleDelayed(initialDelayMillis);
    }

    public void scheduleDelayed(long delayMillis) {
        // postDelayed does not drop earlier posts of this Runnable, so calling schedule() twice
        // queues two runs.
        handler.postDelayed(this, delayMillis);
    }

    public long getPeriodMillis() {
        return periodMillis;
    }
}
