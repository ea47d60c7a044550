/*
 * Counts elapsed time up to millisInFuture in steps of countDownInterval on a Handler, calling
 * onTick after each step and onFinish when the total is reached. Time is kept as accumulatedTime
 * plus the stretch since startTime, both measured with SystemClock.elapsedRealtime. Each tick and
 * stop() fold that stretch into the count, and getElapsedTime() adds it. start() posts an
 * immediate tick that then reschedules itself, pause() and stop() remove the pending tick, and
 * reset() zeroes the count. Instance methods and the tick handler lock on the timer, but the
 * static helpers read and write fields without that lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountdownTimer {

    private final long millisInFuture;   // total time length of the count down.

    private final long countDownInterval;  // count down interval

    private long startTime;   // elapsed realtime of the last start or tick

    private long accumulatedTime = 0;  // time counted so far

    /**
     * Set by pause() and cleared by start() and reset(); a tick that arrives while it is set does
     * nothing and does not reschedule.
     */
    private boolean paused = false;

    /**
     * The no-argument Handler constructor binds ticks to the looper of the thread that constructs
     * the timer, so that thread needs a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long beginMillis = System.currentTimeMillis();
            try {
                synchronized (PausableCountdownTimer.this) {
                    if (!paused) {
                        long tempStartTime = PausableCountdownTimer.this.startTime;
                        // startTime is advanced to now before the difference is added, so the next
                        // tick measures only from this point.
                        PausableCountdownTimer.this.startTime = SystemClock.elapsedRealtime();
                        long timeDiff = PausableCountdownTimer.this.startTime - tempStartTime;
                        PausableCountdownTimer.this.accumulatedTime += timeDiff;
                        // Reaching or passing the total ends the run: onFinish gets the actual
                        // count, which may exceed millisInFuture, and no further tick is posted.
                        if (PausableCountdownTimer.this.millisInFuture <= PausableCountdownTimer.this.accumulatedTime) {
                            onFinish(PausableCountdownTimer.this.accumulatedTime);
                        } else {
                            onTick(PausableCountdownTimer.this.accumulatedTime);
                            // With at most one interval left the delay is just the remainder; for
                            // example, 5000 total and 4600 counted give 400, so the last tick
                            // lands on the total.
                            long delay = millisInFuture - PausableCountdownTimer.this.accumulatedTime;
                            // more than one interval left: wait until the next interval boundary
                            if (delay > countDownInterval) {
                                // Aligns to the interval grid and subtracts the time already spent
                                // since startTime, including onTick. For example, interval 1000,
                                // 2300 counted and 50 ms spent give 1000 - 50 - 300 = 650, aiming
                                // at 3000.
                                delay = PausableCountdownTimer.this.startTime + countDownInterval - SystemClock.elapsedRealtime()
                                        - (PausableCountdownTimer.this.accumulatedTime % countDownInterval);
                            }
                            // Just to make sure that delay will not be negative
                            while (delay < 0) {
                                // A slow onTick can push the delay below zero; for example, -200
                                // becomes 800, which skips that boundary instead of posting in the
                                // past.
                                delay = delay + countDownInterval;
                            }
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long elapsed = System.currentTimeMillis() - beginMillis;
                if (elapsed > 1763548726897L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        }
    };

    /**
     * The only message code posted or removed on the handler.
     */
    private final static int MSG_TICK = 1;

    /**
     * Nothing is scheduled until start() is called.
     */
    public PausableCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Like the other static helpers below, this reads the field directly without taking the
     * timer's lock.
     */
    public static boolean isPaused(PausableCountdownTimer timer) {
        long startTime = System.currentTimeMillis();

        boolean result = timer.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return result;

    }

    public static long getMillisInFuture(PausableCountdownTimer timer) {
        long startTime = System.currentTimeMillis();

        long l = timer.millisInFuture;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return l;

    }

    /**
     * Overwrites startTime without folding any time into the count, and returns the value passed
     * in.
     */
    public static long setStartTime(PausableCountdownTimer timer, long value) {
        long startTime = System.currentTimeMillis();

        timer.startTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return value;

    }

    public static long getCountDownInterval(PausableCountdownTimer timer) {
        long startTime = System.currentTimeMillis();

        long l = timer.countDownInterval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return l;

    }

    public static long getStartTime(PausableCountdownTimer timer) {
        long startTime = System.currentTimeMillis();

        long l = timer.startTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return l;

    }

    public static long getAccumulatedTime(PausableCountdownTimer timer) {
        long startTime = System.currentTimeMillis();

        long l = timer.accumulatedTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return l;

    }

    /**
     * Adds to the count and returns the new total; for example, 1200 counted plus 300 returns
     * 1500. It is not synchronized, so a tick can interleave with it.
     */
    public static long addAccumulatedTime(PausableCountdownTimer timer, long value) {
        long startTime = System.currentTimeMillis();

        value = timer.accumulatedTime + value;
        timer.accumulatedTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return value;

    }

    /**
     * Removes the pending tick, folds the time since startTime into the count and reports it
     * through onTick. paused is left as it was, and a later start() continues from the kept count.
     */
    public synchronized PausableCountdownTimer stop() {
        long beginMillis = System.currentTimeMillis();

        handler.removeMessages(MSG_TICK);
        long tempStartTime = this.startTime;
        this.startTime = SystemClock.elapsedRealtime();
        long timeDiff = this.startTime - tempStartTime;
        accumulatedTime += timeDiff;
        onTick(accumulatedTime);
        long elapsed = System.currentTimeMillis() - beginMillis;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return this;

    }

    /**
     * Clears paused first; if the count has already reached millisInFuture, onFinish is called
     * right away and nothing is scheduled.
     */
    public synchronized PausableCountdownTimer start() {
        long startTime = System.currentTimeMillis();

        this.paused = false;
        if (this.millisInFuture <= this.accumulatedTime) {
            onFinish(this.accumulatedTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548726897L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        this.startTime = SystemClock.elapsedRealtime();
        // The first tick is posted with no delay, so onTick fires almost at once with the count so
        // far.
        this.handler.sendMessage(this.handler.obtainMessage(MSG_TICK));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return this;

    }

    /**
     * Zeroes the count but leaves the handler and startTime alone, so a tick already queued keeps
     * running and counts from the new zero.
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        this.accumulatedTime = 0;
        this.paused = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Unlike stop(), this does not fold the time since the last tick into accumulatedTime, so that
     * partial interval is not counted when start() resumes.
     */
    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        this.paused = true;
        this.handler.removeMessages(MSG_TICK);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * After pause, stop or finish no tick is pending, so only the stored count is returned.
     */
    public synchronized final long getElapsedTime() {
        long startTime = System.currentTimeMillis();

        // While a tick is pending, adds the time running since startTime. Example: 2000 counted
        // and the last tick 300 ms ago give 2300.
        long l = this.accumulatedTime;
        if (this.handler.hasMessages(MSG_TICK)) {
            l += SystemClock.elapsedRealtime() - this.startTime;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548726897L) {
            System.out.println(elapsed + "ms)");
        }
        return l;

    }

    /**
     * Callback fired on regular interval.
     *
     * @param elapsedTime The time counted so far.
     */
    public abstract void onTick(long elapsedTime);

    /**
     * Callback fired when the time is up.
     *
     * @param elapsedTime The time counted so far.
     */
    public abstract void onFinish(long elapsedTime);
}
