/*
 * A countdown that restarts itself on finish until a repeat count runs out, and reports each new
 * count through onCountChanged. A count of Integer.MAX_VALUE repeats forever. The running flag
 * makes start do nothing while the timer runs, and stop, pause and reset clear it so the next
 * start goes through.
 */
package unnamed;

/**
 * 支持重复次数的计时器
 *
 */
public class RepeatCountTimer extends PausableCountdownTimer {
    private boolean running = false;

    private int remainingCount;

    public static final int MAX_REPEAT_COUNT = Integer.MAX_VALUE;

    /**
     * 无限重复
     * @param millisInFuture
     * @param countDownInterval
     */
    public RepeatCountTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, MAX_REPEAT_COUNT);
    }

    /**
     * 指定重复次数，支持无限重复
     * @param millisInFuture
     * @param countDownInterval
     * @param remainingCount
     */
    public RepeatCountTimer(long millisInFuture, long countDownInterval, int remainingCount) {
        super(millisInFuture, countDownInterval);
        this.remainingCount = remainingCount;
    }

    /**
     * 使得计时器重新开始
     */
    private void restartTimer() {
        // reset clears running, so the start that follows is not skipped.
        reset();
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public final synchronized PausableCountdownTimer stop() {
        running = false;
        return super.stop();
    }

    @Override
    public final synchronized PausableCountdownTimer start() {
        if (running) {
            return this;
        }
        running = true;
        return super.start();
    }

    public void markStopped() {
        running = false;
    }

    public void cancel() {
        stop();
    }

    public void onCountChanged(int remainingCount) {

    }

    @Override
    public final synchronized void reset() {
        super.reset();
        running = false;
    }

    @Override
    public final void onFinish(long millisUntilFinished) {
        // The unlimited value is never decremented, so every finish restarts the timer and reports
        // MAX_VALUE.
        if (remainingCount == Integer.MAX_VALUE) {
            restartTimer();
            onCountChanged(Integer.MAX_VALUE);
            return;
        }
        // E.g. count 3: the first two finishes report 2 and 1 and restart, and the third reports 0
        // and stops. A count of 0 or less also stops at the first finish.
        remainingCount--;
        if (remainingCount > 0) {
            restartTimer();
            onCountChanged(remainingCount);
        } else {
            onCountChanged(0);
            markStopped();
        }
    }

    public void restart() {
        start();
    }

    @Override
    public final synchronized void pause() {
        super.pause();
        running = false;
    }

}
