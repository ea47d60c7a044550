package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import javax.crypto.Cipher;
import com.google.android.exoplayer2.upstream.crypto.AesFlushingCipher;
import com.google.android.exoplayer2.util.Util;

/** A {@link DataSink} that encrypts data as it's written to it. */
public final class CipherDataSink implements DataSink {

  private final DataSink wrappedSink;
  private final byte[] secretKey;
  @Nullable private final byte[] scratch;

  @Nullable private AesFlushingCipher cipher;

  /**
   * Creates an instance that encrypts the data with the given {@code secretKey}.
   *
   * @param secretKey The key to encrypt the data written to the instance.
   * @param wrappedDataSink The wrapped {@link DataSink}.
   */
  public CipherDataSink(byte[] secretKey, DataSink wrappedDataSink) {
    this(secretKey, wrappedDataSink, /* scratch= */ null);
  }

  /**
   * Like {@link #CipherDataSink(byte[], DataSink)} but with a scratch array provided by the
   * caller.
   *
   * @param scratch A scratch array to be used for encryption.
   */
  public CipherDataSink(byte[] secretKey, DataSink wrappedDataSink, @Nullable byte[] scratch) {
    wrappedSink = wrappedDataSink;
    this.secretKey = secretKey;
    this.scratch = scratch;
  }

  @Override
  public void open(DataSpec dataSpec) throws IOException {
    wrappedSink.open(dataSpec);
    // The nonce depends only on dataSpec.key, so equal keys always produce equal nonces.
    // A new cipher is built on every open, so state never carries over from an earlier spec.
    cipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, secretKey, dataSpec.key, dataSpec.uriPositionOffset + dataSpec.position);
  }

  @Override
  public void close() throws IOException {
    // Cleared before the wrapped sink closes, so the cipher is discarded even if that close
    // throws.
    cipher = null;
    wrappedSink.close();
  }

  @Override
  public void write(byte[] data, int offset, int length) throws IOException {
    if (scratch == null) {
      // Without scratch, the whole range goes through the cipher's update and is then written from
      // data itself.
      Util.castNonNull(cipher).updateInPlace(data, offset, length);
      wrappedSink.write(data, offset, length);
    } else {
      // Use scratch to limit the maximum number of bytes processed at a time.
      int bytesProcessed = 0;
      while (bytesProcessed < length) {
        // Example: length 10 with a 4-byte scratch gives chunks of 4, 4 and 2. A length of 0
        // writes nothing.
        int chunkSize = Math.min(length - bytesProcessed, scratch.length);
        Util.castNonNull(cipher)
            .update(data, offset + bytesProcessed, chunkSize, scratch, /* outOffset= */ 0);
        wrappedSink.write(scratch, /* offset= */ 0, chunkSize);
        bytesProcessed += chunkSize;
      }
    }
  }
}
