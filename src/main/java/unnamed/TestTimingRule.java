/*
 * A JUnit rule that measures each test's duration in nanoseconds and passes it to hooks that do
 * nothing unless overridden. apply wraps the test in a TestWatcher inner class that writes start
 * and end times into the rule's volatile fields. succeeded, failed or skipped stop the clock
 * before their hook runs. finished then reuses that end time. The clock can be injected so tests
 * supply fixed times.
 */
package unnamed;

import org.junit.rules.TestRule;
import org.junit.rules.TestWatcher;
import org.junit.runners.model.Statement;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;

public abstract class TestTimingRule implements TestRule {

    private volatile long endNanos;

    private final NanoClock clock;

    private volatile long startNanos;

    /**
     * Default clock backed by System.nanoTime; subclass it to return chosen values.
     */
    public static class NanoClock {
        public long nanoTime() {
            return System.nanoTime();
        }
    }

    public class TimingWatcher extends TestWatcher {

        private TimingWatcher() {
        }

        @Override
        public void skipped(AssumptionViolatedException e, Description description) {
            markEnd();
            TestTimingRule.this.skipped(computeElapsed(), e, description);
        }

        @Override
        public void starting(Description description) {
            markStart();
        }

        @Override
        public void succeeded(Description description) {
            markEnd();
            TestTimingRule.this.succeeded(computeElapsed(), description);
        }

        @Override
        public void failed(Throwable e, Description description) {
            markEnd();
            TestTimingRule.this.failed(computeElapsed(), e, description);
        }

        @Override
        public void finished(Description description) {
            // No markEnd here, because the outcome hook has already fixed the end time, so
            // finished reports the same elapsed value.
            TestTimingRule.this.finished(computeElapsed(), description);
        }

        public TimingWatcher(AccessHelper helper) {
            this();
        }
    }

    public TestTimingRule() {
        this(new NanoClock());
    }

    public TestTimingRule(NanoClock clock) {
        this.clock = clock;
    }

    public void succeeded(long nanos, Description description) {
    }

    public void failed(long nanos, Throwable e, Description description) {
    }

    public void skipped(long nanos, AssumptionViolatedException e, Description description) {
    }

    public void finished(long nanos, Description description) {
    }

    /**
     * A zero start means starting never ran. A zero end means the test is still running, so the
     * current time is used: start 100 and now 350 give 250.
     */
    private long computeElapsed() {
        if (startNanos == 0L) {
            throw new IllegalStateException("Test has not started");
        }
        long endOrNow = endNanos;
        if (endOrNow == 0L) {
            endOrNow = clock.nanoTime();
        }
        return endOrNow - startNanos;
    }

    private void markEnd() {
        endNanos = clock.nanoTime();
    }

    private void markStart() {
        startNanos = clock.nanoTime();
        // Clearing the end lets elapsedIn report running time during a test and drops a value left
        // by an earlier test.
        endNanos = 0L;
    }

    /**
     * 获取测试运行的时间
     */
    public long elapsedIn(TimeUnit in) {
        // Conversion truncates, e.g. 1,500,000 ns in MILLISECONDS gives 1; before the test starts
        // this throws IllegalStateException.
        return in.convert(computeElapsed(), TimeUnit.NANOSECONDS);
    }

    @Override
    public final Statement apply(Statement base, Description method) {
        // A new watcher is made for each application, while the timing fields stay on the rule
        // itself.
        return new TimingWatcher().apply(base, method);
    }
}
