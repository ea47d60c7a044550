/*
 * Turns JGit ProgressMonitor callbacks into throttled reports through four abstract hooks.
 * beginTask ends any earlier task and creates a ThrottledReporter; update forwards increments to
 * it, and endTask asks it for a final report and drops it. The reporter reports while its
 * canReport flag is set, then clears the flag and schedules a one-second job on the WorkQueue
 * executor to set it again. With a known total it also reports whenever the whole percentage
 * changes. A non-zero setTimeout delays the first report.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.internal.WorkQueue;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledProgressTask implements ProgressMonitor
{
    abstract public void onCountUpdated(String taskName, int count);

    abstract public void onPercentUpdated(String taskName, int currentCount, int totalCount, int currentPercent);

    abstract public void onCountFinished(String taskName, int count);

    abstract public void onPercentFinished(String taskName, int currentCount, int totalCount, int currentPercent);

    private ThrottledReporter timer;

    private long timeout;

    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    @Override
    public boolean isCancelled() {
        // Work driven by this monitor is never asked to stop.
        return false;
    }

    @Override
    public void start(int value) {
    }

    @Override
    public void update(int value) {
        // Updates before beginTask or after endTask have no reporter and are dropped.
        if (timer != null)
            timer.advance(this, value);
    }

    @Override
    public void endTask() {
        if (timer != null) {
            timer.finish(this);
            timer = null;
        }
    }

    @Override
    public void beginTask(String task, int maxCount) {
        // Ending first gives a task that was never ended its final report and cancels its pending
        // job before the new reporter replaces it.
        endTask();
        this.timer = new ThrottledReporter(task, maxCount);
        // With a timeout, reporting stays off until the delay passes, so a task that ends sooner
        // produces no update and no final report.
        if (timeout != 0) {
            this.timer.scheduleWithDelay(timeout, timeUnit);
        }
    }

    public void setTimeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }


    public static class ThrottledReporter implements Runnable
    {
        private Future<?> scheduledFuture;

        private final String taskName;

        private final int total;

        /**
         * Volatile because run sets it on an executor thread while advance reads it on the
         * caller's thread.
         */
        private volatile boolean canReport;

        private int progressCount;

        private int lastPercent;

        private boolean hasReported;

        public ThrottledReporter(String taskName, int total)
        {
            this.taskName = taskName;
            this.total = total;
            this.canReport = true;
        }

        private void scheduleNext()
        {
            canReport = false;
            scheduledFuture = WorkQueue.getExecutor().schedule(this, 1, TimeUnit.SECONDS);
        }

        public void scheduleWithDelay(long timeout, TimeUnit unit) {
            canReport = false;
            scheduledFuture = WorkQueue.getExecutor().schedule(this, timeout, unit);
        }

        @Override
        public void run()
        {
            canReport = true;
        }

        public void finish(ScheduledProgressTask reporter)
        {
            // A final callback happens only if some update was reported; a total of 0 means the
            // size is unknown, so the count form is used.
            if (this.hasReported) {
                if (this.total == 0) {
                    reporter.onCountFinished(this.taskName, this.progressCount);
                } else {
                    // Integer division truncates: 45 of 200 gives 4500 / 200 = 22.
                    int percentage = this.progressCount * 100 / this.total;
                    reporter.onPercentFinished(this.taskName, this.progressCount, this.total, percentage);
                }
            }

            if (scheduledFuture != null)
            {
                // cancel(false) stops a pending flag reset but lets one already running finish.
                scheduledFuture.cancel(false);
            }
        }

        public void advance(ScheduledProgressTask reporter, int count)
        {
            progressCount += count;

            if (total == 0) {
                if (canReport) {
                    reporter.onCountUpdated(this.taskName, this.progressCount);
                    hasReported = true;
                    scheduleNext();
                }
            } else {
                // The int product stays exact only while progressCount is at most 21,474,836.
                int percent = progressCount * 100 / total;

                if (canReport) {
                    reporter.onPercentUpdated(this.taskName, this.progressCount, this.total, percent);
                    hasReported = true;
                    scheduleNext();
                    lastPercent = percent;
                } else if (percent != lastPercent) {
                    reporter.onPercentUpdated(this.taskName, this.progressCount, this.total, percent);
                    hasReported = true;
                    lastPercent = percent;
                }
            }
        }
    }
}
