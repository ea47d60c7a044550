/*
 * Holds the eight parts of a request key in final fields, all set once by the constructor. The
 * transformations map and options are stored as given, so later changes to them show through this
 * key.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.util.Map;

/** The key of one resource request, as RequestFactory makes it: model, signature, size, transformations, classes and options. */
public class RequestKey {
    private final Object model;
    private final CacheKey2 signature;
    private final int width;
    private final int height;
    private final Map<Class<?>, ResourceTransformation<?>> transformations;
    private final Class<?> resourceClass;
    private final Class<?> transcodeClass;
    private final Options options;

    /**
     * Arguments are stored without null or range checks.
     */
    public RequestKey(Object model, CacheKey2 signature, int width, int height,
                      Map<Class<?>, ResourceTransformation<?>> transformations, Class<?> resourceClass,
                      Class<?> transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }
}
