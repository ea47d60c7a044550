package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Options;

/**
 * Turns a model into a UrlKey, then hands loading to the URL loader. Keys can be cached by model
 * and size.
 */
public abstract class UrlModelLoader<Model> implements ModelLoader<Model, InputStream> {

  private final ModelLoader<UrlKey, InputStream> modelLoader;
  @Nullable private final DimensionCache<Model, UrlKey> modelCache;

  /**
   * Without a cache, getUrl and getHeaders run on every buildLoadData call.
   */
  public UrlModelLoader(ModelLoader<UrlKey, InputStream> urlLoader) {
    this(urlLoader, null);
  }

  public UrlModelLoader(
      ModelLoader<UrlKey, InputStream> urlLoader, @Nullable
      DimensionCache<Model, UrlKey> modelCache) {
    this.modelLoader = urlLoader;
    this.modelCache = modelCache;
  }

  /**
   * Extracts the URL from a given model and returns it.
   *
   * <p>If an {@link DimensionCache} is not provided, this method will be called once per retrieval.
   *
   * @param model The model to retrieve a URL from.
   */
  public abstract String getUrl(Model model, int width, int height, Options options);

  /**
   * Returns a list of alternate URLs that can be used to load the corresponding image at the given
   * width and height.
   *
   * <p>Subclasses should override this method if the given model can be represented by more than
   * one unique url.
   *
   * @param model The model to load.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options The load options.
   * @see #getUrl(Object, int, int, Options)
   */
  public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  /**
   * Returns {@link Headers2} to be used with {@link #getUrl(Object, int, int, Options)} to construct
   * a {@link UrlKey}.
   *
   * <p>The default implementation returns {@link Headers2#DEFAULT}.
   *
   * @param model The model representing the resource at the url from {@link #getUrl(Object, int,
   *     int, Options)}
   * @param width The width in pixels
   * @param height The height in pixels
   */
  @Nullable
  public Headers2 getHeaders(Model model, int width, int height, Options options) {
    return Headers2.DEFAULT;
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    // The cache key is model, width and height only. Loads that differ only in options share a
    // cached UrlKey.
    UrlKey url = modelCache != null ? modelCache.get(model, width, height) : null;
    if (url == null) {
      String stringUrl = getUrl(model, width, height, options);
      // A null or empty URL means this model cannot be loaded here; null is returned, not an
      // exception.
      if (TextUtils.isEmpty(stringUrl)) {
        return null;
      }
      url = new UrlKey(stringUrl, getHeaders(model, width, height, options));
      if (modelCache != null) {
        // Only freshly built keys are stored; a cache hit skips getUrl and getHeaders entirely.
        modelCache.put(model, width, height, url);
      }
    }

    // Alternate URLs are requested on every call, even when the main key came from the cache.
    List<String> alternateUrls = getAlternateUrls(model, width, height, options);
    LoadData<InputStream> result = modelLoader.buildLoadData(url, width, height, options);
    // With alternates present, a new LoadData keeps the delegate's source key and fetcher. A null
    // delegate result is returned unchanged and the alternates are dropped.
    return result != null && !alternateUrls.isEmpty()
        ? new LoadData<>(result.sourceKey, toHeaders(alternateUrls), result.fetcher)
        : result;
  }

  /**
   * Alternate keys are built from the URL alone, without the headers used for the main key.
   */
  private static List<CacheKey2> toHeaders(Collection<String> urls) {
    List<CacheKey2> headers = new ArrayList<>(urls.size());
    for (String url : urls) {
      headers.add(new UrlKey(url));
    }
    return headers;
  }
}
