/*
 * Declares a file cache keyed by CacheKey2, with a lookup that may return null, writes through a
 * Writer2 callback, and removal of one entry or all entries.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
  interface Factory2 {
    /**
     * Evaluates to 262,144,000 bytes, which is 250 MiB; like every interface field, it is
     * implicitly public, static and final.
     */
    int maxSize = 250 * 1024 * 1024;
    String directoryName = "image_manager_disk_cache";

    @Nullable
    DiskCache build();
  }

  interface Writer2 {
    boolean write(@NonNull File file);
  }

  @Nullable
  File get(CacheKey2 key);

  void put(CacheKey2 key, Writer2 writer);

  void delete(CacheKey2 key);

  void clear();
}
