package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A key for the disk cache built from a signature, a last modified time and a version.
 */
public class CacheKey implements CacheKey2 {
  @NonNull
  private final String signature;
  private final int version;
  private final long lastModified;

  /**
   * Constructor for the key.
   *
   * @param signature A nullable string; null is stored as an empty string.
   * @param lastModified The last modified time stamp.
   * @param version The version.
   */
  public CacheKey(@Nullable String signature,long lastModified,int version) {
    // Null and empty signatures therefore give equal keys and equal digests.
    this.signature = signature == null ? "" : signature;
	this.lastModified = lastModified;
	this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheKey that = (CacheKey) o;
    if (this.lastModified != that.lastModified){
		return false;
	}
	if (this.version != that.version){
		return false;
	}
	if (!this.signature.equals(that.signature)){
		return false;
	}
	return true;
}

  @Override
  public int hashCode() {
    int result = signature.hashCode();
	// Folds the 64-bit time into 32 bits by XORing its two halves, as Long.hashCode does.
	result = 31 * result + (int)(lastModified ^ (lastModified>>>32));
    result = 31 * result + version;
    return result;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
	  // 12 bytes, big-endian: 8 for lastModified, then 4 for version. Reordering them changes
	  // every digest.
	  byte[] dataBytes = ByteBuffer.allocate(Long.BYTES + Integer.BYTES)
        .putLong(lastModified)
        .putInt(version)
        .array();
    messageDigest.update(dataBytes);
    // The signature goes last, after the fixed-size prefix.
    messageDigest.update(signature.getBytes(CHARSET));
  }
}
