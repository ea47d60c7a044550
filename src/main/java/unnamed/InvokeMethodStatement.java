/*
 * Statement whose evaluation calls the wrapped JUnit FrameworkMethod on target; invokeExplosively
 * rethrows the method's own exception.
 */
package unnamed;

import org.junit.runners.model.FrameworkMethod;

public class InvokeMethodStatement extends Statement {
    private final FrameworkMethod method;
    private final Object target;

    public InvokeMethodStatement(FrameworkMethod method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override 
    public void evaluate() throws Throwable {
        method.invokeExplosively(target);
    }
}
