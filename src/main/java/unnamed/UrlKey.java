/*
 * Identifies a URL with optional headers for a cache; equals and hashCode combine both, and
 * toString shows only the URL.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * Cache key for a URL and the headers it is fetched with; equal URL and headers give equal keys.
 */
public class UrlKey implements CacheKey2 {
  private final String url;
  @Nullable private final Headers2 headers;

  public UrlKey(String url) {
    this(url, Headers2.DEFAULT);
  }

  public UrlKey(String url, @Nullable Headers2 headers) {
    this.url = url;
    this.headers = headers;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Headers are left out, so keys with one URL and different headers differ in memory but share
    // a disk entry.
    messageDigest.update(url.getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UrlKey)) {
      return false;
    }
    UrlKey other = (UrlKey) o;
    // Null headers equal only null headers; the one-argument constructor uses Headers2.DEFAULT
    // rather than null.
    return url.equals(other.url) && (headers == null ? other.headers == null : headers.equals(other.headers));
  }

  @Override
  public int hashCode() {
    return 31 * url.hashCode() + (headers == null ? 0 : headers.hashCode());
  }

  @Override
  public String toString() {
    return url;
  }
}
