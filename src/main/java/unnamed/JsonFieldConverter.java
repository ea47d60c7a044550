/*
 * Wraps FieldPathResolver with a matcher that accepts JSONObject and its subclasses and returns
 * the match unchanged, so a found object comes back as itself, not as a copy.
 */
package unnamed;

import org.json.JSONObject;

/** Finds the JSON an ad SDK's object holds: searches its fields, up to a depth, for a JSONObject (FieldPathResolver). */
public class JsonFieldConverter implements ClassConverter {
    private static final Converter<Object> JSON = new Converter<Object>() {
        @Override
        public boolean canConvert(Class<?> type) {
            return JSONObject.class.isAssignableFrom(type);
        }

        @Override
        public Object convert(Object original, Class<?> clazz) {
            return original;
        }
    };

    private final FieldPathResolver resolver;

    public JsonFieldConverter(int maxDepth) {
        resolver = new FieldPathResolver(maxDepth);
    }

    @Override
    public boolean supports(Class<?> clazz) {
        // Claims every class, so this converter is tried for any value.
        return true;
    }

    @Override
    public Object convert(Object value) {
        // Null returns null without calling the resolver.
        return value == null ? null : resolver.resolve(value, JSON);
    }
}
