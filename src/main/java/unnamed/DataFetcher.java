package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides data of the given type, T, and releases it when no longer needed.
 * @param <T> the type of Data provided.
 */
public interface DataFetcher<T> {

  /**
   * Must not return null; reports read failures as IOException.
   */
  @NonNull
  T fetch() throws IOException;

  /**
   * Releases whatever fetch acquired.
   */
  void cleanup();

  /**
   * An interface for providing a single {@link DataFetcher} for the given data class.
   */
  interface DataFetcherFactory<T> {

    /**
     * Get the Class of data handled by the generated fetcher.
     *
     * @return the type of Class that the returned fetcher can fetch from.
     */
    @NonNull
    Class<T> getDataClass();

    /**
     * Builds a fetcher for the given non-null model.
     */
    @NonNull
    DataFetcher<T> buildFetcher(@NonNull T model);

  }
}
