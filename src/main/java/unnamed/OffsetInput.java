/*
 * Shifts the reported positions and the length of a wrapped input down by startOffset, while all
 * other calls are forwarded unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

public final class OffsetInput extends ForwardingExtractorInput {
  private final long startOffset;
  public OffsetInput(ExtractorInput input, long startOffset) {
    super(input);
    // The wrapped input must already be at or past startOffset, so getPosition starts
    // non-negative.
    Assertions.checkArgument(input.getPosition() >= startOffset);
    this.startOffset = startOffset;
  }

  
  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - startOffset;
  }

  
  @Override
  public long getLength() {
    return super.getLength() - startOffset;
  }

  
  @Override
  public long getPosition() {
    return super.getPosition() - startOffset;
  }

  
  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    // Example: with startOffset 100, a retry at 50 sets the wrapped input to 150, undoing the
    // subtraction in getPosition.
    super.setRetryPosition(position + startOffset, e);
  }

}
