package unnamed;

import org.junit.runner.Description;

/**
 * Base class for test runners.
 */
public abstract class TestRunnerBase implements Describable {
    /**
     * Run the tests for this runner.
     * @param notifier notified of events while tests are being run
     */
    public abstract void run(FailureNotifier notifier);

    public int testCount2() {
        return getDescription().testCount();
    }

    /**
     * @return a description of the runner
     */
    @Override
    public abstract Description getDescription();
}
