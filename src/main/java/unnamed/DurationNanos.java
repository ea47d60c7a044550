/*
 * Duration.toNanos throws ArithmeticException once the value does not fit in a long, roughly 292
 * years. The catch returns Long.MIN_VALUE for negative durations and Long.MAX_VALUE otherwise.
 */
package unnamed;

import java.time.Duration;

/** Duration to nanoseconds, clamped to the long range instead of overflowing. */
public final class DurationNanos {
    private DurationNanos() {
    }

    public static long toNanosSaturated(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException tooBig) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
