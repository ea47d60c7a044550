/*
 * Wraps a supplied test Runnable with a class's static setup and teardown methods, reporting each
 * error they throw to the RunNotifier as a failure of the given Description. evaluate runs the
 * befores in order and runs the test only if all of them returned normally. The afters run from a
 * finally block, so they run whether setup failed or not. A throwing before stops the remaining
 * befores and the test, while each after is guarded on its own.
 */
package unnamed;

import org.junit.runner.notification.RunNotifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;

/**
 * Runs the static before and after methods of a test class around a test.
 *
 */
@Deprecated
public class BeforeAfterRunner {

    private RunNotifier notifier;

    private TestClassInfo testClass;

    private Description description;

    private final Runnable test;

    public BeforeAfterRunner(RunNotifier notifier, TestClassInfo testClass, Description description, Runnable test) {
        this.notifier = notifier;
        this.testClass = testClass;
        this.description = description;
        this.test = test;
    }

    /**
     * Invokes each method with a null receiver, so the befores must be static. Unwrapping
     * InvocationTargetException lets the method's own exception be classified: an assumption
     * violation ends setup without reporting anything, and any other throwable is reported and
     * then turned into FailedBefore.
     */
    private void runBefores() throws FailedBefore {
        try {
            try {
                List<Method> befores = testClass.getBefores();
                for (Method before : befores)
                    before.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (AssumptionViolatedException e) {
            throw new FailedBefore();
        } catch (Throwable e) {
            addFailure(e);
            throw new FailedBefore();
        }
    }

    private void runAfters() {
        List<Method> afters = testClass.getAfters();
        // A failing after is reported and the loop continues, so one broken teardown does not skip
        // the ones after it.
        for (Method after : afters) {
            try {
                after.invoke(null);
            } catch (InvocationTargetException e) {
                addFailure(e.getTargetException());
            } catch (Throwable e) {
                addFailure(e);
            }
        }
    }

    public void addFailure(Throwable targetException) {
        notifier.fireTestFailure(new Failure(description, targetException));
    }

    public void evaluate() {
        try {
            // FailedBefore is swallowed because its cause was already reported or was an
            // assumption. Exceptions from the test itself are not caught here and propagate once
            // the afters have run.
            runBefores();
            runTest();
        } catch (FailedBefore e) {
        } finally {
            runAfters();
        }
    }

    public void runTest() {
        test.run();
    }
}
