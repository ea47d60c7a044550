/*
 * Turns a LATM byte stream, fed in arbitrary chunks through consume, into AAC access units written
 * to one track output. A four-state machine finds a two-byte sync header, reads a 13-bit payload
 * length, gathers that many bytes into a shared buffer, then parses the payload bit by bit as an
 * AudioMuxElement. Configuration parsed from a payload sets the format, sample duration and
 * framing fields later elements rely on, so elements are dropped until one carries a
 * configuration. createTracks must run before consume, and packetStarted supplies the timestamp
 * each emitted sample advances.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Assertions;

/** Parses and outputs LATM/AAC audio access units from an AAC transport stream. */
public final class LatmAudioReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_FINDING_SECOND_SYNC_BYTE = 1;
  private static final int STATE_READING_LENGTH = 2;
  private static final int STATE_READING_PAYLOAD = 3;

  /**
   * A header starts with this byte followed by a byte whose top three bits are all set; the other
   * five bits of that byte are the high bits of the payload length.
   */
  private static final int SYNC_FIRST_BYTE = 0x56;
  private static final int SYNC_WORD_MASK = 0xE0;

  /**
   * consume enlarges the buffer when a header announces a larger payload, up to 8191 bytes, the
   * most a 13-bit length can express.
   */
  private static final int INITIAL_BUFFER_SIZE = 1024;

  @Nullable private final String language;

  private TrackOutput output;
  private int state;

  private String formatId;
  private Format format;
  private int channelCount;
  private int sampleRate;
  @Nullable private String codecs;
  private long sampleDurationUs;
  private boolean hasReadStreamMuxConfig;
  private int audioMuxVersionA;
  private int frameLengthType;
  private boolean otherDataPresent;
  private long otherDataLengthBits;
  /**
   * Kept across consume calls so a payload can span several input chunks.
   */
  private int bytesRead;
  private int firstHeaderByte;
  private int payloadSize;
  private int subframeCount;
  private long timeUs;

  private final ParsableByteArray buffer;
  private final ParsableBitArray bitArray;

  /**
   * @param language Track language.
   */
  public LatmAudioReader(@Nullable String language) {
    this.language = language;
    buffer = new ParsableByteArray(INITIAL_BUFFER_SIZE);
    // bitArray reads the same byte array that buffer owns, so bytes copied into one are visible to
    // the other; resizeBuffer re-links them after a reallocation.
    bitArray = new ParsableBitArray(buffer.getData());
  }

  private static long readOtherDataLength(ParsableBitArray data) {
    // Reads a 2-bit count n, then (n + 1) * 8 bits as the value; e.g. a count of 1 means the next
    // 16 bits form the result.
    return data.readBits((data.readBits(2) + 1) * 8);
  }

  @RequiresNonNull("output")
  private void outputSample(ParsableBitArray data, int muxLengthBytes) {
    // On a byte boundary the buffer is pointed straight at the payload; otherwise the bits are
    // copied down to the start of the array so sampleData can read whole bytes from position 0.
    int startBit = data.getPosition();
    if ((startBit & 7) == 0) {
      buffer.setPosition(startBit >> 3);
    } else {
      data.readBits(buffer.getData(), 0, muxLengthBytes * 8);
      buffer.setPosition(0);
    }
    output.sampleData(buffer, muxLengthBytes);
    output.sampleMetadata(timeUs, 1, muxLengthBytes, 0, null);
    // E.g. at 48000 Hz each unit advances the timestamp by 21333 microseconds.
    timeUs += sampleDurationUs;
  }

  private void resizeBuffer(int newSize) {
    buffer.reset(newSize);
    bitArray.reset(buffer.getData());
  }

  @RequiresNonNull("output")
  private void parseStreamMuxConfig(ParsableBitArray data) throws ParserException {
    // Parses StreamMuxConfig for audioMuxVersion 0 or 1.

    int audioMuxVersion = data.readBits(1);
    // The extra bit is read only for version 1, and any nonzero value is rejected.
    audioMuxVersionA = audioMuxVersion == 1 ? data.readBits(1) : 0;
    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    }

    if (audioMuxVersion == 1) {
      readOtherDataLength(data);
    }

    if (!data.readBit()) {
      // allStreamSameTimeFraming
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    }

    // A nonzero subframeCount passes here but makes parseAudioMuxElement throw.
    subframeCount = data.readBits(6);
    int numProgram = data.readBits(4);
    int numLayer = data.readBits(3);
    // Only a single program and layer are supported.
    if (numProgram != 0 || numLayer != 0) {
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    }

    if (audioMuxVersion == 0) {
      // The AudioSpecificConfig is parsed once to fill codecs, sample rate and channel count and
      // to learn its bit length; the reader then rewinds and copies exactly those bits, e.g. 19
      // bits into (19 + 7) / 8 = 3 bytes.
      int startPosition = data.getPosition();
      int ascLength = parseAudioSpecificConfig(data);
      data.setPosition(startPosition);
      byte[] initializationData = new byte[(ascLength + 7) / 8];
      data.readBits(initializationData, 0, ascLength);

      Format newFormat =
          new Format.Builder()
              .setId(formatId)
              .setSampleMimeType("audio/mp4a-latm")
              .setCodecs(codecs)
              .setSampleRate(sampleRate)
              .setChannelCount(channelCount)
              .setInitializationData(Collections.singletonList(initializationData))
              .setLanguage(language)
              .build();
      // A repeated identical configuration neither re-sends the format nor recomputes the
      // duration, e.g. 1_024_000_000 / 44100 gives 23219 microseconds.
      if (!newFormat.equals(format)) {
        format = newFormat;
        // In this class a sample is an access unit (frame), and each access unit is 1024 samples.
        sampleDurationUs = (1_024_000_000L) / newFormat.sampleRate;
        output.format(newFormat);
      }
    } else {
      // audioMuxVersion is 1. Skip LatmGetValue(audioMuxElementLength).
      long escapedValue = readOtherDataLength(data);
      // The bits the AudioSpecificConfig used are subtracted from the escaped length, so the skip
      // lands at the end of that span.
      data.skipBits((int) escapedValue - parseAudioSpecificConfig(data));
    }

    parseFrameLengthType(data);
    otherDataPresent = data.readBit();
    otherDataLengthBits = 0L;
    // Version 0 builds the length a byte at a time: each step reads a continue flag and shifts in
    // 8 bits, e.g. flag 1 with 0x01 then flag 0 with 0x20 gives (1 << 8) + 0x20 = 288 bits.
    if (otherDataPresent) {
      if (audioMuxVersion == 1) {
        otherDataLengthBits = readOtherDataLength(data);
      } else {
        boolean readBit;
        do {
          readBit = data.readBit();
          otherDataLengthBits = (otherDataLengthBits << 8) + data.readBits(8);
        } while (readBit);
      }
    }

    if (data.readBit()) {
      data.skipBits(8); // crcCheckSum
    }
  }

  /**
   * Only frame length type 0 is accepted; its length is a run of bytes summed until one is below
   * 0xFF, e.g. FF FF 10 gives 255 + 255 + 16 = 526 bytes.
   */
  private int readMuxLengthBytes(ParsableBitArray data) throws ParserException {
    // Parses PayloadLengthInfo().

    if (frameLengthType == 0) {
      int tmp;
      int muxLength = 0;
      do {
        tmp = data.readBits(8);
        muxLength += tmp;
      } while (tmp == 0xFF);
      return muxLength;
    } else {
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    }
  }

  @RequiresNonNull("output")
  private void parseAudioMuxElement(ParsableBitArray data) throws ParserException {
    // Parses AudioMuxElement().
    boolean useSameStreamMux = !data.readBit();
    // A leading zero bit means a new configuration follows in this element; a one bit reuses the
    // stored one, which exists only once an earlier element carried one since the last seek.
    if (useSameStreamMux) {
      hasReadStreamMuxConfig = true;
      parseStreamMuxConfig(data);
    } else if (!hasReadStreamMuxConfig) {
      // The stream bytes won't be used until a stream mux config is read.
      return;
    }

    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    }

    if (subframeCount != 0) {
      // Multiple subframes are unsupported.
      throw ParserException.createForMalformedContainer(
          /* message= */ null, /* cause= */ null);
    } else {
      int muxLengthBytes = readMuxLengthBytes(data);
      // Emits the payload as one sample, then skips the trailing other data whose length came from
      // the configuration.
      outputSample(data, muxLengthBytes);
      if (otherDataPresent) {
        data.skipBits((int) otherDataLengthBits);
      }
    }
  }

  private int parseAudioSpecificConfig(ParsableBitArray data) throws ParserException {
    // Counts the bits consumed by comparing bits left before and after parsing.
    int bitsLeft = data.bitsLeft();
    AacUtil.Config config = AacUtil.parseAudioSpecificConfig(data, true);
    codecs = config.codecs;
    channelCount = config.channelCount;
    sampleRate = config.sampleRateHz;
    return bitsLeft - data.bitsLeft();
  }

  private void parseFrameLengthType(ParsableBitArray data) {
    // Type 2 falls to the default and throws, and readMuxLengthBytes later rejects any type other
    // than 0.
    frameLengthType = data.readBits(3);
    switch (frameLengthType) {
      case 0:
        data.skipBits(8);
        break;
      case 1:
        data.skipBits(9);
        break;
      case 3:
      case 4:
      case 5:
        data.skipBits(6);
        break;
      case 6:
      case 7:
        data.skipBits(1);
        break;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    // consume asserts the output set here is non-null, so this must run first.
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
    formatId = idGenerator.getFormatId();
  }

  @Override
  public void consume(ParsableByteArray data) throws ParserException {
    Assertions.checkNotNull(output);
    // state persists between calls, so a header or payload split across chunks resumes where the
    // last call stopped.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (data.readUnsignedByte() == SYNC_FIRST_BYTE) {
            state = STATE_FINDING_SECOND_SYNC_BYTE;
          }
          break;
        case STATE_FINDING_SECOND_SYNC_BYTE:
          int secondByte = data.readUnsignedByte();
          // A failed second byte that is itself the first sync byte may start the real header, so
          // the search keeps waiting for a second byte rather than starting over.
          if ((secondByte & SYNC_WORD_MASK) == SYNC_WORD_MASK) {
            firstHeaderByte = secondByte;
            state = STATE_READING_LENGTH;
          } else if (secondByte != SYNC_FIRST_BYTE) {
            state = STATE_FINDING_SYNC;
          } // Else retain STATE_FINDING_SECOND_SYNC_BYTE.
          break;
        case STATE_READING_LENGTH:
          // Joins the five low bits of the header byte with the next byte, e.g. 0xE1 then 0x20
          // gives (1 << 8) | 0x20 = 288 bytes.
          payloadSize =
              ((firstHeaderByte & ~SYNC_WORD_MASK) << 8) | data.readUnsignedByte();
          if (payloadSize > buffer.getData().length) {
            resizeBuffer(payloadSize);
          }
          bytesRead = 0;
          state = STATE_READING_PAYLOAD;
          break;
        case STATE_READING_PAYLOAD:
          int bytesToRead = Math.min(data.bytesLeft(), payloadSize - bytesRead);
          data.readBytes(bitArray.data, bytesRead, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == payloadSize) {
            bitArray.setPosition(0);
            parseAudioMuxElement(bitArray);
            state = STATE_FINDING_SYNC;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void seek() {
    // Forgets the configuration, so output resumes only after a fresh one is parsed.
    state = STATE_FINDING_SYNC;
    hasReadStreamMuxConfig = false;
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    timeUs = pesTimeUs;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }
}
