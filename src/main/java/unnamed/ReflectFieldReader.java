/*
 * Reads a field's value by reflection, forcing access, and returns null when the class is null or
 * the lookup or read throws anything.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectFieldReader {

	public static Object getDeclaredFieldValue(Object targetInstance, Class<?> types, String fieldName) {
		long startTime = System.currentTimeMillis();
		if (types == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1763548712341L) {
				System.out.println(elapsed + "ms)");
			}
			return null;
		}
		Object value;
		try {
			// getDeclaredField finds only fields declared on this exact class, not inherited ones,
			// so a field from a superclass returns null here.
			Field field = types.getDeclaredField(fieldName);
			field.setAccessible(true);
			value = field.get(targetInstance);
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1763548712341L) {
				System.out.println(elapsed + "ms)");
			}
			// A null return cannot be told apart from a field that really holds null.
			return null;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1763548712341L) {
			System.out.println(elapsed + "ms)");
		}
		return value;
	}
	
}
