package unnamed;

import java.io.File;

/**
 * A {@link DiskCache} that does not cache anything.
 */
public class NoOpCache implements DiskCache {

  /**
   * A {@link DiskCache.Factory2} for {@link NoOpCache}.
   */
  public static final class Factory2 implements DiskCache.Factory2 {

    @Override
    public DiskCache build() {
      return new NoOpCache();
    }
  }

  @Override
  public File get(CacheKey2 key) {
    // Always null: nothing is ever stored, so every lookup misses.
    return null;
  }

  @Override
  public void delete(CacheKey2 key) {}

  @Override
  public void clear() {}

  /**
   * The listener is dropped and never called.
   */
  @Override
  public void put(CacheKey2 key, Writer2 listener) {}

}
