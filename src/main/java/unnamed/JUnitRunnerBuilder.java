package unnamed;

import org.junit.runners.model.InitializationError;

/**
 * A TestRunnerBuilder that returns a ClassTestRunner for the given test class
 */
public class JUnitRunnerBuilder implements TestRunnerBuilder {

    @Override
    public TestRunnerBase runnerForClass(TestClassSpec testClass) throws InitializationError {
        // Each call creates a new runner; nothing is cached.
        return new ClassTestRunner(testClass);
    }
}
