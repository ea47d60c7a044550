package unnamed;

import java.util.Collections;
import java.util.Map;

public class MapStringResolver extends NameRemapper {

    private final Map<String, String> entries;

    public MapStringResolver(String key, String value) {
        this.entries = Collections.singletonMap(key, value);
    }

    public MapStringResolver(Map<String, String> entries) {
        this.entries = entries;
    }

    @Override
    public String lookup(String key) {
        return this.entries.get(key);
    }

    @Override
    public String resolveSuffixed(String className, String fieldName) {
        String result = this.lookup('.' + className + fieldName);
        return result != null ? result : className;
    }

    @Override
    public String resolveQualified(String qualifier, String className, String fieldName) {
        String result = this.lookup(qualifier + '.' + className);
        return result != null ? result : className;
    }

    @Override
    public String resolveNested(String className, String nestedType, String fieldName) {
        String result = this.lookup(className + '.' + nestedType + fieldName);
        return result != null ? result : nestedType;
    }

}
