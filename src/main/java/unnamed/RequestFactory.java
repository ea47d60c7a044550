/*
 * Builds a RequestKey by passing every argument unchanged, in the same order, to its constructor;
 * each call makes a new key and nothing is checked or kept.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.util.Map;

public class RequestFactory {
  public RequestKey create(
      Object model,
      CacheKey2 signature,
      int width,
      int height,
      Map<Class<?>, ResourceTransformation<?>> appliedOptions,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      Options options) {
    return new RequestKey(
        model,
        signature,
        width,
        height,
        appliedOptions,
        resourceClass,
        transcodeClass,
        options);
  }
}
