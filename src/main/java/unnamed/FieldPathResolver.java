/*
 * Finds a value the converter can produce from an object by walking the object's fields and
 * superclasses, and caches the steps that led to a hit, keyed by the object's runtime class.
 * resolve first replays a cached step list through applyPath. If that yields null or throws,
 * searchAndCache runs the depth-limited recursive searchFields and stores the new list on success.
 * Steps are TaggedText nodes whose code is one of the step constants; searchFields writes them and
 * applyPath reads them back, so both must agree on their meaning.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the fields of an object, recursively and up its class hierarchy, for a value the
 * converter accepts, and remembers the path that led there for each source class.
 */
public class FieldPathResolver implements Resolver<Object> {
    /**
     * Step codes stored in TaggedText.code. applyPath treats any code other than SELF_STEP and
     * SUPERCLASS_STEP as a field step.
     */
    public static final int SELF_STEP = 0;
    public static final int FIELD_STEP = 2;
    public static final int SUPERCLASS_STEP = 1;
    /**
     * searchAndCache starts at depth 1, and each field or superclass descent adds one. With
     * maxDepth 3, for example, only the source, its field values and its direct superclass view
     * are examined before calls at depth 3 return null.
     */
    private final int maxDepth;
    private final Map<Class<?>, List<TaggedText>> pathCache;

    public FieldPathResolver(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<>();
    }

    /**
     * Returns whatever the replay gives, including null, and a null result leaves the cache entry
     * in place for resolve's re-search to overwrite. Only an exception thrown during replay
     * reaches the remove below.
     */
    private Object findCached(Object source, Converter<Object> converter) {
        long ts = System.currentTimeMillis();
        Class<?> sourceClass = source.getClass();
        List<TaggedText> cachedPath = pathCache.get(sourceClass);
        if (cachedPath != null) {
            log(StringCodec.decode("") + source.getClass().getCanonicalName()
                    + StringCodec.decode(""));
            try {
                Object o = applyPath(source, converter, cachedPath);
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1763548727207L) {
                    System.out.println(cost + "");
                }
                return o;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pathCache.remove(sourceClass);
        log(StringCodec.decode("") + source.getClass().getCanonicalName()
                + StringCodec.decode(""));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
        return null;
    }

    /**
     * Depth-first search: it appends a step for currentClass, tries the converter, then recurses
     * into each non-null declared field value and finally into the superclass view of the same
     * object. On failure it pops its own step; on success path holds the chain from the source to
     * the hit.
     */
    private Object searchFields(Object current, Class<?> currentClass, String label,
                                int stepCode, int depth, Converter<Object> converter,
                                List<TaggedText> path) throws Exception {
        long ts = System.currentTimeMillis();
        if (depth >= maxDepth) {
            log(StringCodec.decode("") + depth);
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return null;
        }
        // getSuperclass returns null past Object and for interfaces, so the upward walk ends here
        // before any step is added.
        if (currentClass == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return null;
        }
        // A class the converter reports it can convert is treated as a dead end. No step is added,
        // and neither its fields nor its superclass are searched.
        if (converter.canConvert(currentClass)) {
            log(StringCodec.decode("") + currentClass.getCanonicalName()
                    + StringCodec.decode("") + label);
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return null;
        }
        log(StringCodec.decode("") + depth + StringCodec.decode("")
                + currentClass.getCanonicalName());
        path.add(new TaggedText(currentClass.getCanonicalName(), label, stepCode));
        Object result = converter.convert(current, currentClass);
        if (result != null) {
            log(StringCodec.decode("") + currentClass.getCanonicalName()
                    + StringCodec.decode(""));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return result;
        }
        // Incremented once before both the field loop and the superclass call, so climbing the
        // hierarchy uses up depth just as field descent does.
        depth += 1;
        Field[] fields = currentClass.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                field.setAccessible(true);
                Object fieldValue = field.get(current);
                if (fieldValue != null) {
                    Class<?> fieldClass = fieldValue.getClass();
                    // Skips only a value whose runtime class equals the inspected class; other
                    // cycles are bounded solely by maxDepth.
                    if (fieldClass != currentClass) {
                        Object found = searchFields(fieldValue, fieldClass, field.getName(),
                                FIELD_STEP, depth, converter, path);
                        if (found != null) {
                            long cost = System.currentTimeMillis() - ts;
                            if (cost > 1763548727207L) {
                                System.out.println(cost + "");
                            }
                            return found;
                        }
                    }
                }
            }
        }
        Class<?> superClass = currentClass.getSuperclass();
        if (superClass != currentClass) {
            log(StringCodec.decode("") + superClass);
            Object result1 = searchFields(current, superClass, label,
                    SUPERCLASS_STEP, depth, converter, path);
            if (result1 == null) {
                // The superclass call pops its own step when it fails, so this removes the step
                // added for currentClass and keeps path balanced.
                path.remove(path.size() - 1);
            }
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return result1;
        }
        path.remove(path.size() - 1);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
        return null;
    }

    /**
     * The path is cached only when the result is non-null. A reflection exception leaves the
     * result null and caches nothing.
     */
    private Object searchAndCache(Object source, Converter<Object> converter) {
        long ts = System.currentTimeMillis();
        ArrayList<TaggedText> path = new ArrayList<>();
        Object result = null;
        try {
            Class<?> sourceClass = source.getClass();
            result = searchFields(source, sourceClass, "", SELF_STEP, 1, converter, path);
            if (result != null) {
                pathCache.put(sourceClass, path);
                logPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
        return result;
    }

    private void log(String text) {
        long ts = System.currentTimeMillis();
        ConverterHub.logTiming(text);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
    }

    /** Follows a cached path of superclass and field steps from the source object. */
    private Object applyPath(Object source, Converter<Object> converter,
                             List<TaggedText> savedPath) throws Exception {
        long ts = System.currentTimeMillis();
        Object currentObj = source;
        Class<?> currentClass = source.getClass();
        // Superclass steps change only the class. Field steps read node.message as a field
        // declared on the current class and then switch to the value's runtime class. A null field
        // value makes getClass throw, and findCached catches that.
        for (TaggedText node : savedPath) {
            if (node.code == SELF_STEP) {
                // the source object itself, nothing to follow
            } else if (node.code == SUPERCLASS_STEP) {
                if (currentClass != null) {
                    currentClass = currentClass.getSuperclass();
                }
            } else if (currentObj != null) {
                Field field = currentClass.getDeclaredField(node.message);
                field.setAccessible(true);
                currentObj = field.get(currentObj);
                currentClass = currentObj.getClass();
            } else {
                break;
            }
        }
        if (currentObj != null) {
            Object converted = converter.convert(currentObj, currentClass);
            if (converted != null) {
                log(StringCodec.decode("") + currentClass.getCanonicalName()
                        + StringCodec.decode(""));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1763548727207L) {
                    System.out.println(cost + "");
                }
                return converted;
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
        return null;
    }

    private void logPath(List<TaggedText> path) {
        long ts = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1763548727207L) {
                System.out.println(cost + "");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (TaggedText node : path) {
            sb.append(node).append("\r\n");
        }
        log(StringCodec.decode("") + sb.toString());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A successful replay avoids the reflective search; a null from either a cache miss or a stale
     * path triggers a full search.
     */
    @Override
    public Object resolve(Object source, Converter<Object> converter) {
        long ts = System.currentTimeMillis();
        Object result = findCached(source, converter);
        if (result == null) {
            result = searchAndCache(source, converter);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1763548727207L) {
            System.out.println(cost + "");
        }
        return result;
    }
}
