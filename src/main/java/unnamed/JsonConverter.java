/*
 * Turns an object into a JSON string in two stages. First, toJsonCompatible runs the object
 * through a fixed, ordered list of converters. Then toJson picks an output form from the class of
 * the result. Null input gives null at both stages, and a result that is neither simple, a
 * Collection nor a Map raises IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverter {

    private static List<ClassConverter> converters;

    static {
        // Order matters: the first converter that supports the class and returns non-null wins, so
        // a later entry is consulted only when earlier ones decline.
        converters = new ArrayList<>();
        converters.add(new BasicValueProvider());
        converters.add(new EnumTypeAdapter());
        converters.add(new DateConverter());
        converters.add(new MapValueProvider());
        converters.add(new ObjectValueProvider());
        converters.add(new EnumValueProvider());
        converters.add(new FallbackValueProvider());
    }

    @SuppressWarnings("unchecked")
    public static String toJson(Object input) {
        if (input == null) {
            return null;
        }
        Object jsonObject = toJsonCompatible(input);
        // Simple values are rendered from their toString() through b.d instead of being wrapped in
        // an object or array.
        if (com.alipay.sdk.m.h.a.a(jsonObject.getClass()))
            return b.d(jsonObject.toString());
        // Collections are handed to a and maps to b; in both cases the text returned is the
        // constructed object's toString().
        if (Collection.class.isAssignableFrom(jsonObject.getClass())) {
            List list = (List) jsonObject;
            return new a(list).toString();
        }
        if (Map.class.isAssignableFrom(jsonObject.getClass())) {
            Map p = (Map) jsonObject;
            return new b(p).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + jsonObject.getClass());
    }

    /**
     * Converts the input with the first registered converter that supports its class
     * and returns a non-null result.
     */
    public static Object toJsonCompatible(Object input){
        if (input == null) {
            return null;
        }
        for (ClassConverter classConverter : converters) {
            if (classConverter.supports(input.getClass())) {
                Object convert = classConverter.convert(input);
                if(convert != null) {
                    return convert;
                }
            }
        }
        // This is also reached when every supporting converter returned null.
        throw new IllegalArgumentException("Unsupported Class : " + input.getClass());
    }
}
