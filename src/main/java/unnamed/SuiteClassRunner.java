package unnamed;

import org.junit.runner.notification.RunNotifier;

import org.junit.runner.Description;

public class SuiteClassRunner extends TestRunnerBase {
    private final Class<?> testClass;

    /**
     * Creates a new instance
     *
     * @param testClass The test class represented by this runner.
     */
    public SuiteClassRunner(Class<?> testClass) {
        this.testClass = testClass;
    }

    @Override public void run(RunNotifier notifier) {
        // do not actually run any tests
        notifier.fireTestIgnored(getDescription());
    }

    @Override public Description getDescription() {
        return Description.createSuiteDescription(testClass);
    }
}
