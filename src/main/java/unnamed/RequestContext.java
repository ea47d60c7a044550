/*
 * Wraps the application context of the Context it receives and hands out the loading components it
 * was built with. Two values are produced on demand. The RequestOptions from the
 * Glide.RequestOptionsFactory is built once under the instance lock and then shared, and the
 * Registry comes from a memoizing supplier on first use. getTranscoder resolves TransitionOptions
 * per class by exact key, then supertype key, then a shared default.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.GlideSuppliers;

/** Context wrapper around the application context that holds shared loading components. */
public class RequestContext extends ContextWrapper {
  /**
   * A single static instance, returned by getTranscoder to every caller whose class matches no
   * key.
   */
  @VisibleForTesting
  public static final TransitionOptions<?, ?> defaultTranscoder = new GenericTransitionOptions<>();

  private final ArrayPool arrayPool;
  private final List<RequestListener<Object>> requestListeners;
  private final Map<Class<?>, TransitionOptions<?, ?>> transcoderRegistry;
  private final Engine dataFetcherRegistry;
  private final ComponentRegistry requestOptionsFactory;
  private final GlideSuppliers.GlideSupplier<Registry> registryProvider;
  private final Glide.RequestOptionsFactory engineBuilder;
  private final ImageViewTargetFactory targetFactoryProvider;
  private final int logLevel;

  /**
   * Null until the first getOrCreateComponent call; only that synchronized method reads or writes
   * it.
   */
  @GuardedBy("this")
  @Nullable
  private RequestOptions component;

  public RequestContext(
      @NonNull Context base,
      @NonNull ArrayPool arrayPool,
      @NonNull GlideSuppliers.GlideSupplier<Registry> registryProvider,
      @NonNull ImageViewTargetFactory targetFactoryProvider,
      @NonNull Glide.RequestOptionsFactory engineBuilder,
      @NonNull Map<Class<?>, TransitionOptions<?, ?>> transcoderRegistry,
      @NonNull List<RequestListener<Object>> requestListeners,
      @NonNull Engine dataFetcherRegistry,
      @NonNull ComponentRegistry requestOptionsFactory,
      int logLevel) {
    // Only the application context is passed up and base is not stored, so a short-lived context
    // such as an Activity is not kept alive here.
    super(base.getApplicationContext());
    this.arrayPool = arrayPool;
    this.targetFactoryProvider = targetFactoryProvider;
    this.engineBuilder = engineBuilder;
    this.requestListeners = requestListeners;
    this.transcoderRegistry = transcoderRegistry;
    this.dataFetcherRegistry = dataFetcherRegistry;
    this.requestOptionsFactory = requestOptionsFactory;
    this.logLevel = logLevel;
    // The provider is stored through GlideSuppliers.memorize, and getRegistry always reads this wrapper
    // rather than the provider passed in.
    this.registryProvider = GlideSuppliers.memorize(registryProvider);
  }

  @NonNull
  public <X> ViewTarget<ImageView, X> buildTarget(
      @NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
    return targetFactoryProvider.buildTarget(imageView, transcodeClass);
  }

  @NonNull
  public Engine getDataFetcherRegistry() {
    return dataFetcherRegistry;
  }

  public List<RequestListener<Object>> getRequestListeners() {
    return requestListeners;
  }

  public ComponentRegistry getRequestOptionsFactory() {
    return requestOptionsFactory;
  }

  @NonNull
  public ArrayPool getArrayPool() {
    return arrayPool;
  }

  public synchronized RequestOptions getOrCreateComponent() {
    if (component == null) {
      // Because the check and the assignment happen under the lock, the options are built at most
      // once per instance. lock() makes later modifying calls on this shared copy throw rather
      // than change it.
      component = engineBuilder.build().lock();
    }
    return component;
  }

  /**
   * Returns the {@link TransitionOptions} registered for the given class. If there is no exact
   * entry, the last entry whose key is a supertype of the class is used, and if none matches, the
   * default one.
   *
   * @param resourceClass The class to look up.
   * @param <T> The type of the looked-up class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @NonNull
  public <T> TransitionOptions<?, T> getTranscoder(@NonNull Class<T> resourceClass) {
    TransitionOptions<?, T> result =
        (TransitionOptions<?, T>) transcoderRegistry.get(resourceClass);
    if (result == null) {
      // Runs only when there is no exact key. Every matching entry overwrites result, so with keys
      // Drawable and Object a lookup of BitmapDrawable returns whichever of the two is iterated
      // last.
      for (Map.Entry<Class<?>, TransitionOptions<?, ?>> e : transcoderRegistry.entrySet()) {
        if (e.getKey().isAssignableFrom(resourceClass)) {
          result = (TransitionOptions<?, T>) e.getValue();
        }
      }
    }
    // Reached when no key is the class or a supertype of it; an empty map always ends here.
    if (result == null) {
      result = (TransitionOptions<?, T>) defaultTranscoder;
    }
    return result;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @NonNull
  public Registry getRegistry() {
    // The first call runs the supplier given to the constructor, and later calls return that same
    // Registry.
    return registryProvider.get();
  }
}
