/*
 * JUnit statement that invokes each before method on the target in list order, then evaluates the
 * wrapped statement. If a before method throws, the exception propagates and next is never
 * evaluated.
 */
package unnamed;

import org.junit.runners.model.FrameworkMethod;

import java.util.List;

public class RunBeforesStatement extends Statement {
    private final Statement next;

    private final Object target;

    private final List<FrameworkMethod> befores;

    public RunBeforesStatement(Statement next, List<FrameworkMethod> befores, Object target) {
        this.next = next;
        this.befores = befores;
        this.target = target;
    }

    @Override
    public void evaluate() throws Throwable {
        for (FrameworkMethod before : befores) {
            before.invokeExplosively(target);
        }
        next.evaluate();
    }
}
