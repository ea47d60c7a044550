/*
 * Converter for any Set target: convert accepts only a value whose class is exactly a and builds a
 * HashSet by converting each element through e.a against the set's element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.alipay.sdk.m.g.e;

import org.json.alipay.a;

public final class SetTypeAdapter implements ValueConverter {

	@Override
	public final boolean supports(Class<?> outType) {
		if (Set.class.isAssignableFrom(outType)) {
			return true;
		}
		return false;
	}

	@Override
	public final Object convert(Object value, Type type) {
		// Exact class match, so subclasses give null; a null value throws here.
		if (!value.getClass().equals(a.class)) {
			return null;
		}
		final a array = (a) value;
		// HashSet, so element order is lost and equal converted elements collapse.
		final Collection<Object> set = new HashSet<Object>();
		// element type of the target set, Object when not parameterized
		final Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
				: Object.class;
		for (int i = 0; i < array.a(); ++i) {
			set.add(e.a(array.a(i), elementType));
		}
		return set;
	}
}
