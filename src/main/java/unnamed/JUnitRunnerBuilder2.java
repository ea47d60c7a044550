package unnamed;

public class JUnitRunnerBuilder2 extends RunnerBuilder {
    @Override 
    public TestRunnerBase runnerForClass(Class<?> clazz) throws Throwable {
        if (isSuiteClass(clazz)) {
            return new SuiteClassRunner(clazz);
        }
        return null;
    }

    public boolean isSuiteClass(Class<?> clazz) {
        return SuiteBase.class.isAssignableFrom(clazz);
    }
}
