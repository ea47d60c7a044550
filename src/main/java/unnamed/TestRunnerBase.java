package unnamed;

import org.junit.runner.Runner;
import org.junit.runner.notification.RunNotifier;

import org.junit.runner.Description;

/**
 * Base class for test runners.
 */
public abstract class TestRunnerBase extends Runner implements Describable {
    /**
     * Run the tests for this runner.
     * @param notifier notified of events while tests are being run
     */
    public abstract void run(RunNotifier notifier);

    public int testCount() {
        return getDescription().testCount();
    }

    /**
     * @return a description of the runner
     */
    @Override
    public abstract Description getDescription();
}
