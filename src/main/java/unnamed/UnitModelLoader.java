package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A simple model loader that loads a model directly as the resource it represents.
 *
 * @param <Model> The type of the model represented by the resource.
 */
@SuppressWarnings("WeakerAccess")
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {

  /**
   * The loader holds no state, so one raw instance is cast to any type parameter.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static final UnitModelLoader<?> INSTANCE = new UnitModelLoader();

  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final Factory<?> INSTANCE = new Factory();

    /**
     * Public constructor kept for compatibility; getInstance returns the shared instance.
     */
    @Deprecated
    public Factory() { }

    // Suppressing generic type issues.
    @SuppressWarnings("unchecked")
    public static <T> Factory<T> getInstance() {
      return (Factory<T>) INSTANCE;
    }

    @NonNull
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      // Ignores multiFactory and always returns the shared loader.
      return UnitModelLoader.getInstance();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  @Deprecated
  public UnitModelLoader() { }

  // Suppressing generic type issues.
  @SuppressWarnings("unchecked")
  public static <T> UnitModelLoader<T> getInstance() {
    return (UnitModelLoader<T>) INSTANCE;
  }

  @Override
  public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
      @NonNull Options options) {
    // The model serves as both the key source and the data; width, height and options are ignored.
    return new LoadData<>(new ObjectKey(model), new ObjectDataFetcher<>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    // Accepts every model.
    return true;
  }

  /**
   * A data fetcher that just returns the model itself as the data.
   * @param <Model> The type of the model (and the data).
   */
  public static class ObjectDataFetcher<Model> implements DataFetcher<Model> {
    private final Model model;

    public ObjectDataFetcher(Model model) {
      this.model = model;
    }

    // Suppressing unchecked cast warning.
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<Model> getDataClass() {
      // Returns the runtime class, which may be a subclass of Model; a null model throws
      // NullPointerException.
      return (Class<Model>) model.getClass();
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataFetcher.DataCallback<? super Model> callback) {
      // Delivers the model synchronously on the calling thread, so cancel has nothing to stop.
      callback.onDataReady(model);
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // The data is the in-memory model itself, reported as LOCAL.
      return DataSource.LOCAL;
    }
  }
}
