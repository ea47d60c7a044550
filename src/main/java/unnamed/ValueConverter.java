/*
 * Pairs a class check with a conversion of a value to a reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter {
    boolean supports(Class<?> clz);
    Object convert(Object value,Type type);
}
