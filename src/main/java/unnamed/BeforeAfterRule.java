/*
 * Adapts JUnit's TestRule so a subclass only overrides before() and after(). apply wraps each test
 * so before runs first and after runs in a finally block, even when the test throws.
 */
package unnamed;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import org.junit.runner.Description;

public abstract class BeforeAfterRule implements TestRule
{
    private Statement wrapStatement(final Statement statement) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // If before() throws, the try is never entered, so after() is not called.
                BeforeAfterRule.this.before();
                try {
                    statement.evaluate();
                }
                finally {
                    BeforeAfterRule.this.after();
                }
            }
        };
    }

    @Override
    public Statement apply(final Statement base, final Description description) {
        return this.wrapStatement(base);
    }

    public void before() throws Throwable {
    }

    public void after() {
    }
}
