package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.internal.ReflectiveTypeFinder;

/**
 * @param <T>
 *         type of object accepted by this matcher
 */
public abstract class ClassMatcher<T> extends BaseMatcher<T> {
    private static final ReflectiveTypeFinder MATCHES_SAFELY_METHOD = new ReflectiveTypeFinder("matchesSafely", 1, 0);

    private final Class<?> expectedType;

    /**
     * This constructor detects expected type at runtime using reflection.
     */
    public ClassMatcher() {
        this(MATCHES_SAFELY_METHOD);
    }

    /**
     * @param expectedType
     *         the type that values must be an instance of
     */
    public ClassMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    /**
     * @param method
     *         descriptor used to find the expected type from this class
     */
    public ClassMatcher(ReflectiveTypeFinder method) {
        this.expectedType = method.findExpectedType(getClass());
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object value) {
        return value != null && expectedType.isInstance(value) && matchesSafely((T) value);
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final void describeMismatch(Object value, Description description) {
        if (value == null) {
            super.describeMismatch(value, description);
        } else if (!expectedType.isInstance(value)) {
            description.appendText("was a ")
                       .appendText(value.getClass().getName())
                       .appendText(" (")
                       .appendValue(value)
                       .appendText(")");
        } else {
            describeMismatchSafely((T) value, description);
        }
    }

    /**
     * Checks a value that is already known to be of the expected type.
     * Subclasses should implement this.
     *
     * @param type
     *         the value to check
     *
     * @return {@code true} if the value matches, otherwise {@code false}
     */
    @SuppressWarnings("JavadocReference")
    public abstract boolean matchesSafely(T type);

    /**
     * Subclasses should override this. The default implementation simply
     * calls the superclass's describeMismatch.
     *
     * @param type
     *         The item that failed to match
     * @param mismatchDescription
     *         the description to be built or appended to
     */
    @SuppressWarnings("unused")
    public void describeMismatchSafely(T type, Description mismatchDescription) {
        super.describeMismatch(type, mismatchDescription);
    }
}
