package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps primitive types to their wrapper types and back.
 */
@GwtIncompatible
public final class PrimitiveWrappers {
  private PrimitiveWrappers() {}

  private static final Map<Class<?>, Class<?>> primitiveToWrapper;
  private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

  static {
    // LinkedHashMap keeps registration order, which wrapperTypes() and primitiveTypes() promise.
    // With the default load factor, a capacity of 16 holds the nine entries without resizing,
    // since the threshold is 12.
    Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<Class<?>, Class<?>>(16);
    Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<Class<?>, Class<?>>(16);

    register(primToWrap, wrapToPrim, Boolean.TYPE, Boolean.class);
    register(primToWrap, wrapToPrim, Byte.TYPE, Byte.class);
    register(primToWrap, wrapToPrim, Character.TYPE, Character.class);
    register(primToWrap, wrapToPrim, Double.TYPE, Double.class);
    register(primToWrap, wrapToPrim, Float.TYPE, Float.class);
    register(primToWrap, wrapToPrim, Integer.TYPE, Integer.class);
    register(primToWrap, wrapToPrim, Long.TYPE, Long.class);
    register(primToWrap, wrapToPrim, Short.TYPE, Short.class);
    // Registering void means wrap(void.class) returns Void.class and isWrapperType(Void.class) is
    // true.
    register(primToWrap, wrapToPrim, Void.TYPE, Void.class);

    // Only these unmodifiable views are kept, so the tables stay fixed after class initialisation.
    primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
    wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
  }

  /**
   * Each pair is written to both maps at once, which keeps them exact inverses of each other.
   */
  private static void register(
      Map<Class<?>, Class<?>> primToWrap, Map<Class<?>, Class<?>> wrapToPrim, Class<?> prim, Class<?> wrap) {
    primToWrap.put(prim, wrap);
    wrapToPrim.put(wrap, prim);
  }

  /**
   * Returns the corresponding wrapper type of {@code type} if it is a primitive type; otherwise
   * returns {@code type} itself.
   *
   * <pre>
   *     wrap(int.class) == Integer.class
   *     wrap(Integer.class) == Integer.class
   *     wrap(String.class) == String.class
   * </pre>
   */
  public static <T> Class<T> wrap(Class<T> type) {
    // Rejects null up front. Otherwise get(null) would return null and the method would hand null
    // back.
    Preconditions.checkNotNull(type);

    // The cast holds because each primitive maps only to its own wrapper class.
    @SuppressWarnings("unchecked")
    Class<T> wrapped = (Class<T>) primitiveToWrapper.get(type);
    // Any type that is not a primitive, including wrappers and other classes, is returned
    // unchanged.
    return (wrapped == null) ? type : wrapped;
  }

  /**
   * Returns an unmodifiable set of all nine primitive-wrapper types (including {@link Void}), in
   * registration order.
   */
  public static Set<Class<?>> wrapperTypes() {
    return wrapperToPrimitive.keySet();
  }

  /**
   * Returns an unmodifiable set of all nine primitive types (including {@code void}), in
   * registration order.
   */
  public static Set<Class<?>> primitiveTypes() {
    return primitiveToWrapper.keySet();
  }

  /**
   * Returns {@code true} if {@code type} is one of the nine primitive-wrapper types, such as {@link
   * Integer}.
   *
   * @see Class#isPrimitive
   */
  public static boolean isWrapperType(Class<?> type) {
    // Void.class counts as a wrapper type here.
    return wrapperToPrimitive.containsKey(Preconditions.checkNotNull(type));
  }

  /**
   * Returns the corresponding primitive type of {@code type} if it is a wrapper type; otherwise
   * returns {@code type} itself.
   *
   * <pre>
   *     unwrap(Integer.class) == int.class
   *     unwrap(int.class) == int.class
   *     unwrap(String.class) == String.class
   * </pre>
   */
  public static <T> Class<T> unwrap(Class<T> type) {
    Preconditions.checkNotNull(type);

    @SuppressWarnings("unchecked")
    Class<T> unwrapped = (Class<T>) wrapperToPrimitive.get(type);
    // Primitives and any class that is not a wrapper are returned unchanged.
    return (unwrapped == null) ? type : unwrapped;
  }
}
