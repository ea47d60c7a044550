package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

/**
 * A factory that builds {@link DataFetcher DataFetchers} for loading data for arbitrary models.
 *
 * @param <Model> The type of the model (the object that identifies how to fetch the data).
 * @param <Data> The type of the data that is loaded.
 */
public interface ModelLoader<Model, Data> {

  /**
   * Holds a key identifying the source of the data, a set of alternate keys for that source, and a
   * {@link DataFetcher} that can be used to fetch the data.
   *
   * @param <Data> The type of data that will be loaded.
   */
  class LoadData<Data> {
    /** A unique key identifying where the data was found. */
    public final CacheKey2 sourceKey;

    /** Equivalent keys for the source. */
    public final List<CacheKey2> alternateKeys;

    /** A class that can be used to fetch data corresponding to the model. */
    public final DataFetcher<Data> fetcher;

    /**
     * For sources with no alternate keys; delegates with an empty list, so alternateKeys is always
     * a list, not null.
     */
    public LoadData(@NonNull CacheKey2 sourceKey, @NonNull DataFetcher<Data> fetcher) {
      this(sourceKey, Collections.<CacheKey2>emptyList(), fetcher);
    }

    /**
     * alternateKeys lists other keys for the same source; an empty list means the source is known
     * by sourceKey alone.
     */
    public LoadData(
        @NonNull CacheKey2 sourceKey,
        @NonNull List<CacheKey2> alternateKeys,
        @NonNull DataFetcher<Data> fetcher) {
      // All three fields are final and assigned once here, each from Preconditions2.checkNotNull,
      // in declaration order.
      this.sourceKey = Preconditions.checkNotNull(sourceKey);
      this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
      this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }

  /**
   * Optionally returns a {@link LoadData} for the given model.
   *
   * @param model The model to load data for.
   * @param width The width in pixels of the ideal resource to load.
   * @param height The height in pixels of the ideal resource to load.
   * @param options A map of options to apply to whatever is being loaded.
   */
  @Nullable
  LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options);

  /**
   * Returns true if this ModelLoader is capable of producing a LoadData for the given model. A true
   * response does not guarantee that the LoadData will be non-null.
   *
   * @param model The model that will potentially be loaded.
   */
  boolean handles(@NonNull Model model);
}
