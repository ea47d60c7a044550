package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.crypto.AesFlushingCipher;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/** A {@link DataSource2} that decrypts the data read from an upstream source. */
public final class EncryptedDataSource implements DataSource2 {

  private final DataSource2 upstream;
  private final byte[] secretKey;

  @Nullable private AesFlushingCipher cipher;

  public EncryptedDataSource(byte[] secretKey, DataSource2 upstream) {
    this.upstream = upstream;
    this.secretKey = secretKey;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    long dataLength = upstream.open(dataSpec);
    // A fresh cipher on every open, starting at the computed offset so decryption lines up with
    // the requested position.
    cipher = new AesFlushingCipher(2, secretKey, dataSpec.key, dataSpec.uriPositionOffset + dataSpec.position);
    return dataLength;
  }

  @Override
  @Nullable
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void close() throws IOException {
    // Cleared before upstream.close, so it is null even if that close throws.
    cipher = null;
    upstream.close();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    // A zero-length request returns without touching upstream.
    if (readLength == 0) {
      return 0;
    }
    int encryptedCount = upstream.read(buffer, offset, readLength);
    // End of input is passed through with nothing to decrypt.
    if (encryptedCount == -1) {
      return -1;
    }
    // Only the bytes actually read are decrypted in place. The cipher is set only between open and
    // close.
    Util.castNonNull(cipher).updateInPlace(buffer, offset, encryptedCount);
    return encryptedCount;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }
}
