/*
 * Serves a fixed, non-empty byte array as a non-network data source: open sets a read window from
 * the spec's position and optional length, read copies bytes from that window and advances it, and
 * close ends the transfer if one was started. Open must come before any read, since the window
 * fields it sets are shared with read.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.util.Assertions;

/** A {@link DataSource} for reading from a byte array. */
public final class ByteArrayDataSource extends BaseDataSource {
    private @Nullable Uri uri;
    /**
     * Set only after open succeeds, so close reports the end of a transfer only for a transfer
     * that was started, and only once.
     */
    private boolean opened;

  /**
   * readPosition is the next index in data to copy from, and bytesRemaining is how many bytes are
   * left in the open window.
   */
  private int bytesRemaining, readPosition;
    private final byte[] data;

  /**
   * Constructs a new data source that reads from {@code data}.
   *
   * @param data The data to be read.
   */
  public ByteArrayDataSource(byte[] data) {
    super(/* isNetwork= */ false);
      Assertions.checkNotNull(data);

      Assertions.checkArgument(data.length > 0);

    this.data = data;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
      uri = dataSpec.uri;
    transferInitializing(dataSpec);
      // A position equal to data.length is allowed and gives an empty window, so the first read
      // reports end of input.
      if (dataSpec.position > data.length) {
      // Read position out of range.
      throw new DataSourceException(2008);
    }
      readPosition = (int) dataSpec.position;
    bytesRemaining = data.length - readPosition;
      // Example: with 10 bytes and position 4, 6 bytes are left; a spec length of 3 trims that to
      // 3.
      if (dataSpec.length != C.LENGTH_UNSET) {
        bytesRemaining = (int) Math.min(bytesRemaining, dataSpec.length);
    }

    opened = true;
    transferStarted(dataSpec);
      return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : bytesRemaining;
  }

  @Override
    public int read(byte[] buffer, int offset, int readLength) {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return C.RESULT_END_OF_INPUT;
    }

      int bytesRead = Math.min(readLength, bytesRemaining);
      System.arraycopy(data, readPosition, buffer, offset, bytesRead);
    readPosition += bytesRead;
    bytesRemaining -= bytesRead;
      bytesTransferred(bytesRead);
    return bytesRead;
  }

  @Override
  public @Nullable Uri getUri() {
    return uri;
  }

  @Override
  public void close() {
    if (opened) {
      opened = false;
      transferEnded();
    }
    uri = null;
  }
}
