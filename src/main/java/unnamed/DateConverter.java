/*
 * Maps Date values, including Date subclasses, to epoch milliseconds and back.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements ValueConverter, ClassConverter {

  @Override
  public final boolean supports(Class<?> typeToSerialize) {
    return Date.class.isAssignableFrom(typeToSerialize);
  }

  @Override
  public final Object convert(Object value) {
    Date date = (Date) value;
    return date.getTime();
  }

  @Override
  public final Object convert(Object value, Type typeToSerialize) {
    // Unboxing a null Long throws NullPointerException; a value that is not a Long throws
    // ClassCastException.
    Long date = (Long) value;
    return new Date(date);
  }
}
