/*
 * Caches instances in a ConcurrentHashMap keyed by class, so even concurrent first requests
 * construct each class only once.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out one instance per class, made with its no-arg constructor the first time it is asked for. */
public final class InstanceFactory {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private InstanceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> cls) {
        return (T) INSTANCES.computeIfAbsent(cls, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible constructor becomes an IllegalStateException and
                // nothing is cached, so the next call tries again.
                throw new IllegalStateException(e);
            }
        });
    }
}
