/*
 * An ExoPlayer TrackOutput that drains sample bytes from the extractor without keeping them.
 * Format and metadata callbacks are ignored. Reader input is pulled through a fixed scratch
 * buffer, and data already held in a ParsableByteArray is skipped in place.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.DataReader;

public final class BufferedTrackOutput implements TrackOutput {

  /**
   * Scratch space that is overwritten on each read; its contents are never examined.
   */
  private final byte[] sampleBuffer;

  public BufferedTrackOutput() {
    sampleBuffer = new byte[4096];
  }

  @Override
  public void format(Format format) {
    // Do nothing.
  }

  @Override
  public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
      throws IOException {
    // Caps each read at the buffer size: with length 10000 at most 4096 bytes are consumed, and
    // the smaller count is returned.
    int bytesToRead = Math.min(sampleBuffer.length, length);
    int readBytes = input.read(sampleBuffer, /* offset= */ 0, bytesToRead);
    // -1 signals end of input; it is passed through only when the caller allows it, otherwise
    // EOFException is thrown.
    if (readBytes == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return readBytes;
  }

  @Override
  public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
    // Advancing the read position by length consumes the sample without copying it.
    data.skipBytes(length);
  }

  @Override
  public void sampleMetadata(
      long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
    // Do nothing.
  }

}
