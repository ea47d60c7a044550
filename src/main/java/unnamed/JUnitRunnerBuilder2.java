/*
 * Builds a SuiteClassRunner for classes assignable to JUnit's Suite and returns null for any other
 * class, meaning this builder supplies none.
 */
package unnamed;

import org.junit.runners.Suite;
import org.junit.runners.model.RunnerBuilder;

public class JUnitRunnerBuilder2 extends RunnerBuilder {
    @Override 
    public TestRunnerBase runnerForClass(Class<?> clazz) throws Throwable {
        if (isSuiteClass(clazz)) {
            return new SuiteClassRunner(clazz);
        }
        return null;
    }

    public boolean isSuiteClass(Class<?> clazz) {
        return Suite.class.isAssignableFrom(clazz);
    }
}
