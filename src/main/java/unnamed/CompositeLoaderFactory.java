package unnamed;

public final class CompositeLoaderFactory implements LoaderFactory {

  /**
   * Creates a new {@link CompositeLoader}.
   *
   * @param loaders The {@link Loader2}s that will be wrapped by the {@link CompositeLoader}.
   * @return The newly created {@link Loader2}.
   */
  @Override
  public Loader2 createLoader(Loader2... loaders) {
    // Every call makes a new wrapper around the given loaders, with no checks here.
    return new CompositeLoader(loaders);
  }
}
