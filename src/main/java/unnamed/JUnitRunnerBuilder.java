package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.RunnerBuilder;

import org.junit.runners.model.InitializationError;

/**
 * A TestRunnerBuilder that returns a ClassTestRunner for the given test class
 */
public class JUnitRunnerBuilder extends RunnerBuilder {

    @Override
    public Runner runnerForClass(Class<?> testClass) throws InitializationError {
        // Each call creates a new runner; nothing is cached.
        return new BlockJUnit4ClassRunner(testClass);
    }
}
