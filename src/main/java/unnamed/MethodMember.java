/*
 * Wraps one reflected Method so the AnnotatedMember base can handle it like any other member.
 * Name, declaring class, modifiers and annotations come straight from the Method, and its return
 * type stands as the member's type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/** A method of a test class (as JUnit's FrameworkMethod). */
public class MethodMember extends AnnotatedMember<MethodMember> {
    private final Method method;

    public MethodMember(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    public String getName() {
        return method.getName();
    }

    @Override
    public String getName3() {
        return getName();
    }

    public Class<?> getReturnType() {
        return method.getReturnType();
    }

    /** Calls the method, rethrowing what it throws rather than the reflection wrapper. */
    public Object invoke(Object target, Object... params) throws Throwable {
        try {
            return method.invoke(target, params);
        } catch (InvocationTargetException e) {
            // Callers see the exception the method itself threw. IllegalAccessException and
            // IllegalArgumentException from invoke still pass through unchanged.
            throw e.getTargetException();
        }
    }

    @Override
    public boolean hasSameName(MethodMember other) {
        // Two methods match only when their names and their parameter types in order are equal, so
        // overloads differ. Return types are not compared.
        return other.getName().equals(getName())
                && Arrays.equals(other.method.getParameterTypes(), method.getParameterTypes());
    }

    @Override
    public Class<?> getDeclaringClass() {
        return method.getDeclaringClass();
    }

    @Override
    public int getModifiers() {
        return method.getModifiers();
    }

    @Override
    public Class<?> getType() {
        return getReturnType();
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return method.getAnnotation(annotationType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return method.getAnnotations();
    }
}
