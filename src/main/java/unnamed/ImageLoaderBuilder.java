/*
 * Collects optional caching, pooling, listener and engine components through chained setters, then
 * build3 fills each field still null with a default and hands the full set to the ImageLoader2
 * constructor. Defaults depend on one another, so build3 resolves memorySizeCalculator before the
 * pools and resource cache sized from it, and resolves the cache factories before the
 * ComponentRegistry2 built from them. Boolean switches become marker components in optionsBuilder,
 * which build3 turns into one ComponentRegistry shared by the ListenerRegistry and ImageLoader2.
 * Defaults are written back into the fields, so a second build3 call reuses them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
  /**
   * Keyed by data class: registering the same class again replaces the earlier transcoder, and a
   * null transcoder is stored as given.
   */
  private final Map<Class<?>, ResourceTranscoder2<?, ?>> typeConverters = new ArrayMap<>();
  private final ComponentRegistry.Builder optionsBuilder = new ComponentRegistry.Builder();
  private ConnectivityMonitorFactory requestListeners;
  private ImageLoader2.EngineBuilder requestManagerFactory;
  private DiskCache.Factory2 connectivityFactory;
  private ResourceCallbacks resourceCallbacks;
  /**
   * May stay null; build3 passes it to ListenerRegistry unchanged.
   */
  @Nullable private ListenerRegistry.Listener diskCacheListener;
  private ComponentRegistry2 diskCacheFactory;
  private BitmapPool2 bitmapPool;
  /**
   * Null until the first addRequestListener; build3 swaps it for an unmodifiable view, so adding a
   * listener after build3 throws UnsupportedOperationException.
   */
  @Nullable private List<RequestListener<Object>> requestListenerList;
  private boolean isDiskCacheFlag;
  private int logLevel;
  private CacheFactory diskCacheFactoryHolder;
  private CacheFactory memoryCacheFactory;
  private MemorySizeCalculator memorySizeCalculator;
  private CacheFactory arrayPoolFactory;
  private ArrayPool bitmapPoolFactory;

  /**
   * Log level starts at Log.INFO, and the default engine builder returns a fresh ImageEngine on
   * every build call.
   */
  public ImageLoaderBuilder() {
    this.logLevel = android.util.Log.INFO;
    this.requestManagerFactory = new ImageLoader2.EngineBuilder() {
              @Override
              @NonNull
              public ImageEngine build() {
                return new ImageEngine();
              }
          };
  }

  /**
   * Listeners keep insertion order and duplicates are not filtered.
   */
  @NonNull
  public ImageLoaderBuilder addRequestListener(@NonNull RequestListener<Object> listener) {
    if (this.requestListenerList == null) {
      this.requestListenerList = new ArrayList<>();
    }

    this.requestListenerList.add(listener);
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setMemoryCacheFactory(@Nullable CacheFactory memoryCacheFactory) {
    this.memoryCacheFactory = memoryCacheFactory;
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setErrorHandler(
      @Nullable ConnectivityMonitorFactory requestListeners) {
    this.requestListeners = requestListeners;
    return this;
  }

  public ImageLoaderBuilder setDebugEnabled(boolean debug) {
    this.optionsBuilder.putComponent(new DebugOption(), debug);
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setDiskCacheEnabled(boolean isDiskCacheFlag) {
    this.isDiskCacheFlag = isDiskCacheFlag;
    return this;
  }

  /**
   * The stored flag is true only when enabled and running on API 29 (Q) or later; enable=true on
   * API 28 stores false.
   */
  public ImageLoaderBuilder setHardwareBitmapsEnabled(boolean enable) {
    this.optionsBuilder.putComponent(
        new HardwareBitmapOption(), enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    return this;
  }

  public ImageLoaderBuilder setAnimationsEnabled(boolean enabled) {
    this.optionsBuilder.putComponent(new AnimationOption(), enabled);
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setResourceCallbacks(@Nullable ResourceCallbacks resourceCallbacks) {
    this.resourceCallbacks = resourceCallbacks;
    return this;
  }

  /**
   * Log.VERBOSE is 2 and Log.ERROR is 6, so values 2 to 6 are accepted; Log.ASSERT (7) throws and
   * leaves the previous level in place.
   */
  @NonNull
  public ImageLoaderBuilder setLogLevel(int logLevel) {
    if (logLevel >= android.util.Log.VERBOSE && logLevel <= android.util.Log.ERROR) {
      this.logLevel = logLevel;
      return this;
    } else {
      throw new IllegalArgumentException("Log level must be one of Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, or Log.ERROR");
    }
  }

  /**
   * Delegates to setBitmapMemoryFactory, so it fills diskCacheFactoryHolder, not the
   * memoryCacheFactory field.
   */
  @Deprecated
  public ImageLoaderBuilder setOldMemoryCacheFactory(@Nullable CacheFactory memoryCacheFactory) {
    return this.setBitmapMemoryFactory(memoryCacheFactory);
  }

  public ImageLoaderBuilder setEngineFactory(ComponentRegistry2 factory) {
    this.diskCacheFactory = factory;
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setBitmapMemoryFactory(@Nullable CacheFactory factory) {
    this.diskCacheFactoryHolder = factory;
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setNetworkFactory(@Nullable DiskCache.Factory2 networkFactory) {
    this.connectivityFactory = networkFactory;
    return this;
  }

  /**
   * The calculator is built immediately, so later changes to the passed builder do not reach this
   * instance.
   */
  @NonNull
  public ImageLoaderBuilder setMemoryCacheFactoryFromSupplier(
      @NonNull MemorySizeCalculator.Builder builder) {
    return this.setMemorySizeCalculator(builder.build());
  }

  @NonNull
  public ImageLoaderBuilder setMemorySizeCalculator(
      @Nullable MemorySizeCalculator memorySizeCalculator) {
    this.memorySizeCalculator = memorySizeCalculator;
    return this;
  }

  @NonNull
  public ImageLoaderBuilder setArrayPoolFactory(@Nullable CacheFactory arrayPoolFactory) {
    this.arrayPoolFactory = arrayPoolFactory;
    return this;
  }

  /**
   * Replaces the default from the constructor and any earlier setDefaultRequestOptions call.
   */
  @NonNull
  public ImageLoaderBuilder setEngineSupplier(
      @NonNull ImageLoader2.EngineBuilder requestManagerFactory) {
    this.requestManagerFactory = Preconditions2.checkNotNull(requestManagerFactory);
    return this;
  }

  /**
   * Resolves defaults in dependency order and constructs the loader; appComponents and
   * manifestParser pass through untouched.
   */
  @NonNull
  public ImageLoader2 build3(@NonNull Context context, List<ModuleDescriptor> appComponents, AppModule manifestParser) {
    if (this.diskCacheFactoryHolder == null) {
      this.diskCacheFactoryHolder = CacheFactory.createBitmapMemoryFactory();
    }

    if (this.memoryCacheFactory == null) {
      this.memoryCacheFactory = CacheFactory.createMemoryCacheFactory();
    }

    if (this.arrayPoolFactory == null) {
      this.arrayPoolFactory = CacheFactory.createArrayPoolFactory();
    }

    // Must come before the pool and cache defaults below, which read their sizes from this
    // calculator.
    if (this.memorySizeCalculator == null) {
      this.memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
    }

    if (this.requestListeners == null) {
      this.requestListeners = new NullConnectivityMonitorFactory();
    }

    // Only a positive size gets a real pool; a size of 0 falls back to NoopBitmapPool.
    if (this.bitmapPool == null) {
      int size = this.memorySizeCalculator.getBitmapPoolSize();
      if (size > 0) {
        this.bitmapPool = new SizedBitmapPool(size);
      } else {
        this.bitmapPool = new NoopBitmapPool();
      }
    }

    // Unlike the bitmap pool, no size check is made here; the calculator's value is passed as is.
    if (this.bitmapPoolFactory == null) {
      this.bitmapPoolFactory = new SizedArrayPool(this.memorySizeCalculator.getArrayPoolSize());
    }

    if (this.resourceCallbacks == null) {
      this.resourceCallbacks = new LruResourceCache(this.memorySizeCalculator.getResourceCacheSize());
    }

    if (this.connectivityFactory == null) {
      this.connectivityFactory = new InternalCacheFactory(context);
    }

    // Only built when setEngineFactory supplied nothing; a supplied ComponentRegistry2 means the
    // cache factories, resourceCallbacks, connectivityFactory and isDiskCacheFlag resolved above
    // are not fed into it.
    if (this.diskCacheFactory == null) {
      this.diskCacheFactory = new ComponentRegistry2(this.resourceCallbacks, this.connectivityFactory, this.memoryCacheFactory, this.diskCacheFactoryHolder, CacheFactory.createEngineCacheFactory(), this.arrayPoolFactory, this.isDiskCacheFlag);
    }

    // An absent list becomes an empty list so ImageLoader2 never receives null here.
    if (this.requestListenerList == null) {
      this.requestListenerList = Collections.emptyList();
    } else {
      this.requestListenerList = Collections.unmodifiableList(this.requestListenerList);
    }

    // Options are frozen at this point; toggles set after build3 do not affect the returned
    // loader.
    ComponentRegistry options = this.optionsBuilder.build();
    ListenerRegistry requestListenerRegistry = new ListenerRegistry(this.diskCacheListener, options);
    return new ImageLoader2(context, this.diskCacheFactory, this.resourceCallbacks, this.bitmapPool, this.bitmapPoolFactory, requestListenerRegistry, this.requestListeners, this.logLevel, this.requestManagerFactory, this.typeConverters, this.requestListenerList, appComponents, manifestParser, options);
  }

  @NonNull
  public ImageLoaderBuilder setBitmapPoolFactory(@Nullable ArrayPool bitmapPoolFactory) {
    this.bitmapPoolFactory = bitmapPoolFactory;
    return this;
  }

  public void setDiskCacheListener(@Nullable ListenerRegistry.Listener diskCacheListener) {
    this.diskCacheListener = diskCacheListener;
  }

  @NonNull
  public ImageLoaderBuilder setBitmapPoolSizeFactory(@Nullable BitmapPool2 bitmapPool) {
    this.bitmapPool = bitmapPool;
    return this;
  }

  /**
   * A non-null options object is returned as the same instance on every build call; null yields a
   * new ImageEngine each time.
   */
  @NonNull
  public ImageLoaderBuilder setDefaultRequestOptions(@Nullable ImageEngine options) {
    return this.setEngineSupplier(new ImageLoader2.EngineBuilder() {
              @Override
              @NonNull
              public ImageEngine build() {
                return options == null ? new ImageEngine() : options;
              }
          });
  }

  @NonNull
  public <T> ImageLoaderBuilder registerTypeConverter(@NonNull Class<T> dataClass,
      @Nullable ResourceTranscoder2<?, T> transcoder) {
    this.typeConverters.put(dataClass, transcoder);
    return this;
  }

  public static final class AnimationOption implements ComponentRegistry.Component {
  }

  public static final class DebugOption implements ComponentRegistry.Component {
  }

  public static final class HardwareBitmapOption implements ComponentRegistry.Component {
  }

  /**
   * Unlike the other markers, this component carries an int value fixed at construction.
   */
  public static final class LevelOption implements ComponentRegistry.Component {
    public final int level;

    public LevelOption(int level) {
      this.level = level;
    }
  }

  public static final class PrivateOption implements ComponentRegistry.Component {
    /**
     * The private constructor means only code inside ImageLoaderBuilder can create this component.
     */
    private PrivateOption() {
    }
  }

  public static final class ResetOption implements ComponentRegistry.Component {
  }
}
