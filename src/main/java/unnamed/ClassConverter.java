/*
 * Contract for converting a value, paired with a test of which classes it accepts.
 */
package unnamed;

public interface ClassConverter {
    boolean supports(Class<?> clazz);
    Object convert(Object value);
}
