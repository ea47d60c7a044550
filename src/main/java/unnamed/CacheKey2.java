package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Interface for objects that can be digested into repeatable keys.
 */
public interface CacheKey2 {
  /**
   * CHARSET is derived from this name, so changing it changes both.
   */
  String CHARSET_NAME = "UTF-8";
  /**
   * The Java platform must always support UTF-8, so this lookup cannot fail at class
   * initialization.
   */
  Charset CHARSET = Charset.forName(CHARSET_NAME);

  /**
   * Digests the object using the provided {@link java.security.MessageDigest}. The resulting hash
   * might not be unique, so a combination of the {@link #equals(Object)} and {@link #hashCode()}
   * methods must be implemented.
   *
   * @param messageDigest the provided instance to update with the unique bytes
   */
  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  /**
   * Compares two {@link CacheKey2} objects returning true if both are equivalent.
   */
  @Override
  boolean equals(Object o);

  /**
   * Retrieves the hashcode for an object.
   */
  @Override
  int hashCode();
}
