/*
 * A JUnit Computer that can run a suite's classes concurrently, or the methods inside each class.
 * getSuite and getRunner first build runners as usual and then, depending on the matching flag,
 * pass them to parallelize. parallelize swaps in a scheduler that submits each child statement to
 * a thread pool and waits for all of them in finished. forClasses and forMethods each turn on one
 * mode only.
 */
package unnamed;

import org.junit.runner.Computer;
import org.junit.runner.Runner;
import org.junit.runners.ParentRunner;
import org.junit.runners.model.RunnerBuilder;
import org.junit.runners.model.RunnerScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.InitializationError;

public class ParallelRunnerBuilder extends Computer {
    private final boolean parallelClasses;
    private final boolean parallelMethods;

    /**
     * A runner that is not a ParentRunner is returned unchanged and keeps its own way of running.
     */
    private static Runner parallelize(Runner runner) {
        if (runner instanceof ParentRunner) {
            ((ParentRunner) runner).setScheduler(new RunnerScheduler() {
                // Each parallelized runner gets its own cached pool, which starts new threads as
                // needed instead of queuing work.
                private final ExecutorService executor = Executors.newCachedThreadPool();

                
                @Override
                public void schedule(Runnable statement) {
                    executor.submit(statement);
                }

                
                @Override
                public void finished() {
                    try {
                        executor.shutdown();
                        // This waits with no practical time limit, so finished returns only after
                        // every submitted child is done. If the wait is interrupted, the trace is
                        // printed and finished returns early.
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace(System.err);
                    }
                }
            });
        }
        return runner;
    }

    public ParallelRunnerBuilder(boolean parallelClasses, boolean parallelMethods) {
        this.parallelClasses = parallelClasses;
        this.parallelMethods = parallelMethods;
    }

    public static Computer forClasses() {
        return new ParallelRunnerBuilder(true, false);
    }

    public static Computer forMethods() {
        return new ParallelRunnerBuilder(false, true);
    }

    
    @Override
    public Runner getRunner(RunnerBuilder submeth, Class<?> testClass) throws Throwable {
        Runner runner = super.getRunner(submeth, testClass);
        // getRunner is called once per test class, so method-level parallelism applies inside each
        // class separately.
        if (parallelMethods) {
            runner = parallelize(runner);
        }
        return runner;
    }

    
    @Override
    public Runner getSuite(RunnerBuilder meth, Class<?>[] dpt) throws InitializationError {
        Runner runner = super.getSuite(meth, dpt);
        // Only the suite runner is parallelized here, so its test classes run concurrently.
        if (parallelClasses) {
            runner = parallelize(runner);
        }
        return runner;
    }
}
