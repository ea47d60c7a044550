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

/** Context wrapper around the application context that holds shared loading components. */
public class RequestContext extends ContextWrapper {
  @VisibleForTesting
  public static final ResourceTranscoder2<?, ?> defaultTranscoder = new IdentityTranscoder<>();

  private final ArrayPool arrayPool;
  private final List<RequestListener<Object>> requestListeners;
  private final Map<Class<?>, ResourceTranscoder2<?, ?>> transcoderRegistry;
  private final ComponentRegistry2 dataFetcherRegistry;
  private final ComponentRegistry requestOptionsFactory;
  private final Suppliers.Provider<Registry> registryProvider;
  private final ImageLoader2.EngineBuilder engineBuilder;
  private final ViewTargetFactory targetFactoryProvider;
  private final int logLevel;

  @GuardedBy("this")
  @Nullable
  private ImageEngine component;

  public RequestContext(
      @NonNull Context base,
      @NonNull ArrayPool arrayPool,
      @NonNull Suppliers.Provider<Registry> registryProvider,
      @NonNull ViewTargetFactory targetFactoryProvider,
      @NonNull ImageLoader2.EngineBuilder engineBuilder,
      @NonNull Map<Class<?>, ResourceTranscoder2<?, ?>> transcoderRegistry,
      @NonNull List<RequestListener<Object>> requestListeners,
      @NonNull ComponentRegistry2 dataFetcherRegistry,
      @NonNull ComponentRegistry requestOptionsFactory,
      int logLevel) {
    // Only the application context is wrapped, so an Activity or other short-lived context passed
    // as base is not kept by this object.
    super(base.getApplicationContext());
    this.arrayPool = arrayPool;
    this.targetFactoryProvider = targetFactoryProvider;
    this.engineBuilder = engineBuilder;
    this.requestListeners = requestListeners;
    this.transcoderRegistry = transcoderRegistry;
    this.dataFetcherRegistry = dataFetcherRegistry;
    this.requestOptionsFactory = requestOptionsFactory;
    this.logLevel = logLevel;
    // The provider is stored through Suppliers.memoize, and getRegistry always reads this wrapper
    // rather than the provider passed in.
    this.registryProvider = Suppliers.memoize(registryProvider);
  }

  @NonNull
  public <X> ViewTarget<ImageView, X> buildTarget(
      @NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
    return targetFactoryProvider.buildTarget(imageView, transcodeClass);
  }

  @NonNull
  public ComponentRegistry2 getDataFetcherRegistry() {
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

  /**
   * Built lazily on first call; the lock on this instance keeps concurrent callers from building
   * two engines, and later calls return the same one.
   */
  public synchronized ImageEngine getOrCreateComponent() {
    if (component == null) {
      component = engineBuilder.build().toEngine();
    }
    return component;
  }

  /**
   * Returns the {@link ResourceTranscoder2} registered for the given class. If there is no exact
   * entry, the last entry whose key is a supertype of the class is used, and if none matches, the
   * default one.
   *
   * @param resourceClass The class to look up.
   * @param <T> The type of the looked-up class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @NonNull
  public <T> ResourceTranscoder2<?, T> getTranscoder(@NonNull Class<T> resourceClass) {
    ResourceTranscoder2<?, T> result =
        (ResourceTranscoder2<?, T>) transcoderRegistry.get(resourceClass);
    if (result == null) {
      // Without an exact key, every entry is scanned and the last assignable key in the map's
      // iteration order wins, so that order decides between overlapping supertypes.
      for (Map.Entry<Class<?>, ResourceTranscoder2<?, ?>> e : transcoderRegistry.entrySet()) {
        if (e.getKey().isAssignableFrom(resourceClass)) {
          result = (ResourceTranscoder2<?, T>) e.getValue();
        }
      }
    }
    // Falls back to defaultTranscoder, so this method never returns null.
    if (result == null) {
      result = (ResourceTranscoder2<?, T>) defaultTranscoder;
    }
    return result;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @NonNull
  public Registry getRegistry() {
    return registryProvider.get();
  }
}
