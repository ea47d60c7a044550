/*
 * Accumulates bytes only while open: startTarget opens it when the given type matches targetType
 * and rewinds size to 3, append copies into data and grows it as needed, and discardPadding trims
 * the tail, closes it and marks it discarded. reset closes it and clears that mark. data[0] to
 * data[2] keep a 0, 0, 1 prefix, because appends start at index 3.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Collects the bytes of a single target type between {@link #startTarget} and
 * {@link #discardPadding}. The first three bytes hold a start code prefix.
 */
public final class TrackOutputBuffer {
  private final int targetType;

  public byte[] data;
  public int size;
  private boolean hasDiscarded;
  private boolean open;

  public TrackOutputBuffer(int targetType, int discardInitialDataSize) {
    this.targetType = targetType;
    data = new byte[discardInitialDataSize + 3];
    // Indices 0 and 1 are already zero from allocation, and copies keep all three prefix bytes.
    data[2] = 1;
  }

  public void append(byte[] dataBuffer, int offset, int limit) {
    if (!open) {
      return;
    }
    int sampleSize = limit - offset;
    if (data.length < size + sampleSize) {
      // Grows to twice the needed length, e.g. size 10 plus 6 bytes into a length of 12 gives 32.
      data = Arrays.copyOf(data, (size + sampleSize) * 2);
    }
    System.arraycopy(dataBuffer, offset, data, size, sampleSize);
    size += sampleSize;
  }

  public boolean isDiscarded() {
    return hasDiscarded;
  }

  public boolean discardPadding(int sampleDiscardPadding) {
    if (!open) {
      return false;
    }
    // Trims that many bytes from the end, e.g. size 20 with padding 4 leaves 16.
    size -= sampleDiscardPadding;
    open = false;
    hasDiscarded = true;
    return true;
  }

  public void reset() {
    open = false;
    hasDiscarded = false;
  }

  public void startTarget(int discardInitialDataSize) {
    Assertions.checkState(!open);
    // A non-matching type leaves the buffer closed, so the following appends and discardPadding
    // are ignored.
    open = discardInitialDataSize == targetType;
    if (open) {
      // Restarting at 3 keeps the prefix and drops any earlier payload.
      size = 3;
      hasDiscarded = false;
    }
  }
}
