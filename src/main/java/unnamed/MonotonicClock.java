/*
 * Hands out start timestamps that strictly increase across all instances. nextMicros turns
 * wall-clock time into microseconds and, through a compare-and-set loop on one static counter,
 * returns at least one more than the last value. startTimer captures such a value in a ClockSource
 * that converts it to any unit; its awaitDone does nothing.
 */
package unnamed;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class MonotonicClock implements ClockSourceProvider {

    /**
     * Static, so the ordering holds process-wide rather than per instance.
     */
    private static final AtomicLong lastMicros = new AtomicLong();

    // Current time in microseconds, always greater than any value returned before.
    private static long nextMicros() {
        long nowMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        AtomicLong atomicLong;
        long currentMicros;
        long nextMicros;
        do {
            atomicLong = lastMicros;
            currentMicros = atomicLong.get();
            // Example: last value 5,000,001 and now 5,000,000 gives 5,000,002; if another thread
            // changed the counter meanwhile, compareAndSet fails and the loop retries with the
            // fresh value.
            nextMicros = Math.max(currentMicros + 1, nowMicros);
        } while (!atomicLong.compareAndSet(currentMicros, nextMicros));
        return nextMicros;
    }

    @Override
    public ClockSource startTimer() {
        long startMicros = nextMicros();
        return new ClockSource() {
            @Override
            public long getEpoch(final TimeUnit timeUnit) {
                // TimeUnit.convert truncates, so 1,500,999 microseconds read in milliseconds gives
                // 1,500.
                return timeUnit.convert(startMicros, TimeUnit.MICROSECONDS);
            }

            @Override
            public void awaitDone(final Duration duration) {
            }
        };
    }
}
