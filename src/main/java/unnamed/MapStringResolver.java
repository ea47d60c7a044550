/*
 * An ASM Remapper that renames by looking names up in a string map. The map is either a single
 * key/value pair or a map the caller supplies. The overrides below build a lookup key from their
 * arguments and, when nothing matches, return one of those arguments unchanged.
 */
package unnamed;

import org.objectweb.asm.commons.Remapper;

import java.util.Collections;
import java.util.Map;

public class MapStringResolver extends Remapper {

    private final Map<String, String> entries;

    public MapStringResolver(String key, String value) {
        this.entries = Collections.singletonMap(key, value);
    }

    public MapStringResolver(Map<String, String> entries) {
        this.entries = entries;
    }

    @Override
    public String map(String key) {
        return this.entries.get(key);
    }

    @Override
    public String mapInvokeDynamicMethodName(String className, String fieldName) {
        // Key is '.' + className + fieldName. On a miss, className (the first argument) comes
        // back, so with no entries the name is unchanged.
        String result = this.map('.' + className + fieldName);
        return result != null ? result : className;
    }

    @Override
    public String mapFieldName(String qualifier, String className, String fieldName) {
        // Key is qualifier + '.' + className. For example, with entries {"a.b" -> "c"},
        // ("a","b",x) gives "c", while ("a","z",x) misses and gives "z".
        String result = this.map(qualifier + '.' + className);
        return result != null ? result : className;
    }

    @Override
    public String mapMethodName(String className, String nestedType, String fieldName) {
        // On a miss this returns nestedType, the second argument, not className.
        String result = this.map(className + '.' + nestedType + fieldName);
        return result != null ? result : nestedType;
    }

}
