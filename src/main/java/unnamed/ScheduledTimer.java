/*
 * Keeps one repeating task on a private single-thread executor, storing task and timing so pause
 * can cancel the run and resume restart it; all three methods share one lock.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs a task after a delay and then every period on its own thread; pause stops it, resume starts it again. */
public class ScheduledTimer {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private Runnable task;
    private long delayMs;
    private long periodMs;
    private ScheduledFuture<?> future;

    public synchronized void schedule(Runnable task, long delayMs, long periodMs) {
        this.task = task;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
        // Clears any running future first, since resume starts nothing while one exists.
        pause();
        resume();
    }

    public synchronized void pause() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    public synchronized void resume() {
        if (task != null && future == null) {
            // The delay starts over on each resume; a period of zero or less makes
            // scheduleAtFixedRate throw IllegalArgumentException.
            future = executor.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
        }
    }
}
