/*
 * Converts enum constants to their declared names and back, for any class that is an Enum subtype.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Handles Java enums.
 *
 */
public final class EnumTypeAdapter implements ValueConverter, ClassConverter {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object convert(Object object) {
        return (( Enum ) object).name();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object convert(Object value, Type toType) {
        // Lookup by name is exact and case-sensitive, and Enum.valueOf throws
        // IllegalArgumentException when no constant of toType matches.
        return Enum.valueOf(( Class ) toType, value.toString());
    }

}
