package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/** Defines a span of data that may or may not be cached. */
public class CacheSpan implements Comparable<CacheSpan> {

  /** The cache key that uniquely identifies the original stream. */
  public final String key;

  /** The position of the {@link CacheSpan} in the original stream. */
  public final long position;

  /** The length of the {@link CacheSpan}, or -1 if this is an open-ended hole. */
  public final long length;

  /** Whether the {@link CacheSpan} is cached. */
  public final boolean isCached;

  /**
   * The file corresponding to this {@link CacheSpan}, or null if {@link #isCached} is false.
   */
  @Nullable public final File file;

  /** The last touch timestamp; holes created without a file use {@code -9223372036854775807L}. */
  public final long lastTouchTimestamp;

  /**
   * Creates a hole CacheSpan.
   */
  public CacheSpan(String key, long position, long length) {
    this(key, position, length, -9223372036854775807L, /* file= */ null);
  }

  public CacheSpan(String key, long position, long length, long lastTouchTimestamp, @Nullable File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    // A span counts as cached exactly when a file is given, so isCached and file never disagree.
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }
  @Override
  public int compareTo(CacheSpan another) {
    // Spans are ordered by key first, then by position within a key. Length, file and timestamp
    // are ignored, so two spans at the same key and position compare as equal.
    if (this.key.equals(another.key)) {
      long startOffsetDiff = this.position - another.position;
      // Only the sign of the difference is returned, because casting the long to int could lose
      // it. For example, a difference of 4294967296 casts to 0.
      return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
    } else {
      return this.key.compareTo(another.key);
    }
  }

  @Override
  public String toString() {
    return "[" + position + ", " + length + "]";
  }

  /** Returns whether this is an open-ended span (its length is -1). */
  public boolean isOpenEnded() {
    // A length of -1 is what marks a span as open-ended.
    return length == -1L;
  }

  /** Returns whether this is a hole span, i.e. not cached. */
  public boolean isHoleSpan() {
    return !isCached;
  }
}
