package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.InitializationError;

public class ParallelRunnerBuilder extends BaseRunnerBuilder {
    private final boolean parallelClasses;
    private final boolean parallelMethods;

    private static TestRunnerBase parallelize(TestRunnerBase runner) {
        if (runner instanceof ParentRunner) {
            ((ParentRunner) runner).setScheduler(new TaskPoster() {
                private final ExecutorService executor = Executors.newCachedThreadPool();

                
                @Override
                public void post(Runnable statement) {
                    executor.submit(statement);
                }

                
                @Override
                public void cancel() {
                    try {
                        executor.shutdown();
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

    public static BaseRunnerBuilder forClasses() {
        return new ParallelRunnerBuilder(true, false);
    }

    public static BaseRunnerBuilder forMethods() {
        return new ParallelRunnerBuilder(false, true);
    }

    
    @Override
    public TestRunnerBase runnerForClass(RunnerBuilder submeth, Class<?> testClass) throws Throwable {
        TestRunnerBase runner = super.runnerForClass(submeth, testClass);
        if (parallelMethods) {
            runner = parallelize(runner);
        }
        return runner;
    }

    
    @Override
    public TestRunnerBase createRunners(RunnerBuilder meth, Class<?>[] dpt) throws InitializationError {
        TestRunnerBase runner = super.createRunners(meth, dpt);
        if (parallelClasses) {
            runner = parallelize(runner);
        }
        return runner;
    }
}
