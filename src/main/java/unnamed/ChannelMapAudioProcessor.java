/*
 * Remaps the channels of 16-bit PCM frames. A map passed to setChannelMap is held as pending,
 * checked against the input format in onConfigure, and becomes active on flush. After that,
 * queueInput copies each output channel's sample from the mapped input channel. A null map leaves
 * the processor inactive, and so does an identity map with the same channel count.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Assertions;

/**
 * An {@link AudioProcessor} that converts 16-bit integer PCM audio between different channel
 * counts.
 */
public final class ChannelMapAudioProcessor extends BaseAudioProcessor {
  @Nullable private int[] pendingChannelMap;
  @Nullable private int[] activeChannelMap;

  public void setChannelMap(@Nullable int[] outputChannels) {
    pendingChannelMap = outputChannels;
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    @Nullable int[] channelMap = pendingChannelMap;
    if (channelMap == null) {
      return AudioProcessor.AudioFormat.NOT_SET;
    }
    // Encoding 2 is 16-bit PCM.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }

    // Active when the channel count changes; for example, stereo input with map {0,1,0} produces 3
    // output channels.
    boolean active = inputAudioFormat.channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      // Any reordering also activates the processor: map {1,0} on stereo swaps the two channels,
      // while {0,1} stays inactive.
      active |= (channelIndex != i);
    }
    return active
        ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2)
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = Assertions.checkNotNull(activeChannelMap);

    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);

    while (position < limit) {
      for (int channelIndex : channelMap) {
        // Each sample is two bytes, so channel c of the current frame starts at byte offset 2*c.
        // The absolute getShort leaves inputBuffer's position unchanged, which is why position is
        // advanced by hand below.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputAudioFormat.bytesPerFrame;
    }

    ((Buffer) inputBuffer).position(limit);
    ((Buffer) buffer).flip();
  }

  @Override
  public void onFlush() {
    // A map set through setChannelMap takes effect only here, so queueInput keeps using the
    // previous active map until a flush.
    activeChannelMap = pendingChannelMap;
  }

  @Override
  public void onReset() {
    activeChannelMap = null;
    pendingChannelMap = null;
  }
}
