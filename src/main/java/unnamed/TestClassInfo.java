/*
 * Reuses JUnit's internal TestClass lookup to return the methods annotated @BeforeClass and
 * @AfterClass as lists.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.internal.runners.TestClass;

/** A test class's static before/after methods. */
public class TestClassInfo extends TestClass {
    public TestClassInfo(Class<?> klass) {
        super(klass);
    }

    public List<Method> getBefores() {
        return getAnnotatedMethods(BeforeClass.class);
    }

    public List<Method> getAfters() {
        return getAnnotatedMethods(AfterClass.class);
    }
}
