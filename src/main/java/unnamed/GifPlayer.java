/*
 * Wraps one GifInfoHandle built from a GifSource and forwards each playback query or control to a
 * method on that handle. The constructor creates the handle and makes two setup calls on it before
 * returning. release() frees the handle, and finalize() calls it too.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

/**
 * A wrapper around a {@link GifInfoHandle}.<br>
 * See {@link #release()}.
 */
public class GifPlayer {
  private final GifInfoHandle gifHandle;

  /**
   * A null state is replaced by a default CodeFlagState. Its code and enabled values go to the
   * handle's first setup call, which must come after createHandle and before the second setup
   * call.
   */
  public GifPlayer(GifSource source, @Nullable CodeFlagState state) throws IOException {
    if (state == null) {
      state = new CodeFlagState();
    }
    this.gifHandle = source.createHandle();
    gifHandle.oOO0808jxhbf(state.code, state.enabled);
    gifHandle.〇oO00Ojxhbf();
  }


  public int getCurrentPosition() {
    return gifHandle.〇o0〇o0jxhbf();
  }

  public void setSpeedFactor(@FloatRange(from = 0, fromInclusive = false) float factor) {
    gifHandle.setSpeedFactor(factor);
  }

  public int getFrameCount() {
    return gifHandle.O〇〇〇ojxhbf();
  }

  public void reset() {
    gifHandle.〇8o00〇jxhbf();
  }

  @Override
  public final void finalize() throws Throwable {
    try {
      release();
    } finally {
      super.finalize();
    }
  }

  public void pause() {
    gifHandle.〇8OOOjxhbf();
  }

  public void seekToFrame(@IntRange(from = 0) int frameIndex) {
    gifHandle.〇OO〇〇〇0jxhbf(frameIndex);
  }

  public int getFrameDuration(@IntRange(from = 0) int frameIndex) {
    return gifHandle.getFrameDuration(frameIndex);
  }

  public void setDimensions(int width, int height) {
    gifHandle.〇8〇0jxhbf(width, height);
  }

  public int getLoopCount() {
    return gifHandle.〇Ojxhbf();
  }


  public int getCurrentFrame() {
    return gifHandle.〇〇jxhbf();
  }


  public int getDuration() {
    return gifHandle.Oojxhbf();
  }

  public void setRange(int startFrameIndex, int endFrameIndex) {
    gifHandle.〇O8O00oo〇jxhbf(startFrameIndex, endFrameIndex);
  }




  /**
   * Releases the underlying {@link GifInfoHandle}.
   */
  public void release() {
    // finalize() still runs when createHandle threw during construction, and in that case this
    // final field is null.
    if (gifHandle != null) {
      gifHandle.〇o08ojxhbf();
    }
  }


}
